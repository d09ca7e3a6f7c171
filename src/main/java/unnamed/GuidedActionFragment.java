/*
 * Base for leanback guided-step screens. It adds fixed navigation by button id, enabling of a
 * default button from edited text, and a pulsing guidance icon. Subclasses supply
 * getContinueFragment, getPendingActionId and the empty hooks. The actions stylist attaches text
 * watchers and EditFocusListener instances to the title and description editors of each view
 * holder it creates. When the pending action's edit is confirmed, onGuidedActionEditedAndProceed
 * decides whether focus stays on that action or moves to the default button. startIconAnimation
 * and stopIconAnimation share iconAnimator and must alternate for a restart to take effect.
 */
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
import androidx.fragment.app.FragmentManager;
import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public abstract class GuidedActionFragment extends GuidedStepSupportFragment {
   /**
    * Non-null only while the pulse runs. The start and stop methods use it as the running flag.
    */
   public ValueAnimator iconAnimator;

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      if (view == null) {
         Intrinsics.throwParameterIsNull("view");
         throw null;
      }

      GuidanceStylist guidanceStylist = this.getGuidanceStylist();
      Intrinsics.checkNotNullExpressionValue(guidanceStylist, "guidanceStylist");
      ImageView iconView = guidanceStylist.getIconView();
      Intrinsics.checkNotNullExpressionValue(iconView, "guidanceStylist.iconView");
      // FIT_XY stretches the icon to the view's bounds, ignoring its aspect ratio.
      iconView.setScaleType(ImageView.ScaleType.FIT_XY);
   }

   public GuidedStepSupportFragment getContinueFragment() {
      // Action 2 passes this value to GuidedStepSupportFragment.add, so subclasses that show
      // button 2 override it to supply the next step.
      return null;
   }

   /**
    * Empty hook. onDestroyView calls it after super.onDestroyView.
    */
   public void onEntranceTransitionEnd() {
   }

   public void onActionsLoaded() {
   }

   // Prefers button 2, then button 4, else 0 when neither button is present
   public final long getDefaultActionId() {
      long defaultActionId = 2L;
      int position = this.findButtonActionPositionById(2L);
      // findButtonActionPositionById gives a negative position when id 2 is absent, which leaves
      // action null and triggers the fallback.
      GuidedAction action = position >= 0 ? (GuidedAction)this.getButtonActions().get(position) : null;
      if (action == null) {
         // For example, buttons with ids 3 and 4: id 2 is not found, so id 4 is found and 4 is
         // returned. With buttons 3 and 5 only, the result is 0.
         position = this.findButtonActionPositionById(4L);
         action = position >= 0 ? (GuidedAction)this.getButtonActions().get(position) : null;
         defaultActionId = action != null ? 4L : 0L;
      }

      return defaultActionId;
   }

   /**
    * Null, or empty after trim, unchecks the default button; when neither button 2 nor 4 exists
    * this targets id 0.
    */
   public final void onEditableChanged(Editable newEdit) {
      boolean checked = false;
      if (newEdit != null) {
         // Trimming makes whitespace count as empty. "   " disables the default button, while " a
         // " enables it.
         CharSequence trimmed = StringsKt.trim((CharSequence) newEdit);
         if (trimmed != null && trimmed.length() > 0) {
            checked = true;
         }
      }

      // setButtonChecked applies this flag as the button's enabled state.
      this.setButtonChecked(this.getDefaultActionId(), checked);
   }

   public final void setButtonChecked(long actionId, boolean checked) {
      int position = this.findButtonActionPositionById(actionId);
      // An id with no button is ignored without error.
      if (position != -1) {
         Object action = this.getButtonActions().get(position);
         Intrinsics.checkNotNullExpressionValue(action, "buttonActions[position]");
         ((GuidedAction)action).setEnabled(checked);
         // Without this notify call, the button view keeps showing its old enabled state.
         this.notifyButtonActionChanged(position);
      }

   }

   // Action 2 opens the next step, 0, 1 and 4 close the activity, 3 goes back
   @Override
   public void onGuidedActionClicked(GuidedAction action) {
      if (action == null) {
         Intrinsics.throwParameterIsNull("action");
         throw null;
      }

      // Ids not handled below, such as 5, fall through with no effect here.
      long actionId = action.getId();
      if (actionId == 2L) {
         // Adds the continue step through this fragment's manager, so action 3's popBackStack can
         // return from it.
         GuidedStepSupportFragment.add(this.getFragmentManager(), this.getContinueFragment());
      } else if (actionId == 0L || actionId == 1L || actionId == 4L) {
         // getActivity is null once the fragment is detached, and then the finish is skipped.
         Activity activity = this.getActivity();
         if (activity != null) {
            activity.finish();
         }
      } else if (actionId == 3L) {
         // The null check likewise skips the pop when no manager is attached.
         FragmentManager fragmentManager = this.getFragmentManager();
         if (fragmentManager != null) {
            fragmentManager.popBackStack();
         }
      }
   }

   public final void startIconAnimation() {
      // A second call while the pulse runs is ignored, so only one animator exists at a time.
      if(this.iconAnimator == null) {
         GuidanceStylist guidanceStylist = this.getGuidanceStylist();
         Intrinsics.checkNotNullExpressionValue(guidanceStylist, "guidanceStylist");
         // Animates alpha from its current value to 0.2. Reverse mode (2) with infinite repeats
         // (-1) makes it fade out and back every 1000 ms.
         ObjectAnimator animator = ObjectAnimator.ofFloat(guidanceStylist.getIconView(), View.ALPHA, new float[]{0.2F});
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
         // cancel halts the pulse at whatever alpha it reached, so the icon is then animated back
         // to fully opaque.
         animator.cancel();
         // Clearing the field lets a later startIconAnimation create a new animator.
         this.iconAnimator = null;
         GuidanceStylist guidanceStylist = this.getGuidanceStylist();
         Intrinsics.checkNotNullExpressionValue(guidanceStylist, "guidanceStylist");
         guidanceStylist.getIconView().animate().alpha(1.0F);
      }
   }

   @Override
   public GuidedActionsStylist onCreateActionsStylist() {
      return new GuidedActionsStylist() {
         @Override
         public GuidedActionsStylist.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // The base view holder already owns the editable title and description views. This
            // method only adds listeners to them.
            GuidedActionsStylist.ViewHolder vh = super.onCreateViewHolder(parent);
            Intrinsics.checkNotNullExpressionValue(vh, "vh");
            EditText editView = vh.getEditableTitleView();
            Intrinsics.checkNotNullExpressionValue(editView, "vh.editableTitleView");
            // Expects a TextWatcherBuilder as its argument and adds an ActionEditableCallback
            // bound to this view holder and fragment.
            final class TitleWatcherSetup extends Lambda implements Function1 {
               @Override
               public Object invoke(Object receiver) {
                  TextWatcherBuilder builder = (TextWatcherBuilder)receiver;
                  if (builder == null) {
                     Intrinsics.throwParameterIsNull("$receiver");
                     throw null;
                  }

                  builder.addTextWatcher(new ActionEditableCallback(vh, GuidedActionFragment.this));
                  return Unit.INSTANCE;
               }

               public TitleWatcherSetup() {
                  super(1);
               }
            }
            CharUtils.addTextChangedListener(editView, new TitleWatcherSetup());
            editView = vh.getEditableTitleView();
            Intrinsics.checkNotNullExpressionValue(editView, "vh.editableTitleView");
            // Focus loss on the title editor stores its text in the action through
            // EditFocusListener id 0.
            EditFocusListener focusListener = new EditFocusListener(0, vh);
            editView.setOnFocusChangeListener(new OnFocusChangeListenerAdapter(focusListener));
            editView = vh.getEditableDescriptionView();
            Intrinsics.checkNotNullExpressionValue(editView, "vh.editableDescriptionView");
            // Same setup as TitleWatcherSetup, but registers DescriptionEditableCallback for the
            // description editor.
            final class DescriptionWatcherSetup extends Lambda implements Function1 {
               @Override
               public Object invoke(Object receiver) {
                  TextWatcherBuilder builder = (TextWatcherBuilder)receiver;
                  if (builder == null) {
                     Intrinsics.throwParameterIsNull("$receiver");
                     throw null;
                  }

                  builder.addTextWatcher(new DescriptionEditableCallback(vh, GuidedActionFragment.this));
                  return Unit.INSTANCE;
               }

               public DescriptionWatcherSetup() {
                  super(1);
               }
            }
            CharUtils.addTextChangedListener(editView, new DescriptionWatcherSetup());
            editView = vh.getEditableDescriptionView();
            Intrinsics.checkNotNullExpressionValue(editView, "vh.editableDescriptionView");
            // Id 1 selects EditFocusListener's description branch.
            focusListener = new EditFocusListener(1, vh);
            editView.setOnFocusChangeListener(new OnFocusChangeListenerAdapter(focusListener));
            return vh;
         }
      };
   }

   public void onActionSelected(long actionId) {
   }

   @Override
   public long onGuidedActionEditedAndProceed(GuidedAction action) {
      if (action == null) {
         Intrinsics.throwParameterIsNull("action");
         throw null;
      }

      long actionId = action.getId();
      // With the default null, every edit goes to the leanback handling in the else branch.
      Long pendingActionId = this.getPendingActionId();
      long result;
      // Only the pending action gets the custom result. For example, with pending id 7, an edit of
      // action 7 takes this branch and an edit of action 8 does not.
      if (pendingActionId != null && actionId == pendingActionId.longValue()) {
         CharSequence text;
         // Chooses title or description by the same isEditable() test that EditFocusListener applies.
         if (action.isEditable()) {
            CharSequence title = action.getTitle();
            Intrinsics.checkNotNullExpressionValue(title, "action.title");
            text = StringsKt.trim((CharSequence) title);
         } else {
            CharSequence description = action.getDescription();
            Intrinsics.checkNotNullExpressionValue(description, "action.description");
            text = StringsKt.trim((CharSequence) description);
         }

         // Empty trimmed text, such as "  ", returns -3, which keeps focus on the edited action.
         // Otherwise focus moves to the default button id (2, 4 or 0).
         if (text.length() == 0) {
            result = -3L;
         } else {
            result = this.getDefaultActionId();
         }
      } else {
         // super is called for its effects, but its return value is dropped in favour of -2, which
         // moves focus to the next action.
         super.onGuidedActionEditedAndProceed(action);
         result = -2L;
      }

      return result;
   }

   public Long getPendingActionId() {
      return null;
   }

   public final void setActionChecked(long actionId, boolean checked) {
      // Looks the id up among the actions (getActions), not among the buttons (getButtonActions) as setButtonChecked does.
      int position = this.findActionPositionById(actionId);
      if (position != -1) {
         Object action = this.getActions().get(position);
         Intrinsics.checkNotNullExpressionValue(action, "actions[position]");
         ((GuidedAction)action).setEnabled(checked);
         // notifyActionChanged rebinds the row so the new enabled state is shown.
         this.notifyActionChanged(position);
      }

   }

   public final void setSelectedPositionWithDelay(GuidedActionsStylist stylist, int position) {
      if (stylist == null) {
         Intrinsics.throwParameterIsNull("$this$setSelectedPositionWithDelay");
         throw null;
      }

      // new Handler() binds to the calling thread's Looper, so this must be called on a thread
      // that has one. After 100 ms, SelectPositionRunnable focuses the grid and selects the
      // position.
      new Handler().postDelayed(new SelectPositionRunnable(stylist, position), 100L);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The hook runs after super.onDestroyView, so an override runs with the view already torn
      // down.
      this.onEntranceTransitionEnd();
   }
}
