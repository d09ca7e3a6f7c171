/*
 * Captures a constraint widget's bounds and, for each of its anchors, the target, margin, strength
 * and connection creator. update re-reads these values from a widget, matching entries by anchor
 * type. It neither adds nor removes entries, so the list keeps the anchors the constructor saw.
 */
package unnamed;

import java.util.ArrayList;
import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

public class ReferenceListSnapshot {

	public ArrayList<ReferenceEntry> entries;
	public int left, top, right, bottom;

	public ReferenceListSnapshot(ConstraintWidget widget) {
		entries = new ArrayList<>();
		left = widget.x;
		top = widget.y;
		right = widget.getRight();
		bottom = widget.getBottom();
		ArrayList<ConstraintAnchor> anchors = widget.getAnchors();
		int size = anchors.size();
		for (int i = 0; i < size; i++) {
			ConstraintAnchor a = anchors.get(i);
			entries.add(new ReferenceEntry(a));
		}
	}

	public void update(ConstraintWidget widget) {
		left = widget.x;
		top = widget.y;
		right = widget.getRight();
		bottom = widget.getBottom();
		int size = entries.size();
		for (int i = 0; i < size; i++) {
			ReferenceEntry entry = entries.get(i);
			entry.anchor = widget.findAnchor(entry.anchor.type);
			if (entry.anchor != null) {
				entry.referent = entry.anchor.target;
				entry.hash = entry.anchor.getMargin();
				entry.strength = entry.anchor.getStrength();
				entry.flags = entry.anchor.getConnectionCreator();
			} else {
				entry.referent = null;
				entry.hash = 0;
				entry.strength = ConstraintAnchor.Strength.STRONG;
				entry.flags = 0;
			}
		}
	}

	public static class ReferenceEntry {

		public ConstraintAnchor anchor;
		public ConstraintAnchor referent;
		public int hash;
		public ConstraintAnchor.Strength strength;
		public int flags;

		public ReferenceEntry(ConstraintAnchor anchor) {
			this.anchor = anchor;
			referent = anchor.target;
			hash = anchor.getMargin();
			// The constructor reads the strength and creator fields directly, while update goes
			// through their getters.
			strength = anchor.strength;
			flags = anchor.connectionCreator;
		}
	}
}
