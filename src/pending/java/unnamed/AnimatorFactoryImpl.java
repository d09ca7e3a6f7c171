/*
 * Creates an AnimatorImpl from the target, values and duration in the given AnimatorArgs.
 */
package unnamed;

public final class AnimatorFactoryImpl implements Animator2.AnimatorFactory {
    @Override
    public Animator2 create(Animator2.AnimatorArgs animatorArgs) {
        return new AnimatorImpl(animatorArgs.target, animatorArgs.values, animatorArgs.duration);
    }
}
