/*
 * Keeps, per view holder, a pooled record holding pre and post ItemHolderInfo and a disappeared
 * mark. The add and mark methods create a record on first use. popInfo hands back one info at a
 * time and returns the record to the pool once neither info is left. removeHolder drops the holder
 * from both maps. The pool is static, so every tracker shares it.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;

public class AnimationInfoTracker {

	public final SimpleArrayMap<RecyclerView.ViewHolder, InfoRecord> infoMap = new SimpleArrayMap<>();
	public final LongObjectMap<RecyclerView.ViewHolder> disappearingHolders = new LongObjectMap<>();

	public void clear() {
		infoMap.clear();
		disappearingHolders.clear();
	}

	public void addPreInfo(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo) {
		InfoRecord record = infoMap.getOrDefault(holder, null);
		if (record == null) {
			record = InfoRecord.obtain();
			infoMap.put(holder, record);
		}
		record.preInfo = preInfo;
		record.flags |= InfoRecord.FLAG_PRE;
	}

	public void addPostInfo(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
		InfoRecord record = infoMap.getOrDefault(holder, null);
		if (record == null) {
			record = InfoRecord.obtain();
			infoMap.put(holder, record);
		}
		record.postInfo = postInfo;
		record.flags |= InfoRecord.FLAG_POST;
	}

	public void markDisappeared(RecyclerView.ViewHolder holder) {
		InfoRecord record = infoMap.getOrDefault(holder, null);
		if (record == null) {
			record = InfoRecord.obtain();
			infoMap.put(holder, record);
		}
		record.flags |= InfoRecord.FLAG_DISAPPEARED;
	}

	public void unmarkDisappeared(RecyclerView.ViewHolder holder) {
		InfoRecord record = infoMap.getOrDefault(holder, null);
		if (record == null) {
			return;
		}
		// A holder with no record is left alone rather than given an empty record.
		record.flags &= ~InfoRecord.FLAG_DISAPPEARED;
	}

	public boolean isDisappeared(RecyclerView.ViewHolder holder) {
		InfoRecord record = infoMap.getOrDefault(holder, null);
		return ((record != null) && ((record.flags & InfoRecord.FLAG_DISAPPEARED) != 0));
	}

	public final RecyclerView.ItemAnimator.ItemHolderInfo popInfo(RecyclerView.ViewHolder holder, int flag) {
		final int index = infoMap.indexOfKey(holder);
		if (index < 0) {
			return null;
		}
		final InfoRecord record = infoMap.valueAt(index);
		// An unset flag yields null. A flag other than PRE or POST reaches the exception only when
		// the record carries that bit.
		if (record != null && ((record.flags & flag) != 0)) {
			record.flags &= ~flag;
			final RecyclerView.ItemAnimator.ItemHolderInfo info;
			if (flag == InfoRecord.FLAG_PRE) {
				info = record.preInfo;
			} else if (flag == InfoRecord.FLAG_POST) {
				info = record.postInfo;
			} else {
				throw new IllegalArgumentException("Must provide flag PRE or POST");
			}
			// 0xC is FLAG_PRE|FLAG_POST (4|8), so a set FLAG_DISAPPEARED (1) does not keep the
			// record. Example: flags 13 (8+4+1), popping PRE leaves 9 and POST is still held;
			// popping POST leaves 1, and the record is removed and recycled.
			if ((record.flags & 0xC) == 0) {
				infoMap.removeAt(index);
				InfoRecord.recycle(record);
			}
			return info;
		} else {
			return null;
		}
	}

	public void removeHolder(RecyclerView.ViewHolder holder) {
		if (disappearingHolders.gcPending) {
			disappearingHolders.gc();
		}
		for (int i = disappearingHolders.size - 1; i >= 0; --i) {
			if (holder == disappearingHolders.values[i]) {
				// only marks the slot as deleted; the map compacts itself later
				Object[] values = disappearingHolders.values;
				if (values[i] != LongObjectMap.DELETED) {
					values[i] = LongObjectMap.DELETED;
					disappearingHolders.gcPending = true;
				}
				break;
			}
		}
		InfoRecord record = infoMap.remove(holder);
		if (record != null) InfoRecord.recycle(record);
	}

	public void clearPool() {
		// Acquires until the pool is empty, so every pooled record is dropped.
		do {
		} while (InfoRecord.pool.acquire() != null);
	}

	public interface AnimationListener {
	}

	public static class InfoRecord {
		static final int FLAG_PRE = 1 << 2;
		static final int FLAG_POST = 1 << 3;
		static final int FLAG_DISAPPEARED = 1;
		/**
		 * Keeps up to 20 released records; obtain allocates a new InfoRecord when the pool is
		 * empty.
		 */
		public static Pools.Pool<InfoRecord> pool = new Pools.SimplePool<>(20);
		public int flags;
		public RecyclerView.ItemAnimator.ItemHolderInfo preInfo;
		public RecyclerView.ItemAnimator.ItemHolderInfo postInfo;

		public static InfoRecord obtain() {
			final InfoRecord record = pool.acquire();
			return record == null ? new InfoRecord() : record;
		}

		public static void recycle(InfoRecord info) {
			// Resetting keeps a reused record from carrying flags or infos from its previous
			// holder.
			info.flags = 0;
			info.preInfo = null;
			info.postInfo = null;
			pool.release(info);
		}
	}
}
