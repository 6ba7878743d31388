/*
 * Checks the storage helpers on a real temporary directory. Three files of known sizes are
 * written, their tree size is summed, a bracketed name pattern deletes two of them, and a
 * recursive delete removes the directory itself.
 */
package app.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Test
    public void fileUtilsDeletesMatchingNamesAndSizesTree() throws Exception {
        File dir = Files.createTempDirectory("fileutils").toFile();
        Files.write(new File(dir, "a.log").toPath(), new byte[3]);
        Files.write(new File(dir, "b.log").toPath(), new byte[4]);
        Files.write(new File(dir, "keep.txt").toPath(), new byte[5]);
        // The sizes 3 + 4 + 5 give 12, so the directory entry is expected to add nothing to the
        // total.
        assertEquals(12, FileUtils.buildFileTree(dir, 1).getSize());
        // The file name acts as a pattern: [ab].log is expected to match a.log and b.log, which
        // leaves only keep.txt.
        FileUtils.deleteMatching(List.of(new File(dir, "[ab].log")));
        assertArrayEquals(new String[]{"keep.txt"}, dir.list());
        FileUtils.deleteRecursively(dir);
        assertFalse(dir.exists());
    }
}
