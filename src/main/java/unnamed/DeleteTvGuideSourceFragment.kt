package unnamed

import ar.zalvilin.tv.R

/** Asks whether to delete a TV guide source; Yes answers RESULT_OK, and the caller deletes it. */
class DeleteTvGuideSourceFragment :
    ConfirmActionFragment(R.string.settings_delete_source, R.string.settings_delete_source_hint, R.drawable.channel_delete_baseline)
