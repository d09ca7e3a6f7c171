package ar.zalvilin.core.util;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import unnamed.DispatcherProvider;
import unnamed.CoroutineUtils;
import unnamed.ForegroundBlock;
import unnamed.IoDispatchers;
import unnamed.ResultContinuation;

/**
 * Base worker that runs a block under the IoDispatchers.main context. Subclasses supply their work
 * through performWork.
 */
public abstract class DelayedForegroundWorker extends CoroutineWorker {

    public DelayedForegroundWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public final Object doWork(Continuation continuation) {
        CoroutineDispatcher dispatcher = DispatcherProvider.dispatcher;
        return CoroutineUtils.withContext(IoDispatchers.main, new ForegroundBlock(this, null, 21), continuation);
    }

    /**
     * Subclass work runs in the given scope and reports its result through the continuation.
     */
    public abstract Object performWork(CoroutineScope scope, ResultContinuation continuation);

}
