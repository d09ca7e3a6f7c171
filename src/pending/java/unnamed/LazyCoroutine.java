/*
 * Keeps a coroutine block until start() hands it to CharUtils.startCoroutine together with this
 * coroutine. The block field itself serves as the started flag.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/*
 * Coroutine whose block only runs once it is started; starting it a second time fails.
 */

public final class LazyCoroutine<T> extends BaseCoroutine<T> {
    /**
     * Non-null only from construction until the first start(); null afterwards.
     */
    public Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block;

    public LazyCoroutine(CoroutineContext parentContext, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block) {
        super(parentContext, false);
        if (parentContext == null) {
            Intrinsics.throwParameterIsNullException("parentContext");
            throw null;
        }
        if (block == null) {
            Intrinsics.throwParameterIsNullException("block");
            throw null;
        }
        this.block = block;
    }

    @Override
    public void start() {
        Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block = this.block;
        if (block == null) {
            throw new IllegalStateException("Already started".toString());
        }
        // Clearing the field before launching makes any later start() throw, including one called
        // from inside the block, and drops this object's reference to the block.
        this.block = null;

        // Launches the local copy captured above, because the field is already null.
        CharUtils.startCoroutine(block, this, this);
    }
}
