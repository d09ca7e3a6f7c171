package unnamed

import ar.zalvilin.tv.ui.tvguide.ChannelsListFragment
import ar.zalvilin.tv.ui.tvguide.ProgramTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun fetchProgramTitle(
  coroutineScope: CoroutineScope,
  programViewHolder: ChannelsListFragment.ProgramViewHolder,
  viewModel: ChannelsListViewModel,
  program: ChannelsListFragment.Program,
) {
  val programTitle = viewModel.getProgramTitle(program.id)

  // If the scope was cancelled during the lookup, skip the write so a stale title never reaches
  // the view. A null title clears the text.
  if (coroutineScope.isActive) {
    programViewHolder.itemView.findViewById<ProgramTextView>(R.id.tvProgram).text = programTitle.orEmpty()
  }
}
