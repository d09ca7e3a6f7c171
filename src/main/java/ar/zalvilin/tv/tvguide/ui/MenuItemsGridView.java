/*
 * Extends a vertical grid so that two fade drawables are painted over its top and bottom padding
 * strips, on top of the drawn items. Both drawables are loaded once in the constructor and stay
 * null if loading throws, so every hook checks for null first. onSizeChanged sizes them to the
 * padding strips and dispatchDraw paints them after the children. The state, hotspot, jump and
 * verify overrides keep the fades in step with the view's own drawable state.
 */
package ar.zalvilin.tv.tvguide.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

import androidx.core.content.ContextCompat;

import ar.zalvilin.tv.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MenuItemsGridView extends CustomVerticalGridView {
   /**
    * Null when the resource failed to load; assigned once in the constructor, like topDrawable.
    */
   public final Drawable bottomDrawable;
   public final Drawable topDrawable;

   public MenuItemsGridView(Context context) {
      // Mask 6 sets bits 2 and 4, so the forwarding constructor replaces both attrs and
      // defStyleAttr with their defaults, null and 0.
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }

   public MenuItemsGridView(Context context, AttributeSet attrs) {
      // Mask 4 keeps the given attrs and defaults only defStyleAttr to 0.
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   public MenuItemsGridView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Drawable drawable;
      // Any exception while loading leaves the drawable null instead of failing view construction;
      // the bottom fade below is handled the same way.
      try {
         drawable = ContextCompat.getDrawable(context, R.drawable.menu_items_top_fade);
      } catch (Exception e) {
         drawable = null;
      }

      this.topDrawable = drawable;

      try {
         drawable = ContextCompat.getDrawable(context, R.drawable.menu_items_bottom_fade);
      } catch (Exception e) {
         drawable = null;
      }

      this.bottomDrawable = drawable;
   }

   public MenuItemsGridView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      // Each set mask bit swaps its argument for a default: bit 2 gives null attrs, bit 4 gives
      // style 0.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   @Override
   public final void dispatchDraw(Canvas canvas) {
      // Children are drawn first, so the fades overlay the items at the edges.
      super.dispatchDraw(canvas);
      Drawable drawable = this.topDrawable;
      if (drawable != null) {
         drawable.draw(canvas);
      }

      drawable = this.bottomDrawable;
      if (drawable != null) {
         drawable.draw(canvas);
      }

   }

   @Override
   public final void drawableHotspotChanged(float x, float y) {
      super.drawableHotspotChanged(x, y);
      Drawable drawable = this.topDrawable;
      if (drawable != null) {
         drawable.setHotspot(x, y);
      }

      drawable = this.bottomDrawable;
      if (drawable != null) {
         drawable.setHotspot(x, y);
      }

   }

   @Override
   public final void drawableStateChanged() {
      super.drawableStateChanged();
      Drawable drawable = this.topDrawable;
      if (drawable != null && drawable.isStateful()) {
         // Copies the view's current state set, so state-dependent fade images follow the grid's
         // focus or pressed changes.
         drawable.setState(this.getDrawableState());
      }

      drawable = this.bottomDrawable;
      if (drawable != null && drawable.isStateful()) {
         drawable.setState(this.getDrawableState());
      }

   }

   @Override
   public final void jumpDrawablesToCurrentState() {
      super.jumpDrawablesToCurrentState();
      Drawable drawable = this.topDrawable;
      if (drawable != null) {
         drawable.jumpToCurrentState();
      }

      drawable = this.bottomDrawable;
      if (drawable != null) {
         drawable.jumpToCurrentState();
      }

   }

   @Override
   public final void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      Drawable drawable = this.topDrawable;
      if (drawable != null) {
         // The top fade spans the full width and exactly the top padding; with zero top padding it
         // has zero height.
         drawable.setBounds(0, 0, w, this.getPaddingTop());
      }

      drawable = this.bottomDrawable;
      if (drawable != null) {
         // The bottom fade covers the bottom padding strip; for example, height 500 with bottom
         // padding 40 gives bounds from 460 to 500.
         drawable.setBounds(0, this.getHeight() - this.getPaddingBottom(), w, this.getHeight());
      }

   }

   @Override
   public final boolean verifyDrawable(Drawable who) {
      // Treats both fades as this view's own drawables, alongside whatever the superclass accepts.
      return super.verifyDrawable(who) || who == this.topDrawable || who == this.bottomDrawable;
   }
}
