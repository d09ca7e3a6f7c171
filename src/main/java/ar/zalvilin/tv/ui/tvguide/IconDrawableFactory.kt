/*
 * Builds a star, history, lock or eye icon on demand, with the icon and its styling chosen by an
 * integer kind. The adapter supplies the fragment whose context loads the resources, so invoke
 * needs that fragment attached. Each call loads a fresh mutated drawable, then either dims it to
 * 60% alpha or tints it with the accent color.
 */
package ar.zalvilin.tv.ui.tvguide

import android.graphics.drawable.Drawable

import ar.zalvilin.tv.R
import ar.zalvilin.tv.ui.tvguide.TvGuideChannelsListFragment.ChannelsAdapter

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

/**
 * kind must be 0 to 8, and the adapter is kept only to reach its fragment's context.
 */
internal class IconDrawableFactory(kind: Int, adapter: ChannelsAdapter) : Function0<Drawable?> {
    private val kind: Int
    private val adapter: ChannelsAdapter

    init {
        this.kind = kind
        this.adapter = adapter
    }

    /**
     * Kinds form groups over shared icons: 0/1/2 are star outline, star and accented star; 3 is
     * history; 4/5/6 are open lock, lock and accented lock; 7/8 are eye off and accented eye.
     */
    override fun invoke(): Drawable? {
        if (kind == 0) {
            // requireContext throws IllegalStateException if the fragment is detached when this
            // runs.
            val drawable: Drawable? = AppCompatResources.getDrawable(adapter.fragment.requireContext(), R.drawable.ic_star_outline_white)
            // mutate gives this drawable its own state, so the alpha change below does not leak
            // into other drawables loaded from the same resource.
            val mutate: Drawable? = if (drawable == null) null else drawable.mutate()
            if (mutate != null) {
                mutate.setAlpha(153) // 60% opaque
            }
            return mutate
        }
        if (kind == 1) {
            val drawable2: Drawable? = AppCompatResources.getDrawable(adapter.fragment.requireContext(), R.drawable.ic_star_white)
            val mutate2: Drawable? = if (drawable2 == null) null else drawable2.mutate()
            if (mutate2 != null) {
                mutate2.setAlpha(153) // 60% opaque
            }
            return mutate2
        }
        // Same icon as kind 1, but it is tinted with the accent color instead of being dimmed.
        if (kind == 2) {
            val drawable3: Drawable? = AppCompatResources.getDrawable(adapter.fragment.requireContext(), R.drawable.ic_star_white)
            val mutate3: Drawable? = if (drawable3 == null) null else drawable3.mutate()
            if (mutate3 != null) {
                mutate3.setTint(ContextCompat.getColor(adapter.fragment.requireContext(), R.color.accent))
            }
            return mutate3
        }
        if (kind == 3) {
            val drawable4: Drawable? = AppCompatResources.getDrawable(adapter.fragment.requireContext(), R.drawable.ic_history_white)
            val mutate4: Drawable? = if (drawable4 == null) null else drawable4.mutate()
            if (mutate4 != null) {
                mutate4.setAlpha(153) // 60% opaque
            }
            return mutate4
        }
        if (kind == 4) {
            val drawable5: Drawable? = AppCompatResources.getDrawable(adapter.fragment.requireContext(), R.drawable.ic_lock_open_white)
            val mutate5: Drawable? = if (drawable5 == null) null else drawable5.mutate()
            if (mutate5 != null) {
                mutate5.setAlpha(153) // 60% opaque
            }
            return mutate5
        }
        if (kind == 5) {
            val drawable6: Drawable? = AppCompatResources.getDrawable(adapter.fragment.requireContext(), R.drawable.ic_lock_white)
            val mutate6: Drawable? = if (drawable6 == null) null else drawable6.mutate()
            if (mutate6 != null) {
                mutate6.setAlpha(153) // 60% opaque
            }
            return mutate6
        }
        // Accent-tinted lock, paired with the dimmed lock from kind 5.
        if (kind == 6) {
            val drawable7: Drawable? = AppCompatResources.getDrawable(adapter.fragment.requireContext(), R.drawable.ic_lock_white)
            val mutate7: Drawable? = if (drawable7 == null) null else drawable7.mutate()
            if (mutate7 != null) {
                mutate7.setTint(ContextCompat.getColor(adapter.fragment.requireContext(), R.color.accent))
            }
            return mutate7
        }
        if (kind == 7) {
            val drawable8: Drawable? = AppCompatResources.getDrawable(adapter.fragment.requireContext(), R.drawable.ic_eye_off_white)
            val mutate8: Drawable? = if (drawable8 == null) null else drawable8.mutate()
            if (mutate8 != null) {
                mutate8.setAlpha(153) // 60% opaque
            }
            return mutate8
        }
        // Accent-tinted open eye; unlike kind 7, both the icon and its styling differ.
        if (kind == 8) {
            val drawable9: Drawable? = AppCompatResources.getDrawable(adapter.fragment.requireContext(), R.drawable.ic_eye_white)
            val mutate9: Drawable? = if (drawable9 == null) null else drawable9.mutate()
            if (mutate9 != null) {
                mutate9.setTint(ContextCompat.getColor(adapter.fragment.requireContext(), R.color.accent))
            }
            return mutate9
        }
        // Any kind outside 0 to 8 ends here with a NullPointerException instead of returning null.
        throw NullPointerException()
    }
}
