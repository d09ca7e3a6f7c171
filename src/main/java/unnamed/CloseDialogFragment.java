/*
 * Inflates a layout that holds a close button and, once the view exists, finds that button through
 * a lazily created id-to-view cache. It then wires the button to a listener that finishes the
 * hosting activity. The cache is emptied in onDestroyView, so lookups after the view is recreated
 * go to the new view tree.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Screen with a close button that finishes the hosting activity.
 */
public final class CloseDialogFragment extends Fragment {

    public HashMap viewCache;

    public CloseDialogFragment() {
        // Hands the layout resource id to the Fragment constructor, which inflates that layout as
        // this fragment's view.
        super(2131492914);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View foundView = null;
        if (view == null) {
            Intrinsics.throwParameterIsNull("view");
            throw null;
        }
        int btnCloseId = ViewIds.btnClose;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // The cache is keyed by the boxed view id. On a miss, the view is looked up in getView()
        // and the result is stored, even when the lookup returns null.
        View cachedView = (View) this.viewCache.get(btnCloseId);
        if (cachedView == null) {
            View rootView = getView();
            if (rootView != null) {
                foundView = rootView.findViewById(btnCloseId);
                this.viewCache.put(btnCloseId, foundView);
            }
        } else {
            foundView = cachedView;
        }
        View btnClose = (Button) foundView;
        Intrinsics.checkNotNull(btnClose, "btnClose");
        CloseAction closeAction = new CloseAction();
        btnClose.setOnClickListener(new ClickListenerAdapter(closeAction));
    }

    final class CloseAction extends Lambda implements Function1 {
        CloseAction() {
            super(1);
        }

        @Override
        public Object invoke(Object arg1) {
            Activity activity2 = CloseDialogFragment.this.getActivity();
            // getActivity() is null when the fragment is not attached, and in that case the click
            // does nothing.
            if (activity2 != null) {
                activity2.finish();
            }
            return Unit.INSTANCE;
        }
    }
}
