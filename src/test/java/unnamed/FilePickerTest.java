/*
 * Drives the TV file picker activity under Robolectric on a fixed tree in external storage: a
 * lists folder holding sports.m3u, plus news.m3u and notes.txt at the root. open() starts
 * FilePickerActivity with its Args extra and theme, and picker() finds the FilePickerFragment in
 * the content view. rows() waits for a listing that begins with a given title, because the listing
 * is made on another thread. The tests click rows through the fragment and then check the result
 * intent, the open folder and whether the activity is finishing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.leanback.widget.GuidedAction;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ar.zalvilin.tv.R;
import ar.zalvilin.tv.ui.filepicker.FilePickerActivity;

@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet.
@Config(application = android.app.Application.class, qualifiers = "television")
public class FilePickerTest {
    /**
     * The external storage directory Robolectric provides; the tests expect the picker to open
     * here and to come back here on back.
     */
    private File root;

    @Before
    public void setUp() throws Exception {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        root = Environment.getExternalStorageDirectory();
        // The folder is made before sports.m3u, since createNewFile throws when the parent is
        // missing; notes.txt exists so the extension filter has something to drop.
        new File(root, "lists").mkdirs();
        new File(root, "lists/sports.m3u").createNewFile();
        new File(root, "news.m3u").createNewFile();
        new File(root, "notes.txt").createNewFile();
    }

    private static FilePickerActivity open(boolean folderSelection, List<String> exts) {
        // The Args travel under this extra key; folderSelection and the extension list decide what
        // the listing shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilePickerActivity.class)
                .putExtra("ar.zalvilin.tv.Args", new FilePickerActivity.Args("Pick a playlist", folderSelection, exts));
        ActivityController<FilePickerActivity> controller = Robolectric.buildActivity(FilePickerActivity.class, intent);
        // The theme is set before setup() runs onCreate; the guided-step style is applied on top
        // with force true, so its attributes replace the app theme's.
        controller.get().setTheme(R.style.Theme_App);
        controller.get().getTheme().applyStyle(R.style.Theme_App_GuidedStep, true);
        controller.setup();
        // Runs whatever setup posted to the main looper before the caller looks for the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static FilePickerFragment picker(FilePickerActivity activity) {
        // The picker fragment is expected in android.R.id.content; the cast fails if anything else
        // is there.
        return (FilePickerFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** The rows once the listing (made on an IO thread) has arrived, with the given first title. */
    private static List<GuidedAction> rows(FilePickerFragment picker, String firstTitle) throws InterruptedException {
        // Up to 300 tries 10 ms apart, about three seconds; matching the first title rather than
        // any rows skips a listing left from the previous folder.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<GuidedAction> actions = picker.getActions();
            if (!actions.isEmpty() && firstTitle.equals(String.valueOf(actions.get(0).getTitle()))) {
                return actions;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no listing starting with " + firstTitle + ": " + picker.getActions());
    }

    private static String titles(List<GuidedAction> actions) {
        StringBuilder out = new StringBuilder();
        for (GuidedAction action : actions) {
            out.append(action.getTitle()).append(';');
        }
        return out.toString();
    }

    @Test
    public void pickingAnM3uFileReturnsItsPathAndCloses() throws Exception {
        FilePickerActivity activity = open(false, Arrays.asList("m3u", "m3u8"));
        FilePickerFragment picker = picker(activity);
        List<GuidedAction> actions = rows(picker, "lists");
        // notes.txt fails the extension filter and sports.m3u is inside lists, so the root shows
        // the folder and then news.m3u.
        assertEquals("lists;news.m3u;", titles(actions));

        // Row 1 is news.m3u; clicking a file sets RESULT_OK with its file Uri and finishes the
        // activity.
        picker.onGuidedActionClicked(actions.get(1));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Uri.fromFile(new File(root, "news.m3u")), shadowOf(activity).getResultIntent().getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFolderOpensInPlaceAndBackGoesUpBeforeClosing() throws Exception {
        FilePickerActivity activity = open(false, Arrays.asList("m3u"));
        FilePickerFragment picker = picker(activity);

        // Clicking the folder row opens it in the same picker, changing currentFolderPath and the
        // rows without finishing.
        picker.onGuidedActionClicked(rows(picker, "lists").get(0));
        assertEquals("sports.m3u;", titles(rows(picker, "sports.m3u")));
        assertEquals(new File(root, "lists").getAbsolutePath(), picker.currentFolderPath);
        assertFalse(activity.isFinishing());

        // Back first returns to the parent folder; only a second back, at the starting folder,
        // closes the activity.
        activity.onBackPressed();

        assertEquals(root.getAbsolutePath(), picker.currentFolderPath);
        assertEquals("lists;news.m3u;", titles(rows(picker, "lists")));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void folderSelectionChoosesTheOpenFolder() throws Exception {
        // Folder selection with no extensions lists folders only, so the root shows just lists.
        FilePickerActivity activity = open(true, Arrays.asList());
        FilePickerFragment picker = picker(activity);
        assertEquals("lists;", titles(rows(picker, "lists")));

        picker.onGuidedActionClicked(rows(picker, "lists").get(0));
        // lists holds only a file, so in folder selection it shows the empty-folder row.
        rows(picker, "This folder is empty");
        // The button action with id 0 chooses the folder that is open, which comes back as a file
        // Uri.
        picker.onGuidedActionClicked(picker.findButtonActionById(0L));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Uri.fromFile(new File(root, "lists")), shadowOf(activity).getResultIntent().getData());
    }

    @Test
    public void clickingTheEmptyFolderRowDoesNothing() throws Exception {
        FilePickerActivity activity = open(true, Arrays.asList());
        FilePickerFragment picker = picker(activity);
        picker.onGuidedActionClicked(rows(picker, "lists").get(0));

        // Clicking the empty-folder row neither changes the folder nor finishes the activity.
        picker.onGuidedActionClicked(rows(picker, "This folder is empty").get(0));

        assertEquals(new File(root, "lists").getAbsolutePath(), picker.currentFolderPath);
        assertFalse(activity.isFinishing());
    }
}
