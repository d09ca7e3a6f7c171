/*
 * GuidedActionFragment's actions stylist creates one instance per inline editor of each view
 * holder and wraps it in OnFocusChangeListenerAdapter. On focus loss, the EditText's text is
 * written back only when the action allows that field to be edited. The id field selects which
 * editor and setter a given instance handles.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Copies the edited text into the action once its title (id 0) or description (id 1) loses focus
public final class EditFocusListener extends Lambda implements Function2 {
   public final int id;
   /**
    * Stored as Object and cast to GuidedActionsStylist.ViewHolder on every call, so any other type
    * makes invoke throw ClassCastException.
    */
   public final Object viewHolder;

   @Override
   public final Object invoke(Object view, Object hasFocus) {
      switch(this.id) {
      case 0: {
         View focusedView = (View)view;
         boolean focused = (Boolean)hasFocus;
         // A null view throws before anything is read, even though the view is not used otherwise.
         if (focusedView == null) {
            Intrinsics.throwParameterIsNull("<anonymous parameter 0>");
            throw null;
         }

         // Gaining focus does nothing. Only the change to unfocused stores text, so the edit is
         // saved once when the user leaves the field, not on each keystroke.
         if (!focused) {
            GuidedActionsStylist.ViewHolder vh = (GuidedActionsStylist.ViewHolder)this.viewHolder;
            Intrinsics.checkNotNullExpressionValue(vh, "vh");
            GuidedAction action = vh.getAction();
            Intrinsics.checkNotNullExpressionValue(action, "vh.action");
            // Without action.isEditable() the typed title is never stored in the action.
            if (action.isEditable()) {
               GuidedAction target = vh.getAction();
               Intrinsics.checkNotNullExpressionValue(target, "vh.action");
               EditText titleView = vh.getEditableTitleView();
               Intrinsics.checkNotNullExpressionValue(titleView, "vh.editableTitleView");
               // The text is read at the moment focus leaves, so the action holds whatever the
               // editor showed then.
               target.setTitle(titleView.getText());
            }
         }

         return Unit.INSTANCE;
      }
      case 1: {
         View focusedView = (View)view;
         boolean focused = (Boolean)hasFocus;
         if (focusedView == null) {
            Intrinsics.throwParameterIsNull("<anonymous parameter 0>");
            throw null;
         }

         if (!focused) {
            GuidedActionsStylist.ViewHolder vh = (GuidedActionsStylist.ViewHolder)this.viewHolder;
            Intrinsics.checkNotNullExpressionValue(vh, "vh");
            GuidedAction action = vh.getAction();
            Intrinsics.checkNotNullExpressionValue(action, "vh.action");
            // Without action.isDescriptionEditable() the typed description is never stored in the action.
            if (action.isDescriptionEditable()) {
               GuidedAction target = vh.getAction();
               Intrinsics.checkNotNullExpressionValue(target, "vh.action");
               EditText descriptionView = vh.getEditableDescriptionView();
               Intrinsics.checkNotNullExpressionValue(descriptionView, "vh.editableDescriptionView");
               // Mirrors the title branch, but stores the description editor's text through
               // setDescription.
               target.setDescription(descriptionView.getText());
            }
         }

         return Unit.INSTANCE;
      }
      default:
         // Any id other than 0 or 1 throws a NullPointerException, because throw null raises one.
         throw null;
      }
   }

   public EditFocusListener(int id, Object viewHolder) {
      // Arity 2 matches invoke's view and hasFocus arguments.
      super(2);
      this.id = id;
      this.viewHolder = viewHolder;
   }
}
