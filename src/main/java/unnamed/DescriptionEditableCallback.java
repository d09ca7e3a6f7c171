/*
 * Receives the Editable on each text change of the description; when the holder's action has an
 * editable description, it passes the text to the fragment only if that action's id equals the
 * fragment's pending action id, and then calls onActionsLoaded whether or not the ids matched.
 */
package unnamed;

import android.text.Editable;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Text-change callback for the editable description of an action view, the description's
 * counterpart of ActionEditableCallback. It acts only when the action's description is editable.
 */
public final class DescriptionEditableCallback extends Lambda implements Function1 {
   public final GuidedActionsStylist.ViewHolder holder;
   public final GuidedActionFragment fragment;

   public DescriptionEditableCallback(GuidedActionsStylist.ViewHolder holder, GuidedActionFragment fragment) {
      super(1);
      this.holder = holder;
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object arg) {
      Editable editable = (Editable)arg;
      GuidedAction action = this.holder.getAction();
      Intrinsics.checkNotNullExpressionValue(action, "vh.action");
      if (action.isDescriptionEditable()) {
         Long pendingId = this.fragment.getPendingActionId();
         // A null pending id means no action is waiting for input, so the text is not passed on.
         if (pendingId != null && action.getId() == pendingId.longValue()) {
            this.fragment.onEditableChanged(editable);
         }

         this.fragment.onActionsLoaded();
      }

      return Unit.INSTANCE;
   }
}
