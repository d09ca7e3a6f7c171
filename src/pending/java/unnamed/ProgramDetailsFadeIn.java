/*
 * Applies a saved program-details state to a FragmentHelper, then fades the current-program text
 * in the control panel to full opacity over 150 ms, using a hardware layer while it animates.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class ProgramDetailsFadeIn implements Runnable {
    public final FragmentHelper host;
    public final FragmentHelper.ProgramDetails state;

    @Override
    public final void run() {
        // When host.mView is null the runnable does nothing, so a post that runs after the view is
        // gone leaves both state and views untouched.
        if (this.host.mView == null) {
            return;
        }
        FragmentHelper.applyState(this.host, this.state);
        View findViewById = this.host.findViewById(R.id.controlPanel);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "controlPanel");
        ((TextView) findViewById.findViewById(R.id.tvCurrentProgramDetails)).animate().alpha(1).setDuration(150).withLayer();
    }

    public ProgramDetailsFadeIn(FragmentHelper host, FragmentHelper.ProgramDetails state) {
        this.host = host;
        this.state = state;
    }
}
