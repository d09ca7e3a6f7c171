package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;

/**
 * Receives the changed ConstraintWidgetContainer node each time a change is reported.
 */
public interface PlaybackListener {
    void onChanged(ConstraintWidgetContainer dependencyNode);
}
