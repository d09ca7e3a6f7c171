/*
 * Replays a batch of queued animations on the owning AnimationHost, in list order. Each entry's
 * view, property, start value, end value and duration go to animate. Afterwards the batch is
 * emptied and removed from the host's deferredOperations.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class DeferredOperationRunner
	implements Runnable
{
	public final AnimationHost owner;
	public final ArrayList<AnimationHost.PendingAnimation> pendingOperations;
	
	public DeferredOperationRunner(AnimationHost paramAnimationHost, ArrayList<AnimationHost.PendingAnimation> paramArrayList)
	{
		this.owner = paramAnimationHost;
		this.pendingOperations = paramArrayList;
	}
	
	@Override
	public void run()
	{
		// The ArrayList iterator is fail-fast. If animate adds to or removes from this same list,
		// next throws ConcurrentModificationException.
		Iterator localIterator = this.pendingOperations.iterator();
		while (localIterator.hasNext())
		{
			AnimationHost.PendingAnimation localPendingAnimation = (AnimationHost.PendingAnimation)localIterator.next();
			this.owner.animate(localPendingAnimation.view, localPendingAnimation.property, localPendingAnimation.startValue, localPendingAnimation.endValue, localPendingAnimation.duration);
		}
		this.pendingOperations.clear();
		this.owner.deferredOperations.remove(this.pendingOperations);
	}
}
