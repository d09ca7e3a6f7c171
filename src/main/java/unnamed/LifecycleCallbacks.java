/*
 * Three no-argument callbacks a component receives on start, stop and release.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onStart();

    void onStop();

    void onRelease();
}
