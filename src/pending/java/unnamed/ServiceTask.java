/*
 * Runnable that passes one conditional user property to the controller's manager;
 * ensureInitialized is called before either the clear call or the set call.
 */
package unnamed;

public final class ServiceTask implements Runnable {
    public final AppController request;
    public final ConditionalUserProperty service;

    public ServiceTask(AppController appController, ConditionalUserProperty conditionalUserProperty) {
        this.request = appController;
        this.service = conditionalUserProperty;
    }

    @Override
    public final void run() {
        this.request.manager.ensureInitialized();
        // a property without a value is cleared, otherwise it is set
        if (this.service.userAttribute.getValue() == null) {
            this.request.manager.clearConditionalProperty(this.service);
            return;
        }
        this.request.manager.setConditionalProperty(this.service);
    }
}
