/*
 * Guard whose check throws once a released flag is set.
 */
package unnamed;

public abstract class ReleaseChecker {

    public abstract void checkNotReleased();

    /**
     * Private, so only nested classes can extend it.
     */
    private ReleaseChecker() {
    }

    /** Fails the check once the released flag has been set. */
    public static class ReleasedCheck extends ReleaseChecker {

        /**
         * Volatile so that checks on other threads see the flag once it is set.
         */
        public volatile boolean released;

        public ReleasedCheck() {
            super();
        }

        @Override
        public void checkNotReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
