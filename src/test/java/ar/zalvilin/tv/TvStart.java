package ar.zalvilin.tv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on a TV with a D-pad: Robolectric creates the manifest's Application
 * (TvPlayerApplication), the launcher activity is started from its MAIN/LEANBACK_LAUNCHER intent,
 * and what the screen then shows is written to target/start/: screen.txt (the view tree) and
 * screen.png (drawn with Robolectric's native graphics). D-pad keys given in -Dstart.keys (names of
 * KeyEvent.KEYCODE_*, comma separated, e.g. DPAD_DOWN,DPAD_CENTER) are pressed before the screen is
 * written, so a run can move through the app's own screens (an activity a key starts takes the next keys).
 *
 * Run: mvn -o test -Dtest=TvStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(InstalledProvidersTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi-dpad")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TvStart {
    @Test
    public void startsAndShowsTheLauncherActivity() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TvPlayerApplication);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).isEmpty()
                ? null : launcher.setClassName(RuntimeEnvironment.getApplication(),
                        RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        assertTrue("no LEANBACK_LAUNCHER activity in the manifest", intent != null);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // A TV has no touch screen: views take the D-pad focus.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent).setup();
        Activity activity = controller.get();
        settle();

        String keys = System.getProperty("start.keys", "");
        for (String key : keys.split(",")) {
            if (key.trim().isEmpty()) {
                continue;
            }
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + key.trim());
            boolean handled = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            if (!handled) {
                moveFocus(activity.getWindow().getDecorView(), code);
            }
            settle();
            // An activity the key started comes to the front, and the next keys go to it.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> next = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
                activity = Robolectric.buildActivity(next, started).setup().get();
                settle();
            }
        }

        View root = activity.getWindow().getDecorView();
        File out = new File(System.getProperty("basedir", "."), "target/start");
        out.mkdirs();
        StringBuilder tree = new StringBuilder();
        tree.append(activity.getClass().getName()).append('\n');
        dump(root, "", tree);
        Files.write(new File(out, "screen.txt").toPath(), tree.toString().getBytes(StandardCharsets.UTF_8));

        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Screen written to " + out.getAbsolutePath() + " (screen.txt, screen.png)");
        System.out.print(tree);
    }

    /**
     * What the window does with an arrow key no view took (Robolectric has no input stages): the
     * focus moves that way, or to the first focusable view when none has it.
     */
    private static void moveFocus(View root, int code) {
        int direction;
        switch (code) {
            case KeyEvent.KEYCODE_DPAD_UP: direction = View.FOCUS_UP; break;
            case KeyEvent.KEYCODE_DPAD_DOWN: direction = View.FOCUS_DOWN; break;
            case KeyEvent.KEYCODE_DPAD_LEFT: direction = View.FOCUS_LEFT; break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: direction = View.FOCUS_RIGHT; break;
            default: return;
        }
        View focused = root.findFocus();
        if (focused == null) {
            java.util.ArrayList<View> focusables = root.getFocusables(View.FOCUS_FORWARD);
            if (!focusables.isEmpty()) {
                focusables.get(0).requestFocus();
            }
            return;
        }
        if (focused instanceof android.view.ViewGroup) {
            // A list that holds the focus itself hands it to its first row.
            java.util.ArrayList<View> inner = new java.util.ArrayList<>();
            ((android.view.ViewGroup) focused).addFocusables(inner, direction);
            inner.remove(focused);
            if (!inner.isEmpty()) {
                inner.get(0).requestFocus();
                return;
            }
        }
        View next = focused.focusSearch(direction);
        if (next != null) {
            next.requestFocus(direction);
        }
    }

    /** Runs what the main looper has, and gives background work (database, network) a moment. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void dump(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" #").append(view.getId());
            }
        }
        out.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view.getVisibility() != View.VISIBLE) {
            out.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        if (view.isFocused()) {
            out.append(" focused");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
