/*
 * Runnable for a channel row that binds a program into its holder and fades the given views to
 * full opacity over 150 ms. Kind 0 only binds and fades. Kind 1 first unlocks the details layout
 * and shows the details, then starts each view from transparent. Both paths skip all work once the
 * fragment has no view.
 */
package ar.zalvilin.tv.ui.tvguide

import android.view.View

import ar.zalvilin.core.ui.view.CustomConstraintLayout
import ar.zalvilin.tv.ui.tvguide.TvGuideChannelsListFragment.ChannelsAdapter

import unnamed.Program
import unnamed.ViewIds

internal class ProgramRowAnimator(
    kind: Int,
    holder: ChannelsAdapter.ViewHolder,
    program: Program,
    views: List<View>
) : Runnable {
    private val kind: Int
    private val holder: ChannelsAdapter.ViewHolder
    private val program: Program
    private val views: List<View>

    init {
        this.kind = kind
        this.holder = holder
        this.program = program
        this.views = views
    }

    override fun run() {
        if (kind != 0) {
            if (kind == 1) {
                if (holder.adapter.fragment.view != null) {
                    val programDetails = holder.itemView.findViewById<CustomConstraintLayout>(ViewIds.programDetails)
                    programDetails.setLayoutLocked(false)
                    holder.setDetailsVisible(true, false)
                    holder.bindProgram(program)
                    for (view in views) {
                        // Resetting to 0 makes the fade always start from transparent, while kind
                        // 0 fades from whatever alpha the views already have.
                        view.setAlpha(0f)
                        view.animate().alpha(1f).withLayer().setDuration(
                            150
                        )
                    }
                }
                return
            }
            // Kinds other than 0 and 1 throw.
            throw NullPointerException()
        }
        if (holder.adapter.fragment.view != null) {
            holder.bindProgram(program)
            for (view in views) {
                view.animate().alpha(1f).withLayer().setDuration(
                    150
                )
            }
        }
    }
}
