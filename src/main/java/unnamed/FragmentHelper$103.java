/*
 * Bundles four zero-argument actions on a FragmentHelper into one Function0, and actionId picks
 * which one runs. Actions 0 and 1 either update an overlay that is already visible in place, or
 * show it with false or true. Action 2 seeks to position 0 and action 3 calls resetPlayback. Each
 * action returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentHelper$103 extends Lambda implements Function0 {
    /**
     * This is fixed in the constructor and chooses the branch of invoke.
     */
    public final int actionId;
    /**
     * The field is stored as Object and cast to FragmentHelper in every branch, so any other type
     * fails with ClassCastException.
     */
    public final Object receiver;

    public FragmentHelper$103(int actionId, Object receiver) {
        super(0);
        this.actionId = actionId;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // A visible overlay only gets its flag set, and applyOverlayState must follow for
                // the change to take effect. A hidden overlay goes through showOverlay$default
                // instead.
                if (FragmentHelper.isOverlayVisible((FragmentHelper) this.receiver)) {
                    ((FragmentHelper) this.receiver).setOverlayVisible(false);
                    ((FragmentHelper) this.receiver).applyOverlayState();
                } else {
                    FragmentHelper.showOverlay$default((FragmentHelper) this.receiver, false, false, 2);
                }
                return Unit.INSTANCE;
            case 1:
                if (FragmentHelper.isOverlayVisible((FragmentHelper) this.receiver)) {
                    ((FragmentHelper) this.receiver).setOverlayVisible(true);
                    ((FragmentHelper) this.receiver).applyOverlayState();
                } else {
                    FragmentHelper.showOverlay$default((FragmentHelper) this.receiver, true, false, 2);
                }
                return Unit.INSTANCE;
            case 2:
                FragmentHelper.seekTo((FragmentHelper) this.receiver, 0L);
                return Unit.INSTANCE;
            case 3:
                FragmentHelper.resetPlayback((FragmentHelper) this.receiver);
                return Unit.INSTANCE;
            default:
                // Any actionId outside 0 to 3 lands here, and throwing null raises a
                // NullPointerException.
                throw null;
        }
    }
}
