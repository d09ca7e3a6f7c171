package unnamed;

import android.view.View;
import android.widget.EditText;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Copies the edited text into the action once its title (id 0) or description (id 1) loses focus
public final class EditFocusListener extends Lambda implements Function2 {
   public final int id;
   public final Object viewHolder;

   @Override
   public final Object ֏(Object view, Object hasFocus) {
      // Only ids 0 and 1 are handled; any other id throws NullPointerException when the listener
      // fires.
      switch(this.id) {
      case 0: {
         View focusedView = (View)view;
         boolean focused = (Boolean)hasFocus;
         if (focusedView == null) {
            z40.֏("<anonymous parameter 0>");
            throw null;
         }

         // Text is copied only when focus is lost, so the action holds the old text while the
         // field is focused.
         if (!focused) {
            u76c.u782 vh = (u76c.u782)this.viewHolder;
            z40.֏(vh, "vh");
            u76b action = vh.ޖ;
            z40.֏(action, "vh.action");
            // Without action.ރ() the typed title is never stored in the action.
            if (action.ރ()) {
               u57d target = vh.ޖ;
               z40.֏(target, "vh.action");
               EditText titleView = vh.ސ();
               z40.֏(titleView, "vh.editableTitleView");
               target.ހ = titleView.getText();
            }
         }

         return v20.֏;
      }
      case 1: {
         View focusedView = (View)view;
         boolean focused = (Boolean)hasFocus;
         if (focusedView == null) {
            z40.֏("<anonymous parameter 0>");
            throw null;
         }

         if (!focused) {
            u76c.u782 vh = (u76c.u782)this.viewHolder;
            z40.֏(vh, "vh");
            u76b action = vh.ޖ;
            z40.֏(action, "vh.action");
            // Without action.ނ() the typed description is never stored in the action.
            if (action.ނ()) {
               u57d target = vh.ޖ;
               z40.֏(target, "vh.action");
               EditText descriptionView = vh.ޏ();
               z40.֏(descriptionView, "vh.editableDescriptionView");
               target.ށ = descriptionView.getText();
            }
         }

         return v20.֏;
      }
      default:
         throw null;
      }
   }

   public EditFocusListener(int id, Object viewHolder) {
      super(2);
      this.id = id;
      this.viewHolder = viewHolder;
   }
}
