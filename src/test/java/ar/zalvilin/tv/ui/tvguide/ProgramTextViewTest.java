/*
 * Checks two drawing states of ProgramTextView under Robolectric: the inset its text takes when
 * the view is laid out starting inside its parent row's start padding, and the background paint's
 * colour once the view is pressed. Each test sets the app context holder first and builds its own
 * view.
 */
package ar.zalvilin.tv.ui.tvguide;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import ar.zalvilin.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProgramTextViewTest {

    @Test
    public void textOfAProgramStartedBeforeTheGridStaysInSight() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.setAppContext(app);
        FrameLayout row = new FrameLayout(app);
        // The row's visible content starts 40 px in; laying the program out from x = 10 below puts
        // its start 40 - 10 = 30 px before that point.
        row.setPaddingRelative(40, 0, 0, 0);
        ProgramTextView program = new ProgramTextView(app);
        row.addView(program);
        program.layout(10, 0, 300, 50);

        program.updateInsets(true);

        // The program starts 30 px before the row's visible start: its text is moved in by 30 px,
        // and with no status icon the end padding is the start inset.
        assertEquals(30, program.leftInset);
        assertEquals(ProgramTextView.startInset, program.getPaddingEnd());
    }

    @Test
    public void aPressedProgramTakesThePressedBackground() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.setAppContext(app);
        // Built on a context themed with Theme_App; the expected colour is still read from the
        // application's resources.
        ProgramTextView program = new ProgramTextView(new ContextThemeWrapper(app, R.style.Theme_App));

        program.setPressed(true);

        assertEquals(app.getColor(R.color.accent), program.backgroundPaint.getColor());
    }
}
