/*
 * Tests the playlist name step: PlaylistNameActivity is started with an Args extra holding a name,
 * and the PlaylistNameStepFragment in its content container is checked directly. The step holds
 * one editable field with id 100 and two buttons with ids 0 and 1. Clicking button 0 returns the
 * trimmed name as the activity result and finishes; finishing the edit moves to button 0 only when
 * the name isn't blank.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.leanback.widget.GuidedAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import ar.zalvilin.tv.R;
import ar.zalvilin.tv.ui.settings.playlists.PlaylistNameActivity;

@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet.
@Config(application = android.app.Application.class, qualifiers = "television")
public class PlaylistNameStepTest {

    private static PlaylistNameActivity open(String name) {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaylistNameActivity.class)
                .putExtra("ar.zalvilin.tv.Args", new PlaylistNameActivity.Args(name));
        ActivityController<PlaylistNameActivity> controller = Robolectric.buildActivity(PlaylistNameActivity.class, intent);
        // The app theme with the guided step theme laid over it, as the step needs its attributes.
        controller.get().setTheme(R.style.Theme_App);
        controller.get().getTheme().applyStyle(R.style.Theme_App_GuidedStep, true);
        controller.setup();
        // Runs the pending main-thread work, so the step and its actions exist before it is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static PlaylistNameStepFragment step(PlaylistNameActivity activity) {
        return (PlaylistNameStepFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void theNameStepCreatesAnEditableNameFieldAndOkCancelButtons() {
        PlaylistNameStepFragment step = step(open("My list"));

        assertEquals(1, step.getActions().size());
        GuidedAction field = step.getActions().get(0);
        // The field's id is 100, and its title starts as the name passed in.
        assertEquals(100L, field.getId());
        assertEquals("My list", field.getTitle().toString());
        assertTrue(field.isEditable());
        assertEquals(2, step.getButtonActions().size());
        // The buttons are ordered with id 0 first and id 1 second.
        assertEquals(0L, step.getButtonActions().get(0).getId());
        assertEquals(1L, step.getButtonActions().get(1).getId());
    }

    @Test
    public void okReturnsTheTrimmedNameAndClosesTheScreen() {
        PlaylistNameActivity activity = open("My list");
        PlaylistNameStepFragment step = step(activity);
        // Surrounding spaces test the trim: "  News  " must come back as "News".
        step.findActionById(100L).setTitle("  News  ");

        step.onGuidedActionClicked(step.findButtonActionById(0L));

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("News", shadow.getResultIntent().getStringExtra("ar.zalvilin.tv.PlaylistName"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishingTheNameEditGoesToOkUnlessTheNameIsBlank() {
        PlaylistNameStepFragment step = step(open("My list"));
        GuidedAction field = step.findActionById(100L);

        field.setTitle("News");
        // A non-blank name moves on to button 0; for "   " ACTION_ID_CURRENT keeps the focus on
        // the field.
        assertEquals(0L, step.onGuidedActionEditedAndProceed(field));
        field.setTitle("   ");
        assertEquals(GuidedAction.ACTION_ID_CURRENT, step.onGuidedActionEditedAndProceed(field));
    }
}
