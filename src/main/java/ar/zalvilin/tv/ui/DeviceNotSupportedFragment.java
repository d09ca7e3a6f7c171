/*
 * A fragment whose layout has a close button that finishes the hosting activity. The layout is
 * inflated from the resource id passed to the superclass constructor, and the button lookup is
 * cached in a map that is emptied when the view is destroyed.
 */
package ar.zalvilin.tv.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import unnamed.Intrinsics;
import ar.zalvilin.tv.R;

public final class DeviceNotSupportedFragment extends Fragment {
    // Views already looked up by id
    public HashMap viewCache;

    public DeviceNotSupportedFragment() {
        super(2131492913);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap map = viewCache;
        if (map != null) {
            // Clearing drops references to the old view tree, so a recreated view gets fresh
            // lookups.
            map.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View closeButton = null;
        if (view == null) {
            Intrinsics.throwParameterIsNullException("view");
            throw null;
        }
        int btnClose = R.id.btnClose;
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // Keys are autoboxed resource ids; a miss falls back to findViewById and stores the
        // result.
        View cached = (View) viewCache.get(btnClose);
        if (cached == null) {
            View rootView = getView();
            if (rootView != null) {
                closeButton = rootView.findViewById(btnClose);
                viewCache.put(btnClose, closeButton);
            }
        } else {
            closeButton = cached;
        }
        ((Button) closeButton).setOnClickListener(v -> {
            // getActivity() returns null once the fragment is detached, so the click then does
            // nothing.
            Activity activity = getActivity();
            if(activity != null) {
                activity.finish();
            }
        });
    }

}
