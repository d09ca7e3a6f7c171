/*
 * Wraps one inner Drawable and forwards drawing, sizing, padding, opacity, state, level and most
 * setters to it, adding a tint applied as a color filter. The tint list and mode live in a
 * WrappedDrawableState, which also records the inner drawable's ConstantState so getConstantState
 * can return it. setState, setTintList and setTintMode all go through updateTint, which resolves
 * the current state set to one color and sets the filter only when color or mode changed. The
 * wrapper registers itself as the inner drawable's callback and relays its invalidation and
 * scheduling requests as its own.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

public class TintedDrawableWrapper extends Drawable implements Drawable.Callback, u390, u1c0 {
   public static final PorterDuff.Mode DEFAULT_TINT_MODE;
   /**
    * Set by the first effective mutate so later calls return without building another tint state.
    */
   public boolean mutated;
   /**
    * tintColor and tintMode hold the last filter updateTint applied; they are compared only while
    * hasTintFilter is true, to skip setting an identical filter again.
    */
   public int tintColor;
   public Drawable drawable;
   public WrappedDrawableState tintState;
   public boolean hasTintFilter;
   public PorterDuff.Mode tintMode;

   static {
      DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
   }

   @Override
   public void draw(Canvas canvas) {
      this.drawable.draw(canvas);
   }

   @Override
   public int getChangingConfigurations() {
      // ORs the wrapper's own flags, the tint state's and the inner drawable's, so a change that
      // matters to any of them is reported.
      int changingConfigurations = super.getChangingConfigurations();
      WrappedDrawableState state = this.tintState;
      return changingConfigurations | (state != null ? state.getChangingConfigurations() : 0) | this.drawable.getChangingConfigurations();
   }

   @Override
   public ConstantState getConstantState() {
      // A state without the inner ConstantState cannot stand for the inner drawable, so null is
      // returned then; otherwise its flags are refreshed before it is handed out.
      if (this.tintState != null && this.tintState.mDrawableState != null) {
         this.tintState.mChangingConfigurations = this.getChangingConfigurations();
         return this.tintState;
      } else {
         return null;
      }
   }

   @Override
   public Drawable getCurrent() {
      return this.drawable.getCurrent();
   }

   @Override
   public int getIntrinsicHeight() {
      return this.drawable.getIntrinsicHeight();
   }

   @Override
   public int getIntrinsicWidth() {
      return this.drawable.getIntrinsicWidth();
   }

   @Override
   public int getMinimumHeight() {
      return this.drawable.getMinimumHeight();
   }

   @Override
   public int getMinimumWidth() {
      return this.drawable.getMinimumWidth();
   }

   @Override
   public int getOpacity() {
      return this.drawable.getOpacity();
   }

   @Override
   public boolean getPadding(Rect padding) {
      return this.drawable.getPadding(padding);
   }

   @Override
   public int[] getState() {
      return this.drawable.getState();
   }

   @Override
   public Region getTransparentRegion() {
      return this.drawable.getTransparentRegion();
   }

   @Override
   public void invalidateDrawable(Drawable who) {
      this.invalidateSelf();
   }

   @Override
   public boolean isAutoMirrored() {
      return this.drawable.isAutoMirrored();
   }

   @Override
   public boolean isStateful() {
      // Stateful also when only the tint list varies by state, so state changes still reach
      // setState and thus updateTint even for a stateless inner drawable.
      ColorStateList tintList = this.isTintable() && this.tintState != null ? this.tintState.mTint : null;
      return tintList != null && tintList.isStateful() || this.drawable.isStateful();
   }

   @Override
   public void jumpToCurrentState() {
      this.drawable.jumpToCurrentState();
   }

   @Override
   public Drawable mutate() {
      // Runs at most once, and only when the base mutate returns this wrapper. It replaces the
      // tint state with a new one built from the old, mutates the inner drawable, then stores that
      // drawable's ConstantState in the new state.
      if (!this.mutated && super.mutate() == this) {
         this.tintState = new WrappedDrawableState(this.tintState);
         if (this.drawable != null) {
            this.drawable.mutate();
         }

         if (this.tintState != null) {
            WrappedDrawableState wrapperState = this.tintState;
            Drawable state = this.drawable;
            ConstantState constantState;
            if (state != null) {
               constantState = state.getConstantState();
            } else {
               constantState = null;
            }

            wrapperState.mDrawableState = constantState;
         }

         this.mutated = true;
      }

      return this;
   }

   @Override
   public void onBoundsChange(Rect bounds) {
      if (this.drawable != null) {
         this.drawable.setBounds(bounds);
      }

   }

   @Override
   public boolean onLevelChange(int level) {
      return this.drawable.setLevel(level);
   }

   @Override
   public void scheduleDrawable(Drawable who, Runnable what, long when) {
      this.scheduleSelf(what, when);
   }

   @Override
   public void setAlpha(int alpha) {
      this.drawable.setAlpha(alpha);
   }

   @Override
   public void setAutoMirrored(boolean mirrored) {
      this.drawable.setAutoMirrored(mirrored);
   }

   @Override
   public void setChangingConfigurations(int configs) {
      this.drawable.setChangingConfigurations(configs);
   }

   @Override
   public void setColorFilter(ColorFilter cf) {
      this.drawable.setColorFilter(cf);
   }

   @Override
   public void setDither(boolean dither) {
      this.drawable.setDither(dither);
   }

   @Override
   public void setFilterBitmap(boolean filter) {
      this.drawable.setFilterBitmap(filter);
   }

   @Override
   public boolean setState(int[] stateSet) {
      // The inner drawable gets the state first; updateTint is then always evaluated, and true
      // means either the drawable or the applied tint changed.
      boolean changed = this.drawable.setState(stateSet);
      return this.updateTint(stateSet) || changed;
   }

   @Override
   public void setTint(int tintColor) {
      // One color becomes a single-color list, so every state resolves to it.
      this.setTintList(ColorStateList.valueOf(tintColor));
   }

   @Override
   public void setTintList(ColorStateList tint) {
      // Reapplied at once against getState, which reads the inner drawable, so an inner drawable
      // must already be set.
      this.tintState.mTint = tint;
      this.updateTint(this.getState());
   }

   @Override
   public void setTintMode(PorterDuff.Mode tintMode) {
      this.tintState.mTintMode = tintMode;
      this.updateTint(this.getState());
   }

   @Override
   public boolean setVisible(boolean visible, boolean restart) {
      return super.setVisible(visible, restart) || this.drawable.setVisible(visible, restart);
   }

   @Override
   public void unscheduleDrawable(Drawable who, Runnable what) {
      this.unscheduleSelf(what);
   }

   public boolean isTintable() {
      return true;
   }

   public final boolean updateTint(int[] state) {
      if (!this.isTintable()) {
         return false;
      } else {
         ColorStateList tintList = this.tintState.mTint;
         PorterDuff.Mode tintMode = this.tintState.mTintMode;
         if (tintList != null && tintMode != null) {
            // Example: a list giving one color for pressed and another as default yields the
            // pressed color when state contains pressed, else the default.
            int color = tintList.getColorForState(state, tintList.getDefaultColor());
            // An identical color and mode already applied leads to false, reporting no change.
            if (!this.hasTintFilter || color != this.tintColor || tintMode != this.tintMode) {
               this.setColorFilter(color, tintMode);
               this.tintColor = color;
               this.tintMode = tintMode;
               this.hasTintFilter = true;
               return true;
            }
         } else {
            // Without both a list and a mode, any tint filter is removed.
            this.hasTintFilter = false;
            this.clearColorFilter();
         }

         return false;
      }
   }

   public TintedDrawableWrapper(Drawable first) {
      // The tint state is created before setDrawable, which stores the inner ConstantState into
      // it.
      this.tintState = new WrappedDrawableState(this.tintState);
      this.setDrawable(first);
   }

   public TintedDrawableWrapper(WrappedDrawableState fromCS, Resources res) {
      // Adopts the given state; the inner drawable is rebuilt from its saved ConstantState with
      // res and stays null when the state has none.
      this.tintState = fromCS;
      if (this.tintState != null && this.tintState.mDrawableState != null) {
         Drawable drawable = this.tintState.mDrawableState.newDrawable(res);
         this.setDrawable(drawable);
      }

   }

   public final void setDrawable(Drawable first) {
      if (this.drawable != null) {
         // Detaches the old drawable so its invalidations no longer reach this wrapper.
         this.drawable.setCallback((Callback)null);
      }

      this.drawable = first;
      if (first != null) {
         first.setCallback(this);
         // Copies visibility, state, level and bounds from the new drawable into the wrapper so
         // both agree; setState here also applies the current tint.
         this.setVisible(first.isVisible(), true);
         this.setState(first.getState());
         this.setLevel(first.getLevel());
         this.setBounds(first.getBounds());
         if (this.tintState != null) {
            // Keeps the saved ConstantState in step with the current inner drawable.
            this.tintState.mDrawableState = first.getConstantState();
         }
      }

      this.invalidateSelf();
   }
}
