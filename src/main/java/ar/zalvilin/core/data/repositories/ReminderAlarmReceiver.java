/*
 * Receives the reminder alarm broadcast and hands the intent, pending result and context to an
 * AlarmBlock launched on GlobalScope, keeping the broadcast open through goAsync.
 */
package ar.zalvilin.core.data.repositories;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AlarmBlock;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;

/**
 * Handles the reminder alarm broadcast asynchronously in a coroutine.
 */
public final class ReminderAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returning here, before goAsync, leaves nothing pending when the input is incomplete.
        if (context == null || intent == null) return;

        final PendingResult pendingResult = goAsync();

        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new AlarmBlock(intent, pendingResult, context, null));
    }
}
