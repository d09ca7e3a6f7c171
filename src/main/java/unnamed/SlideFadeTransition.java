/*
 * Visibility transition that fades a view while sliding it horizontally as it appears or
 * disappears; both cases build their animation in createAnimator. A static flag, set through
 * Companion, suppresses exactly the next animation and is shared by every instance.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SlideFadeTransition extends Visibility {
    public static boolean skipNextTransition;
    public static final SlideFadeTransition.Companion Companion = new SlideFadeTransition.Companion((DefaultConstructorMarker)null);

    public SlideFadeTransition() {
        // Only views with this resource id take part in the transition.
        this.addTarget(2131296530);
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        if (sceneRoot == null) {
            Intrinsics.throwParameterIsNullException("sceneRoot");
        }

        if (view == null) {
            Intrinsics.throwParameterIsNullException("view");
        }

        return this.createAnimator(view, true);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, final View view, TransitionValues startValues, TransitionValues endValues) {
        if (sceneRoot == null) {
            Intrinsics.throwParameterIsNullException("sceneRoot");
        }

        if (view == null) {
            Intrinsics.throwParameterIsNullException("view");
        }

        return this.createAnimator(view, false);
    }

    /**
     * Returning null tells the transition framework to run no animation, and clearing the flag
     * first limits the skip to one call.
     */
    public final Animator createAnimator(View view, boolean appear) {
        if (skipNextTransition) {
            skipNextTransition = false;
            return (Animator)null;
        } else {
            // The child with this id must exist; the check rejects a null result before it is
            // used.
            View parent = view.findViewById(2131296529);
            Intrinsics.checkExpressionValueIsNotNull(parent, "findViewById(id)");
            View child = parent.findFocus();
            // the container itself is animated while it holds the focus
            View animatedView = child != null ? parent : view;
            ObjectAnimator fader = ObjectAnimator.ofFloat(animatedView, View.ALPHA, new float[]{appear ? 1.0F : 0.0F});
            fader.setInterpolator(new LinearInterpolator());
            // The slide distance is half the container's width, so a 400 px container shifts 200
            // px: appearing goes from alpha 0 at 200 to alpha 1 at 0, and disappearing goes to
            // alpha 0 at 200.
            int offset = parent.getWidth() / 2;
            ObjectAnimator slider = ObjectAnimator.ofFloat(animatedView, View.TRANSLATION_X, new float[]{appear ? 0.0F : (float)offset});
            TimeInterpolator expInterpolator = appear ? new SlideInterpolator() : new AccelerateInterpolator();
            slider.setInterpolator(expInterpolator);
            // Each animator was given only an end value, so it starts from the property's current
            // value; setting the hidden, shifted state here makes the appear animation begin from
            // it.
            if (appear) {
                animatedView.setAlpha(0.0F);
                animatedView.setTranslationX((float)offset);
            }

            AnimatorSet animator = new AnimatorSet();
            animator.playTogether(new Animator[]{(Animator)fader, (Animator)slider});
            // Fade and slide run together for 250 ms, and the listener receives the same view that
            // was animated.
            animator.setDuration(250L);
            animator.addListener(new SlideAnimatorListener(animatedView));
            return (Animator)animator;
        }
    }

    public static final class Companion {
        /**
         * Setting true skips one animation, and createAnimator resets the flag when it skips.
         */
        public final void setSkipNextTransition(boolean value) {
            SlideFadeTransition.skipNextTransition = value;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
