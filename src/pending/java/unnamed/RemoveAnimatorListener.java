package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Animator listener for a remove animation: it resets the removed view and notifies the
 * {@link AnimationHost animator} when the animation starts and ends.
 */
public class RemoveAnimatorListener extends AnimatorListenerAdapter {
    public final AnimationHost animator;
    public final RecyclerView.ViewHolder holder;
    public final View itemView;
    public final ViewPropertyAnimator propertyAnimator;

    /**
     * Constructs the RemoveAnimatorListener.
     *
     * @param animationHost     The host notified about the removal.
     * @param holder            The item that is being removed.
     * @param propertyAnimator  The animator associated with this animation.
     * @param itemView          The item being removed.
     */
    public RemoveAnimatorListener(AnimationHost animationHost, RecyclerView.ViewHolder holder,
                                  ViewPropertyAnimator propertyAnimator, View itemView) {
        this.animator = animationHost;
        this.holder = holder;
        this.propertyAnimator = propertyAnimator;
        this.itemView = itemView;
    }

    /**
     * The animator parameter shadows the field; this.animator is the host.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        // Cleared first because the ViewPropertyAnimator may be reused; otherwise later animations
        // would call this listener again.
        propertyAnimator.setListener(null);
        // Restores full opacity so the recycled view is not shown faded.
        itemView.setAlpha(1f);
        this.animator.dispatchRemoveFinished(holder);
        // Removed from pendingRemovals before dispatchFinishedWhenDone, so that check no longer
        // counts this holder.
        this.animator.pendingRemovals.remove(holder);
        this.animator.dispatchFinishedWhenDone();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.dispatchRemoveStarting(holder);
    }
}
