package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

/**
 * Holds one shared lifecycle for the whole application, driven by activity callbacks registered in
 * register.
 */
public class AppLifecycleOwner implements LifecycleProvider
{
	public static final AppLifecycleOwner INSTANCE = new AppLifecycleOwner();
	public int startedCount;
	public int resumedCount;
	public Handler handler;
	public final ua99 registry;
	public Runnable delayedPauseRunnable;
	public boolean pauseSent;
	public boolean stopSent;
	public u7e7.u58f lifecycleDispatcher;

	@Override
	public u3f3 getLifecycle()
	{
		return this.registry;
	}

	/**
	 * ON_STOP is sent only once no activity is counted as started and a pause has already been
	 * sent.
	 */
	public void dispatchStopIfNeeded()
	{
		if(this.startedCount == 0 && this.pauseSent)
		{
			this.registry.֏(u3f3.u58f.ON_STOP);
			this.stopSent = true;
		}
	}

	public AppLifecycleOwner()
	{

		this.startedCount = 0;
		this.resumedCount = 0;
		// Both flags start true, so nothing dispatches a pause or stop before an activity runs.
		this.pauseSent = true;
		this.stopSent = true;
		this.registry = new ua99(this);

		// The runnable re-reads the counts when it runs, so a resume within the delay suppresses
		// ON_PAUSE.
		this.delayedPauseRunnable = new Runnable()
		{

			@Override
			public void run()
			{
				if(resumedCount == 0)
				{
					pauseSent = true;
					registry.֏(u3f3.u58f.ON_PAUSE);
				}
				if(startedCount == 0 && pauseSent)
				{
					registry.֏(u3f3.u58f.ON_STOP);
					stopSent = true;
				}
			}
		};

		this.lifecycleDispatcher = new u7e7.u58f()
		{};
	}

	public void register(Context context)
	{
		// The no-argument Handler binds to the calling thread's Looper, so register must run on
		// such a thread.
		this.handler = new Handler();
		this.registry.֏(u3f3.u58f.ON_CREATE);
		Application application = (Application)context.getApplicationContext();
		application.registerActivityLifecycleCallbacks(new u571()
		{
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState)
			{
				u7e7 reportFragment = u7e7.֏(activity);
				reportFragment.ރ = lifecycleDispatcher;
			}

			@Override
			public void onActivityPaused(Activity activity)
			{
				--resumedCount;
				// The pause waits 700 ms, so a quick switch between activities emits no pause.
				if(resumedCount == 0) handler.postDelayed(delayedPauseRunnable, 700L);
			}

			@Override
			public void onActivityStopped(Activity activity)
			{
				--startedCount;
				dispatchStopIfNeeded();
			}
		});
	}
}
