package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block of a launched coroutine, chosen by its code; it runs on the dispatcher it was launched
 * on. 19: RestoreBackupActivity's restore, in its RestoreBackupViewModel, of the backup at the path.
 */
public final class ViewModelTask implements Function2<Object, Object, Object> {
    private final Object argument;
    private final Object target;
    private final int code;

    public ViewModelTask(Object argument, Object target, Continuation completion, int code) {
        this.argument = argument;
        this.target = target;
        this.code = code;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (code == 19) {
            ((RestoreBackupViewModel) target).restore((String) argument);
            return Unit.INSTANCE;
        }
        throw new IllegalArgumentException("Unknown task " + code);
    }
}
