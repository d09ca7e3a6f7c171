/*
 * Constraint layout that takes its own size from the parent's measure specs and gives the child
 * with id playerView its whole area. Every constructor leads to the three-argument one, which
 * installs a layout-locked listener; the five-argument form applies defaults chosen by a bit mask.
 * Measuring and laying out both look up playerView each time and skip it when it is absent.
 */
package ar.zalvilin.tv.player.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;
import ar.zalvilin.tv.R;

import unnamed.DefaultArgsMarker;
import unnamed.LayoutLockedCallback;

/**
 * Custom layout for the player.
 */
public final class PlayerLayout extends CustomConstraintLayout {
    public static final int STABLE;

    static {
        STABLE = 0;
    }

    public PlayerLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public PlayerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public PlayerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnLayoutLockedListener(new LayoutLockedCallback(1));
    }

    // Bits 2 and 4 of the mask select the default values for attrs and defStyleAttr
    public PlayerLayout(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultArgsMarker marker) {
        // The one-argument constructor passes mask 6, so attrs becomes null and defStyleAttr 0;
        // the two-argument one passes 4, which keeps attrs and zeroes only the style.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    /*- Layout methods ===========================================================================*/

    /**
     * {@inheritDoc}
     */
    @Override
    public final void layoutContent(int left, int top, int right, int bottom) {
        View playerView = findViewById(R.id.playerView);

        if (playerView != null) {
            // Child coordinates are relative to this layout, so the player starts at the origin
            // and spans right minus left by bottom minus top.
            playerView.layout(0, 0, right - left, bottom - top);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void measureContent(int widthMeasureSpec, int heightMeasureSpec) {
        // With a desired size of 0, resolveSize returns the spec size only for EXACTLY specs;
        // AT_MOST and UNSPECIFIED specs give 0.
        int width = View.resolveSize(0, widthMeasureSpec);
        int height = View.resolveSize(0, heightMeasureSpec);

        setMeasuredDimension(width, height);

        // Measure the player view
        View playerView = findViewById(R.id.playerView);

        if (playerView != null) {
            // The player is measured with the parent's specs unchanged, not with specs built from
            // the size just set.
            playerView.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
