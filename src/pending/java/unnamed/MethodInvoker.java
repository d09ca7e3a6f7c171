/*
 * Calls a static reflective method with the target class and Object.class, and rethrows any
 * failure without wrapping it.
 */
package unnamed;

import java.lang.reflect.Method;

public class MethodInvoker extends BaseInvoker {

    public final Method method;
    public final Class targetClass;

    public MethodInvoker(Method method, Class targetClass) {
        this.method = method;
        this.targetClass = targetClass;
    }

    @Override
    public String toString() {
        return targetClass.getName();
    }

    @Override
    public Object invoke() {
        try {
            // The null receiver makes this a static call, and its two arguments are targetClass
            // and Object.class.
            return method.invoke(null, targetClass, Object.class);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The unchecked cast lets a checked exception pass through untouched and unwrapped.
        throw (T) throwable;
    }
}
