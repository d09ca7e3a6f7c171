/*
 * Schedules u579 work items by starting a service with an intent for each item. One overload sends
 * an intent from u99a.ؠ for each item, logging its ֏ value through u645 first. The String overload
 * sends an intent from u99a.ހ for a single work spec id.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class SystemAlarmScheduler implements u910
{

	public static final String TAG = u645.֏("SystemAlarmScheduler");
	public final Context context;

	public SystemAlarmScheduler(Context context)
	{
		// Only the application context is kept, so the scheduler does not hold on to a
		// shorter-lived context that was passed in.
		this.context = context.getApplicationContext();
	}

	@Override
	public void ֏(u579... workSpecs)
	{
		u579[] specs = workSpecs;
		int count = workSpecs.length;

		// Each item gets its own startService call in array order; an empty array starts nothing.
		for(int index = 0; index < count; ++index)
		{
			u579 workSpec = specs[index];
			u645.֏().֏(TAG, String.format("Scheduling work with workSpecId %s", workSpec.֏));
			Intent intent = u99a.ؠ(this.context, workSpec.֏);
			this.context.startService(intent);
		}

	}

	@Override
	public void ֏(String workSpecId)
	{
		Intent intent = u99a.ހ(this.context, workSpecId);
		this.context.startService(intent);
	}
}
