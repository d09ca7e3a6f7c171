/*
 * Prepares fragment transitions when run. An enter transition is applied with view, and the views
 * it yields are added to transitioningViews. The shared-element list is then passed on with any
 * exit transition and reset to hold only view.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class TransitionRunnable implements Runnable {
    public final Object enterTransition;
    public final uf5f transitionImpl;
    public final View view;
    public final Fragment fragment;
    public final ArrayList exitSharedElements;
    public final ArrayList transitioningViews;
    public final ArrayList sharedElementViews;
    public final Object exitTransition;

    public TransitionRunnable(Object enterTransition, uf5f transitionImpl, View view, Fragment fragment, ArrayList exitSharedElements, ArrayList transitioningViews, ArrayList sharedElementViews, Object exitTransition) {
        this.enterTransition = enterTransition;
        this.transitionImpl = transitionImpl;
        this.view = view;
        this.fragment = fragment;
        this.exitSharedElements = exitSharedElements;
        this.transitioningViews = transitioningViews;
        this.sharedElementViews = sharedElementViews;
        this.exitTransition = exitTransition;
    }

    @Override
    public void run() {
        Object transition = this.enterTransition;
        // With no enter transition, transitioningViews is left unchanged.
        if (transition != null) {
            this.transitionImpl.֏(transition, this.view);
            ArrayList enteringViews = u447.֏(this.transitionImpl, this.enterTransition, this.fragment, this.exitSharedElements, this.view);
            this.transitioningViews.addAll(enteringViews);
        }
        // A null shared-element list skips both the exit call and the reset.
        if (this.sharedElementViews != null) {
            if (this.exitTransition != null) {
                ArrayList views = new ArrayList();
                views.add(this.view);
                // This call comes before the clear below, so transitionImpl receives the list's
                // previous contents together with a one-element list holding view.
                this.transitionImpl.֏(this.exitTransition, this.sharedElementViews, views);
            }
            this.sharedElementViews.clear();
            this.sharedElementViews.add(this.view);
        }
    }
}
