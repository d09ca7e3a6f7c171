/*
 * Fetches a program's title through the view model and writes it, or empty text if it is null,
 * into the holder's program view, but only while the given coroutine scope is still active.
 */
package unnamed

import ar.zalvilin.tv.R
import ar.zalvilin.tv.ui.tvguide.TvGuideChannelsListFragment
import ar.zalvilin.tv.ui.tvguide.ProgramTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun fetchProgramTitle(
  coroutineScope: CoroutineScope,
  programViewHolder: TvGuideChannelsListFragment.ProgramViewHolder,
  viewModel: ChannelsListViewModel,
  program: ProgramTimeSlot,
) {
  val programTitle = viewModel.fetchProgramTitle(program.id)

  if (coroutineScope.isActive) {
    programViewHolder.itemView.findViewById<ProgramTextView>(R.id.tvProgram).text = programTitle.orEmpty()
  }
}
