/*
 * Relays every ListUpdateCallback event to the matching notify call on the wrapped
 * RecyclerView.Adapter, with positions, counts and payloads passed through unchanged, so reported
 * list changes become range-level adapter notifications.
 */
package unnamed;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

public final class AdapterUpdateForwarder implements ListUpdateCallback {
	public final RecyclerView.Adapter observer;

	public AdapterUpdateForwarder(RecyclerView.Adapter observer) {
		this.observer = observer;
	}
	@Override
	public void onInserted(int position, int count) {
		this.observer.notifyItemRangeInserted(position, count);
	}
	@Override
	public void onRemoved(int position, int count) {
		this.observer.notifyItemRangeRemoved(position, count);
	}
	@Override
	public void onMoved(int fromPosition, int toPosition) {
		// A move carries no count, so it maps to the single-item notifyItemMoved.
		this.observer.notifyItemMoved(fromPosition, toPosition);
	}
	@Override
	public void onChanged(int position, int count, Object payloadz) {
		this.observer.notifyItemRangeChanged(position, count, payloadz);
	}
}
