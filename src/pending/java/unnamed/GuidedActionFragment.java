package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.leanback.app.GuidedStepSupportFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public abstract class GuidedActionFragment extends GuidedStepSupportFragment {
   public ValueAnimator iconAnimator;

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      if (view == null) {
         z40.֏("view");
         throw null;
      }

      uf5a guidanceStylist = this.ބ;
      z40.֏(guidanceStylist, "guidanceStylist");
      ImageView iconView = guidanceStylist.ށ;
      z40.֏(iconView, "guidanceStylist.iconView");
      // FIT_XY stretches the icon to fill its view without keeping the aspect ratio.
      iconView.setScaleType(ImageView.ScaleType.FIT_XY);
   }

   public GuidedStepSupportFragment getContinueFragment() {
      return null;
   }

   public abstract void setupActions();

   public void onActionsLoaded() {
   }

   // Prefers button 2, then button 4, else 0 when neither button is present
   public final long getDefaultActionId() {
      long defaultActionId = 2L;
      int position = this.ހ(2L);
      // Only a position of 0 or more counts as found.
      u76b action = position >= 0 ? (u76b)this.ތ.get(position) : null;
      if (action == null) {
         position = this.ހ(4L);
         action = position >= 0 ? (u76b)this.ތ.get(position) : null;
         defaultActionId = action != null ? 4L : 0L;
      }

      return defaultActionId;
   }

   /**
    * Null, or empty after h70.ހ, unchecks the default button; when neither button 2 nor 4 exists
    * this targets id 0.
    */
   public final void onEditableChanged(Editable newEdit) {
      boolean checked = false;
      if (newEdit != null) {
         CharSequence trimmed = h70.ހ(newEdit);
         if (trimmed != null && trimmed.length() > 0) {
            checked = true;
         }
      }

      this.setButtonChecked(this.getDefaultActionId(), checked);
   }

   public final void setButtonChecked(long actionId, boolean checked) {
      int position = this.ހ(actionId);
      // An id that is not among the buttons is ignored.
      if (position != -1) {
         Object action = this.ތ.get(position);
         z40.֏(action, "buttonActions[position]");
         ((u76b)action).֏(checked ? 16 : 0, 16);
         this.ؠ(position);
      }

   }

   // Action 2 opens the next step, 0, 1 and 4 close the activity, 3 goes back
   @Override
   public void ހ(u76b action) {
      if (action == null) {
         z40.֏("action");
         throw null;
      }

      long actionId = action.֏;
      if (actionId == 2L) {
         // getContinueFragment returns null unless a subclass overrides it to supply the next
         // step.
         GuidedStepSupportFragment.֏(this.mFragmentManager, this.getContinueFragment());
      } else if (actionId == 0L || actionId == 1L || actionId == 4L) {
         Activity activity = this.getActivity();
         // The activity is null once the fragment is detached; the click then does nothing.
         if (activity != null) {
            activity.finish();
         }
      } else if (actionId == 3L) {
         u167 fragmentManager = this.mFragmentManager;
         if (fragmentManager != null) {
            fragmentManager.ގ();
         }
      }
   }

   public final void startIconAnimation() {
      // Only one animator runs at a time; further calls while it exists do nothing.
      if(this.iconAnimator == null) {
         uf5a guidanceStylist = this.ބ;
         z40.֏(guidanceStylist, "guidanceStylist");
         // Alpha goes from its current value to 0.2 and back, each way over 1000 ms, repeating
         // until stopped.
         ObjectAnimator animator = ObjectAnimator.ofFloat(guidanceStylist.ށ, View.ALPHA, new float[]{0.2F});
         animator.setRepeatMode(2);
         animator.setRepeatCount(-1);
         animator.setDuration(1000L);
         animator.start();
         this.iconAnimator = animator;
      }
   }

   public final void stopIconAnimation() {
      ValueAnimator animator = this.iconAnimator;
      if(animator != null) {
         // Cancelling leaves alpha wherever it stopped, so it is animated back to 1.
         animator.cancel();
         this.iconAnimator = null;
         uf5a guidanceStylist = this.ބ;
         z40.֏(guidanceStylist, "guidanceStylist");
         guidanceStylist.ށ.animate().alpha(1.0F);
      }
   }

   @Override
   public u76c ނ() {
      // Adds text watchers and focus listeners to the editable title and description of every
      // action view.
      return new u76c() {
         @Override
         public u76c.u782 ֏(ViewGroup parent) {
            u76c.u782 vh = super.֏(parent);
            z40.֏(vh, "vh");
            EditText editView = vh.ސ();
            z40.֏(editView, "vh.editableTitleView");
            final class TitleWatcherSetup extends Lambda implements Function1 {
               @Override
               public Object ֏(Object receiver) {
                  TextWatcherBuilder builder = (TextWatcherBuilder)receiver;
                  if (builder == null) {
                     z40.֏("$receiver");
                     throw null;
                  }

                  builder.addTextWatcher(new ActionEditableCallback(this));
                  return v20.֏;
               }

               public TitleWatcherSetup() {
                  super(1);
               }
            }
            CharUtils.addTextChangedListener(editView, new TitleWatcherSetup());
            editView = vh.ސ();
            z40.֏(editView, "vh.editableTitleView");
            // Id 0 copies the title into the action on focus loss; id 1 below does the
            // description.
            EditFocusListener focusListener = new EditFocusListener(0, vh);
            editView.setOnFocusChangeListener(new OnFocusChangeListenerAdapter(focusListener));
            editView = vh.ޏ();
            z40.֏(editView, "vh.editableDescriptionView");
            final class DescriptionWatcherSetup extends Lambda implements Function1 {
               @Override
               public Object ֏(Object receiver) {
                  TextWatcherBuilder builder = (TextWatcherBuilder)receiver;
                  if (builder == null) {
                     z40.֏("$receiver");
                     throw null;
                  }

                  builder.addTextWatcher(new DescriptionEditableCallback(this));
                  return v20.֏;
               }

               public DescriptionWatcherSetup() {
                  super(1);
               }
            }
            CharUtils.addTextChangedListener(editView, new DescriptionWatcherSetup());
            editView = vh.ޏ();
            z40.֏(editView, "vh.editableDescriptionView");
            focusListener = new EditFocusListener(1, vh);
            editView.setOnFocusChangeListener(new OnFocusChangeListenerAdapter(focusListener));
            return vh;
         }
      };
   }

   public void onActionSelected(long actionId) {
   }

   @Override
   public long ނ(u76b action) {
      if (action == null) {
         z40.֏("action");
         throw null;
      }

      long actionId = action.֏;
      Long pendingActionId = this.getPendingActionId();
      long result;
      if (pendingActionId != null && actionId == pendingActionId.longValue()) {
         CharSequence text;
         // Chooses title or description by the same ރ() test that EditFocusListener applies.
         if (action.ރ()) {
            CharSequence title = action.ހ;
            z40.֏(title, "action.title");
            text = h70.ހ(title);
         } else {
            CharSequence description = action.ށ;
            z40.֏(description, "action.description");
            text = h70.ހ(description);
         }

         if (text.length() == 0) {
            result = -3L;
         } else {
            result = this.getDefaultActionId();
         }
      } else {
         // The superclass result is discarded.
         super.ނ(action);
         result = -2L;
      }

      return result;
   }

   public Long getPendingActionId() {
      return null;
   }

   public final void setActionChecked(long actionId, boolean checked) {
      // Looks the id up among the actions (ދ), not among the buttons (ތ) as setButtonChecked does.
      int position = this.ؠ(actionId);
      if (position != -1) {
         Object action = this.ދ.get(position);
         z40.֏(action, "actions[position]");
         ((u76b)action).֏(checked ? 16 : 0, 16);
         this.֏(position);
      }

   }

   public final void setSelectedPositionWithDelay(u76c stylist, int position) {
      if (stylist == null) {
         z40.֏("$this$setSelectedPositionWithDelay");
         throw null;
      }

      // Handler() binds to the calling thread's Looper, so this must run on a looper thread;
      // selection happens 100 ms later.
      new Handler().postDelayed(new SelectPositionRunnable(stylist, position), 100L);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Actions are set up again every time the view is destroyed.
      this.setupActions();
   }
}
