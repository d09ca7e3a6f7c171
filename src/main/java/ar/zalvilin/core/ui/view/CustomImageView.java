/*
 * Image view that runs a callback, registered through setOnDrawableSetListener, after the next
 * setImageDrawable call. The field holds at most one pending callback, and a new registration
 * replaces one that has not yet run.
 */
package ar.zalvilin.core.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import unnamed.Intrinsics;
import kotlin.Unit;

public final class CustomImageView extends AppCompatImageView {
   public Function0<Unit> onDrawableSetListener;

   /**
    * Bit 2 of flags replaces attrs with null and bit 4 replaces defStyle with 0. The one-argument
    * constructor passes 6 to get both defaults, and the two-argument one passes 4.
    */
   public CustomImageView(Context context, AttributeSet attrs, int defStyle, int flags, DefaultConstructorMarker marker) {
      this(context, (flags & 2) != 0 ? null : attrs, (flags & 4) != 0 ? 0 : defStyle);
   }

   public final Function0<Unit> getOnDrawableSetListener() {
      return this.onDrawableSetListener;
   }

   // Notifies the one-shot listener, then clears it.
   @Override
   public void setImageDrawable(Drawable drawable) {
      super.setImageDrawable(drawable);
      Function0<Unit> listener = this.onDrawableSetListener;
      if (listener != null) {
         Unit result = listener.invoke();
      }

      // The field is cleared after the call, so a listener that registers a new listener from
      // inside its own callback has that new one discarded as well.
      this.onDrawableSetListener = null;
   }

   public final void setOnDrawableSetListener(Function0<Unit> listener) {
      this.onDrawableSetListener = listener;
   }

    public CustomImageView(Context context) {
        this(context,  null,  0, 6, null);
    }

    public CustomImageView(Context context,  AttributeSet attrs) {
      this(context,  attrs,  0, 4, null);
   }

   public CustomImageView(Context context,  AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      if (context == null) {
         Intrinsics.throwParameterIsNullNPE("context");
         throw null;
      }
   }
}
