/*
 * A Runnable that hands each view holder in a list back to u138 through ބ, then empties the list
 * and removes it from the recycler's މ collection. Each run drains the list it was built with.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public class RecycleViewHoldersTask implements Runnable
{
	public final u138 recycler;
	public final ArrayList viewHolders;

	public RecycleViewHoldersTask(u138 recycler, ArrayList viewHolders)
	{
		this.recycler = recycler;
		this.viewHolders = viewHolders;
	}

	@Override
	public void run()
	{
		Iterator iterator = this.viewHolders.iterator();

		while(iterator.hasNext())
		{
			// Each element is cast to RecyclerView.u79a, so the list must contain only that type.
			RecyclerView.u79a holder = (RecyclerView.u79a)iterator.next();
			this.recycler.ބ(holder);
		}

		// The list is cleared before it is removed from މ, so it is already empty when removed.
		this.viewHolders.clear();
		this.recycler.މ.remove(this.viewHolders);
	}
}
