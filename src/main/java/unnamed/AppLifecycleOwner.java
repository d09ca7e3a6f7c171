/*
 * Turns one Application's activity callbacks into a single process-wide Lifecycle, held in a
 * LifecycleRegistry. register must run first: it creates the Handler, sends ON_CREATE and hooks
 * the callbacks that move startedCount and resumedCount. ON_START and ON_RESUME go out when a
 * count rises from zero. ON_PAUSE waits 700 ms on the Handler after resumedCount reaches zero, and
 * ON_STOP follows only after that pause, so a quick hand-off between activities emits nothing.
 * pauseSent and stopSent record which of those events was sent last, and they gate the matching
 * start and resume.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class AppLifecycleOwner implements LifecycleOwner
{
	/**
	 * The shared owner that get() returns, so all callers observe the same registry.
	 */
	public static final AppLifecycleOwner INSTANCE = new AppLifecycleOwner();
	/**
	 * Counts the activities between onActivityStarted and onActivityStopped; only its step from 0
	 * to 1 can send ON_START.
	 */
	public int startedCount;
	/**
	 * Counts the activities between onActivityResumed and onActivityPaused; only its step from 0
	 * to 1 can send ON_RESUME or cancel a waiting pause.
	 */
	public int resumedCount;
	/**
	 * Stays null until register creates it, and register also installs the only callbacks shown
	 * that use it.
	 */
	public Handler handler;
	public final LifecycleRegistry registry;
	public Runnable delayedPauseRunnable;
	public boolean pauseSent;
	public boolean stopSent;

	@Override
	public Lifecycle getLifecycle()
	{
		return this.registry;
	}

	public static LifecycleOwner get()
	{
		return INSTANCE;
	}

	/** The first started activity sends ON_START, unless it was never stopped. */
	public void activityStarted()
	{
		++this.startedCount;
		if(this.startedCount == 1 && this.stopSent)
		{
			this.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
			this.stopSent = false;
		}
	}

	/** The first resumed activity sends ON_RESUME, or cancels a pause still waiting. */
	public void activityResumed()
	{
		++this.resumedCount;
		if(this.resumedCount == 1)
		{
			if(this.pauseSent)
			{
				this.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
				this.pauseSent = false;
			}
			else
			{
				// pauseSent is false here because the last activity paused less than 700 ms ago.
				// Cancelling the waiting runnable keeps a pause and a resume from being reported
				// for that short gap.
				this.handler.removeCallbacks(this.delayedPauseRunnable);
			}
		}
	}

	public void dispatchStopIfNeeded()
	{
		// ON_STOP only follows a pause that was already sent. While the pause is still waiting,
		// the delayed runnable sends ON_STOP itself right after ON_PAUSE, which keeps pause before
		// stop.
		if(this.startedCount == 0 && this.pauseSent)
		{
			this.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
			this.stopSent = true;
		}
	}

	public AppLifecycleOwner()
	{

		this.startedCount = 0;
		this.resumedCount = 0;
		// Starting in the paused and stopped state is what lets the first activity to start and
		// resume send ON_START and ON_RESUME.
		this.pauseSent = true;
		this.stopSent = true;
		this.registry = new LifecycleRegistry(this);

		this.delayedPauseRunnable = new Runnable()
		{

			@Override
			public void run()
			{
				// Example: activity A pauses, so resumedCount is 0 and this runnable is posted. If
				// B resumes within 700 ms, the runnable is removed. Otherwise it runs with
				// resumedCount 0, sends ON_PAUSE, and then sends ON_STOP if startedCount is also
				// 0.
				if(resumedCount == 0)
				{
					pauseSent = true;
					registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
				}
				if(startedCount == 0 && pauseSent)
				{
					registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
					stopSent = true;
				}
			}
		};
	}

	public void register(Context context)
	{
		// The no-argument Handler binds to the calling thread's Looper, so register must be called
		// on a thread that has one.
		this.handler = new Handler();
		this.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
		Application application = (Application)context.getApplicationContext();
		application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks()
		{
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState)
			{
			}

			// The library hears starts and resumes through its ReportFragment, whose hook is not
			// public; the activity callbacks report the same moments.
			@Override
			public void onActivityStarted(Activity activity)
			{
				activityStarted();
			}

			@Override
			public void onActivityResumed(Activity activity)
			{
				activityResumed();
			}

			@Override
			public void onActivityPaused(Activity activity)
			{
				--resumedCount;
				// Waiting before the pause covers the case where one activity pauses and another
				// resumes shortly after.
				if(resumedCount == 0) handler.postDelayed(delayedPauseRunnable, 700L);
			}

			@Override
			public void onActivityStopped(Activity activity)
			{
				// If the delayed pause has not run yet, nothing is sent here and the runnable
				// sends the stop later.
				--startedCount;
				dispatchStopIfNeeded();
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState)
			{
			}

			@Override
			public void onActivityDestroyed(Activity activity)
			{
			}
		});
	}
}
