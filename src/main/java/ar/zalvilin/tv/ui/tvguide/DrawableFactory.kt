/*
 * Maps an integer id to a lazy provider that loads one of the guide's status, focus, chevron,
 * search or close icons through the adapter's fragment context. Each provider mutates the loaded
 * drawable, so the alpha or tint change stays on that copy and not on state shared with other
 * users of the same resource. Ids 0, 1, 3, 4, 5 and 7 dim the icon, while 2, 6 and 8 tint it with
 * the tertiary text colour. requireContext runs when the provider is invoked, not when the factory
 * is called, so the fragment must be attached at that point.
 */
package ar.zalvilin.tv.ui.tvguide

import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import ar.zalvilin.tv.R

fun DrawableFactory(id: Int, target: TvGuideChannelsListFragment.ChannelsAdapter): () -> Drawable? {
    when (id) {
        0 -> {
            return { 
                // If the resource cannot be loaded, the safe calls make the provider return null
                // instead of throwing.
                AppCompatResources.getDrawable(target.fragment.requireContext(), R.drawable.program_status_live)?.mutate()?.apply {
                    // 153 of 255 gives about 60% opacity.
                    alpha = 153
                }
            }
        }
        1 -> {
            return { 
                AppCompatResources.getDrawable(target.fragment.requireContext(), R.drawable.program_status_upcoming)?.mutate()?.apply {
                    alpha = 153
                }
            }
        }
        2 -> {
            return { 
                AppCompatResources.getDrawable(target.fragment.requireContext(), R.drawable.program_status_upcoming)?.mutate()?.apply {
                    setTint(ContextCompat.getColor(target.fragment.requireContext(), R.color.tv_text_tertiary))
                }
            }
        }
        3 -> {
            return { 
                AppCompatResources.getDrawable(target.fragment.requireContext(), R.drawable.focus_indicator)?.mutate()?.apply {
                    alpha = 153
                }
            }
        }
        4 -> {
            return { 
                AppCompatResources.getDrawable(target.fragment.requireContext(), R.drawable.ic_chevron_left)?.mutate()?.apply {
                    alpha = 153
                }
            }
        }
        5 -> {
            return { 
                AppCompatResources.getDrawable(target.fragment.requireContext(), R.drawable.ic_chevron_right)?.mutate()?.apply {
                    alpha = 153
                }
            }
        }
        6 -> {
            return { 
                AppCompatResources.getDrawable(target.fragment.requireContext(), R.drawable.ic_chevron_right)?.mutate()?.apply {
                    setTint(ContextCompat.getColor(target.fragment.requireContext(), R.color.tv_text_tertiary))
                }
            }
        }
        7 -> {
            return { 
                AppCompatResources.getDrawable(target.fragment.requireContext(), R.drawable.ic_search)?.mutate()?.apply {
                    alpha = 153
                }
            }
        }
        8 -> {
            return { 
                AppCompatResources.getDrawable(target.fragment.requireContext(), R.drawable.ic_close)?.mutate()?.apply {
                    setTint(ContextCompat.getColor(target.fragment.requireContext(), R.color.tv_text_tertiary))
                }
            }
        }
        else -> {
            // An id outside 0..8 throws here at factory call time, before any provider exists.
            throw NullPointerException()
        }
    }
}
