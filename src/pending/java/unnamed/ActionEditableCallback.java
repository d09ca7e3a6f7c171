package unnamed;

import android.text.Editable;
import androidx.leanback.widget.GuidedAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Text-change callback for an action view. It acts only when the action is editable and its
 * description is editable.
 */
public final class ActionEditableCallback extends Lambda implements Function1 {
   public final ActionEditBinding outerBinding;

   public ActionEditableCallback(ActionEditBinding binding) {
      super(1);
      this.outerBinding = binding;
   }

   @Override
   public Object invoke(Object arg) {
      Editable editable = (Editable)arg;
      // checkNotNullExpressionValue throws if the holder or its action is null.
      ActionViewHolder.Holder holder = this.outerBinding.holder;
      Intrinsics.checkNotNullExpressionValue(holder, "vh");
      GuidedAction action = holder.action;
      Intrinsics.checkNotNullExpressionValue(action, "vh.action");
      if (action.isEditable()) {
         holder = this.outerBinding.holder;
         Intrinsics.checkNotNullExpressionValue(holder, "vh");
         action = holder.action;
         Intrinsics.checkNotNullExpressionValue(action, "vh.action");
         if (action.isDescriptionEditable()) {
            holder = this.outerBinding.holder;
            Intrinsics.checkNotNullExpressionValue(holder, "vh");
            KeyClickEvent editedAction = holder.action;
            Intrinsics.checkNotNullExpressionValue(editedAction, "vh.action");
            long editedId = editedAction.id;
            Long pendingId = this.outerBinding.owner.fragment.getPendingActionId();
            // The fragment gets the edited text only when this action's id matches the pending id;
            // a null pending id skips this.
            if (pendingId != null && editedId == pendingId.longValue()) {
               this.outerBinding.owner.fragment.onEditableChanged(editable);
            }

            ActionsFragment fragment = this.outerBinding.owner.fragment;
            holder = this.outerBinding.holder;
            Intrinsics.checkNotNullExpressionValue(holder, "vh");
            KeyClickEvent changedAction = holder.action;
            Intrinsics.checkNotNullExpressionValue(changedAction, "vh.action");
            long changedId = changedAction.id;
            // Runs for every editable description change, whether or not the ids matched.
            fragment.onActionsLoaded();
         }
      }

      // Always returns Unit, whichever branch ran.
      return Unit.INSTANCE;
   }
}
