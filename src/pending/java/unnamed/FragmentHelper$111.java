/*
 * Groups ten zero-argument actions on a FragmentHelper into one Function0, and actionId chooses
 * which one runs. The actions cover theater and mini playback, showing or hiding controls,
 * enabling controls, opening the host menu, replaying the current player data, restarting a
 * refresh coroutine and switching channel with either flag. Each branch returns Unit.
 */
package unnamed;

import ar.zalvilin.tv.ui.MainActivity;
import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

public final class FragmentHelper$111 extends Lambda implements Function0 {
    /**
     * Fixed at construction, this picks the branch of invoke. Only 0 to 9 are handled.
     */
    public final int actionId;
    /**
     * The field is stored as Object and cast to FragmentHelper in every branch, so any other type
     * fails with ClassCastException.
     */
    public final Object receiver;

    public FragmentHelper$111(int actionId, Object receiver) {
        super(0);
        this.actionId = actionId;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                FragmentHelper.toggleTheater((FragmentHelper) this.receiver);
                return Unit.INSTANCE;
            case 1:
                FragmentHelper.requestMiniPlayback((FragmentHelper) this.receiver);
                return Unit.INSTANCE;
            case 2:
                // Controls are shown first, and only then is the overlay section switched to
                // ACTIONS.
                FragmentHelper.showControls$default((FragmentHelper) this.receiver, false, 1);
                ((FragmentHelper) this.receiver).setSection(FragmentHelper.OverlaySection.ACTIONS);
                return Unit.INSTANCE;
            case 3:
                FragmentHelper.hideControls$default((FragmentHelper) this.receiver, false, 1);
                return Unit.INSTANCE;
            case 4:
                FragmentHelper.setControlsEnabled((FragmentHelper) this.receiver, true);
                return Unit.INSTANCE;
            case 5:
                FragmentActivity activity = ((FragmentHelper) this.receiver).getActivity();
                MainActivity mainActivity = null;
                // The menu opens only when the host activity is a MainActivity. A null or
                // different activity leaves mainActivity null and makes this a no-op.
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                }
                if (mainActivity != null) {
                    mainActivity.openMenu();
                }
                return Unit.INSTANCE;
            case 6:
                PlayerViewModel.PlayerData playerData = (PlayerViewModel.PlayerData) FragmentHelper.getViewModel((FragmentHelper) this.receiver).getPlayerLiveData().getValue();
                // Playback starts only when the view model's player LiveData already holds a
                // value. A null value skips playGroup$default.
                if (playerData != null) {
                    FragmentHelper.playGroup$default((FragmentHelper) this.receiver, playerData, 0, false, 6);
                }
                return Unit.INSTANCE;
            case 7:
                FragmentHelper fragmentHelper = (FragmentHelper) this.receiver;
                // Any earlier refresh job is asked to cancel before a new RefreshCoroutine is
                // launched. refreshJob then refers only to the newest job.
                Job previousJob = fragmentHelper.refreshJob;
                if (previousJob != null) {
                    CharUtils.cancel(previousJob, null, 1, null);
                }
                fragmentHelper.refreshJob = CharUtils.launch$default(fragmentHelper, null, null, new RefreshCoroutine(fragmentHelper, null), 3, null);
                return Unit.INSTANCE;
            case 8:
                // Actions 8 and 9 differ only in the flag passed to switchChannel, false here and
                // true below.
                FragmentHelper.switchChannel((FragmentHelper) this.receiver, false);
                return Unit.INSTANCE;
            case 9:
                FragmentHelper.switchChannel((FragmentHelper) this.receiver, true);
                return Unit.INSTANCE;
            default:
                // Any actionId outside 0 to 9 lands here, and throwing null raises a
                // NullPointerException.
                throw null;
        }
    }
}
