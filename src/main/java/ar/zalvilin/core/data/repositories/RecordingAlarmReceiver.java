/*
 * Receives the recording alarm broadcast and passes the intent and pending result to an AlarmBlock
 * launched on GlobalScope, so the work can continue after onReceive returns.
 */
package ar.zalvilin.core.data.repositories;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AlarmBlock;
import unnamed.AppSettings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;

/**
 * Handles the recording alarm broadcast asynchronously in a coroutine.
 */
public final class RecordingAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppSettings.INSTANCE.getClass();
        // Returning before goAsync means a null context or intent leaves no pending broadcast
        // open.
        if (context == null || intent == null) return;

        // goAsync has to be called inside onReceive; the result goes to the block so the broadcast
        // can be finished once the coroutine is done.
        final PendingResult pendingResult = goAsync();

        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new AlarmBlock(intent, pendingResult, null));
    }
}
