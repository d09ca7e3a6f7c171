package unnamed

import ar.zalvilin.tv.R

/*
 * The confirm steps of the group options' clear and reset rows. Yes reports RESULT_OK to the group
 * options screen that started the activity, which then runs the group's writer through
 * ChannelGroupViewModel.
 */

/** ClearFavoritesActivity's step: unmark the favourites of the group's list. */
class ClearFavoritesFragment : ConfirmActionFragment(R.string.clearFavoritesTitle, R.string.clearFavoritesHint)

/** ClearHiddenChannelsActivity's step: show again the hidden channels of the group's list. */
class ClearHiddenChannelsFragment : ConfirmActionFragment(R.string.clearHiddenChannelsTitle, R.string.clearHiddenChannelsHint)

/** ClearBlockedChannelsActivity's step: unblock the channels of the group's list. */
class ClearBlockedChannelsFragment : ConfirmActionFragment(R.string.clearBlockedChannelsTitle, R.string.clearBlockedChannelsHint)

/** ResetPositionsActivity's step: drop the manual positions of the group's channels. */
class ResetPositionsFragment : ConfirmActionFragment(R.string.resetPositionsTitle, R.string.resetPositionsHint)
