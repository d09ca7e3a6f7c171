package ar.zalvilin.tv.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;
import unnamed.Styleable;
import unnamed.ViewIds;
import unnamed.ViewUtilsKt;

/**
 * Round focusable button with an icon and an optional label. The background fades and shrinks when
 * the button loses focus.
 */
public final class CircleButton extends FrameLayout {
    public final int activeTint;
    public final boolean dimLabelWhenDisabled;
    public HashMap _$_findViewCache;
    /**
     * Consumed by the next animateFocus call, whatever that call's animate argument.
     */
    public boolean disableAnimationOneTime;

    public final boolean getDisableAnimationOneTime() {
        return this.disableAnimationOneTime;
    }

    public final void setDisableAnimationOneTime(boolean value) {
        this.disableAnimationOneTime = value;
    }

    public final void setLabel( int resId) {
        TextView labelView = (TextView)this._$_findCachedViewById(ViewIds.tvLabel);
        labelView.setText(resId);
    }

    public final void setLabel(String label) {
        TextView labelView = (TextView)this._$_findCachedViewById(ViewIds.tvLabel);
        labelView.setText((CharSequence)label);
    }

    public final void setIcon( int resId) {
        AppCompatImageView iconView = (AppCompatImageView)this._$_findCachedViewById(ViewIds.ivIcon);
        iconView.setImageResource(resId);
        // A new drawable has no tint yet, so the tint for the current focus state is applied
        // again.
        this.updateIconTint(this.hasFocus());
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        this.animateFocus(gainFocus, true);
    }

    /**
     * A disabled button cannot take focus. Its look is refreshed without animation.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.setFocusable(enabled);
        this.setFocusableInTouchMode(enabled);
        this.animateFocus(this.hasFocus(), false);
    }

    /**
     * Applies the focused or unfocused look to the background, label and icon. When animate is
     * false, everything settles with zero duration.
     */
    public final void animateFocus(boolean focused, boolean animate) {
        byte labelShown = 0;
        boolean animated = animate && !this.disableAnimationOneTime ;
        long duration = (long)(animated ? 200 : 0);
        // Cleared on every call, so the suppression lasts for exactly one call.
        this.disableAnimationOneTime = false;
        float alpha = focused ? 1.0F : 0.0F;
        // Unfocused, the background is invisible and scaled to 80%.
        float scale = focused ? 1.0F : 0.8F;
        ViewPropertyAnimator animator = ((View)this._$_findCachedViewById(ViewIds.viewBackground)).animate().alpha(alpha).scaleX(scale).scaleY(scale).withLayer();
        animator.setDuration(duration);
        TextView labelView = (TextView)this._$_findCachedViewById(ViewIds.tvLabel);
        // Visibility 0 is VISIBLE. A GONE label is left untouched.
        if (labelView.getVisibility() == 0) {
            labelShown = 1;
        }

        // Label alpha: 1 when focused. When unfocused, 0.6 if enabled and 0.2 if disabled with
        // dimLabelWhenDisabled set; otherwise 0.
        if (labelShown != 0) {
            if (focused) {
                alpha = 1.0F;
            } else if (this.dimLabelWhenDisabled) {
                alpha = this.isEnabled()  ? 0.6F : 0.2F;
            } else {
                alpha = 0.0F;
            }

            animator = ((TextView)this._$_findCachedViewById(ViewIds.tvLabel)).animate().alpha(alpha).withLayer();
            animator.setDuration(duration);
        }

        // The icon tint switches halfway through the focus animation.
        long delay = duration / (long)2;
        this.postDelayed(new Runnable() {
            @Override
            public final void run() {
                CircleButton.this.updateIconTint(focused);
            }
        }, delay);
    }

    /**
     * mutate() keeps the alpha and tint changes off other users of the same drawable. Unfocused
     * alpha is 153/255 = 60% when enabled and 51/255 = 20% when disabled, matching the label.
     * Without a drawable nothing happens.
     */
    public final void updateIconTint(boolean focused) {
        AppCompatImageView iconView = (AppCompatImageView)this._$_findCachedViewById(ViewIds.ivIcon);
        Drawable iconDrawable = iconView.getDrawable();
        if (iconDrawable != null) {
            Drawable drawable = iconDrawable.mutate();
            if (drawable != null) {
                if (focused) {
                    drawable.setAlpha(255);
                    drawable.setTint(this.activeTint);
                } else {
                    drawable.setAlpha((int)(this.isEnabled()  ? 153.0D : 51.0D));
                    drawable.setTintList(null);
                }
            }

        }
    }

    /**
     * Lookups are cached per id for the life of the view. An id that finds nothing stores null and
     * is looked up again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public CircleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout is inflated before any cached lookup, so the lookups find the children.
        LayoutInflater.from(context).inflate(2131493043, this, true);
        // Attribute indices: 0 icon, 1 labelless, 2 label text, 3 line count (default 2), 4 max
        // width (default 68dp), 5 dim when disabled, 6 active tint.
        TypedArray styled = context.obtainStyledAttributes(attrs, Styleable.CircleButton, defStyle, 0);
        int icon = styled.getResourceId(0, 0);
        AppCompatImageView iconView = (AppCompatImageView)this._$_findCachedViewById(ViewIds.ivIcon);
        iconView.setImageDrawable(AppCompatResources.getDrawable(context, icon));
        boolean labeless = styled.getBoolean(1, false);
        TextView labelView = (TextView)this._$_findCachedViewById(ViewIds.tvLabel);
        // 8 is GONE, so a labelless button reserves no space for the label.
        labelView.setVisibility(labeless ? 8 : 0);
        if (!labeless) {
            labelView = (TextView)this._$_findCachedViewById(ViewIds.tvLabel);
            labelView.setText((CharSequence)styled.getString(2));
            labelView = (TextView)this._$_findCachedViewById(ViewIds.tvLabel);
            labelView.setMaxWidth(styled.getDimensionPixelSize(4, ViewUtilsKt.dp(this, 68)));
            TextView linesView = (TextView)this._$_findCachedViewById(ViewIds.tvLabel);
            linesView.setLines(styled.getInteger(3, 2));
        }

        this.dimLabelWhenDisabled = styled.getBoolean(5, false);
        this.activeTint = styled.getColor(6, ContextCompat.getColor(context, 2131034275));
        // recycle() comes after the last read; the TypedArray must not be used after it.
        styled.recycle();
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        // Sets the unfocused look at once. activeTint is assigned above, before the tint callback
        // runs.
        this.animateFocus(false, false);
    }

    // Default-arguments constructor: bits set in mask select the default values.
    public CircleButton(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public CircleButton(Context context) {
        this(context, null, 0, 6, null);
    }

    public CircleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }
}
