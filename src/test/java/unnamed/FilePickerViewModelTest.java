/*
 * Tests FilePickerViewModel's listing on a JUnit temporary folder. Building the model starts a
 * listing that arrives through the getFiles() LiveData, which firstListing() waits for, and
 * loadFiles() is also called directly. names() flattens the items to names, with a slash after
 * folders, so order and filtering are checked in one comparison.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FilePickerViewModelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private List<String> names(List<FileItem> items) {
        List<String> names = new ArrayList<>();
        for (FileItem item : items) {
            names.add(item.getName() + (item.isFolder() ? "/" : ""));
        }
        return names;
    }

    /** The listing the model starts when it is built arrives on the main thread. */
    private List<FileItem> firstListing(FilePickerViewModel viewModel) throws InterruptedException {
        // Sleeps and idles in turn for about two seconds at most; the value is delivered on the
        // main looper, and null is returned if it never arrives.
        for (int i = 0; i < 200 && viewModel.getFiles().getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewModel.getFiles().getValue();
    }

    @Test
    public void listsFoldersFirstThenTheFilesOfTheWantedTypesByName() throws Exception {
        folder.newFile("b.m3u");
        folder.newFile("A.M3U8");
        folder.newFile("notes.txt");
        folder.newFolder("zeta");
        folder.newFolder("Alpha");
        FilePickerViewModel viewModel = new FilePickerViewModel(folder.getRoot().getPath(), false, Arrays.asList("m3u", "m3u8"));

        List<FileItem> items = firstListing(viewModel);

        // Folders come first, then files, each sorted by name regardless of case (Alpha before
        // zeta, A.M3U8 before b.m3u); extensions match regardless of case, and notes.txt is
        // dropped.
        assertEquals(Arrays.asList("Alpha/", "zeta/", "A.M3U8", "b.m3u"), names(items));
        // getPath() gives the absolute path, and index 3 is b.m3u.
        assertEquals(new File(folder.getRoot(), "b.m3u").getAbsolutePath(), items.get(3).getPath());
    }

    @Test
    public void folderSelectionListsFoldersOnlyAndAMissingFolderNothing() throws Exception {
        folder.newFile("logo.png");
        folder.newFolder("logos");
        FilePickerViewModel viewModel = new FilePickerViewModel(folder.getRoot().getPath(), true, Collections.emptyList());

        assertEquals(Collections.singletonList("logos/"), names(firstListing(viewModel)));
        // A folder that does not exist yields an empty list rather than an error.
        assertEquals(Collections.emptyList(), viewModel.loadFiles(new File(folder.getRoot(), "gone").getPath(), false, Collections.emptyList()));
    }
}
