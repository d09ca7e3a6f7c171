package unnamed

import ar.zalvilin.tv.R

/**
 * Asks whether to reset the watch time of every channel. Yes (id 0) reports RESULT_OK to the
 * screen that started ResetWatchTimeActivity, which then runs ResetWatchTimeCoroutine; Cancel
 * sets no result.
 */
class ResetWatchTimeFragment : ConfirmActionFragment(R.string.resetWatchTimeTitle, R.string.resetWatchTimeHint)
