/*
 * Lifecycle callbacks that do nothing by default, so a subclass overrides only the hooks it needs.
 */
package unnamed;

public class NoOpCallback2 {
    public Object value;

    public void onStart() {
    }

    public void setValue(Object value) {
        throw null;
    }

    public void onStop() {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
