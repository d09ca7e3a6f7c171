/*
 * Reacts to text from an editable field by checking the GuidedAction currently bound to the
 * holder, and acts only when that action is editable and also has an editable description. If the
 * action's id equals the fragment's pending action id, the Editable goes to the fragment's
 * onEditableChanged. Whether or not the ids matched, the fragment's onActionsLoaded is then
 * called. The function always returns Unit.INSTANCE, so callers get no result back.
 */
package unnamed;

import android.text.Editable;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActionEditableCallback extends Lambda implements Function1 {
   public final GuidedActionsStylist.ViewHolder holder;
   public final GuidedActionFragment fragment;

   public ActionEditableCallback(GuidedActionsStylist.ViewHolder holder, GuidedActionFragment fragment) {
      super(1);
      this.holder = holder;
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object arg) {
      // Any argument that is not an Editable throws ClassCastException here, before any check on
      // the action.
      Editable editable = (Editable)arg;
      GuidedActionsStylist.ViewHolder holder = this.holder;
      Intrinsics.checkNotNullExpressionValue(holder, "vh");
      GuidedAction action = holder.getAction();
      Intrinsics.checkNotNullExpressionValue(action, "vh.action");
      // The action is read again from the holder at each step, so every check uses whatever action
      // the holder is bound to at that moment.
      if (action.isEditable()) {
         holder = this.holder;
         Intrinsics.checkNotNullExpressionValue(holder, "vh");
         action = holder.getAction();
         Intrinsics.checkNotNullExpressionValue(action, "vh.action");
         if (action.isDescriptionEditable()) {
            holder = this.holder;
            Intrinsics.checkNotNullExpressionValue(holder, "vh");
            GuidedAction editedAction = holder.getAction();
            Intrinsics.checkNotNullExpressionValue(editedAction, "vh.action");
            long editedId = editedAction.getId();
            Long pendingId = this.fragment.getPendingActionId();
            // A null pending id means nothing is pending, so onEditableChanged is skipped;
            // otherwise the boxed id is unboxed and compared by value.
            if (pendingId != null && editedId == pendingId.longValue()) {
               this.fragment.onEditableChanged(editable);
            }

            GuidedActionFragment fragment = this.fragment;
            holder = this.holder;
            Intrinsics.checkNotNullExpressionValue(holder, "vh");
            GuidedAction changedAction = holder.getAction();
            Intrinsics.checkNotNullExpressionValue(changedAction, "vh.action");
            long changedId = changedAction.getId();
            // Runs after onEditableChanged in both branches.
            fragment.onActionsLoaded();
         }
      }

      return Unit.INSTANCE;
   }
}
