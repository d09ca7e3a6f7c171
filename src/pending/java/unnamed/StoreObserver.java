/*
 * On every change, hands the Store fixed at construction to the supplied visitor.
 */
package unnamed;

public final class StoreObserver implements BaseSnapState.Observer {
    private final Store store;

    public StoreObserver(Store store) {
        this.store = store;
    }

    @Override
    public final void onChanged(SettingsTarget.Visitor visitor) {
        visitor.visit(this.store);
    }
}
