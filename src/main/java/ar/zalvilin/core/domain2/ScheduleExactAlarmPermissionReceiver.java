/*
 * Reacts only to the exact-alarm permission state change broadcast. It keeps the broadcast open
 * with goAsync and hands the pending result to a ScheduleExactAlarmBlock launched on GlobalScope.
 */
package ar.zalvilin.core.domain2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import unnamed.ScheduleExactAlarmBlock;

/**
 * Reacts to changes of the exact alarm permission state by running the
 * follow-up work asynchronously in a coroutine.
 */
public final class ScheduleExactAlarmPermissionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action returns before goAsync, so no broadcast is left
        // pending; Intrinsics.areEqual compares without failing when the action is null.
        if (!Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED")) {
            return;
        }

        final PendingResult pendingResult = goAsync();

        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ScheduleExactAlarmBlock(pendingResult, null, 1));
    }
}
