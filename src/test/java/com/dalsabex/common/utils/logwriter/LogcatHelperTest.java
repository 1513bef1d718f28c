/*
 * Tests LogcatHelper end to end on a temporary log directory. Capture is started and stopped
 * twice. Then file listing, recent-file selection and cleanup are checked on hand-made log files.
 * The shared static PATH_LOGCAT is pointed at the temporary folder before the helper is obtained.
 */
package com.dalsabex.common.utils.logwriter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogcatHelperTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static List<String> names(List<LogFileBean> beans) {
        List<String> names = new ArrayList<>();
        for (LogFileBean bean : beans) {
            names.add(bean.getFileName());
        }
        return names;
    }

    @Test
    public void capturesLogcatThenSearchesKeepsAndCleansFiles() throws Exception {
        LogcatHelper.PATH_LOGCAT = tmp.getRoot().getPath();
        LogcatHelper helper = LogcatHelper.getInstance();
        // Reference for each capture run: the new log file must begin with this same line.
        String firstLine = Files.readAllLines(Paths.get("stubs/logcat.txt"), StandardCharsets.UTF_8).get(0);
        // Logging starts again after a stop.
        for (int run = 0; run < 2; run++) {
            helper.start();
            assertTrue(helper.isRunning());
            File[] files = tmp.getRoot().listFiles();
            // Capture writes on another thread, so this polls up to 100 times at 50 ms, about 5 s,
            // until a non-empty file appears.
            for (int i = 0; i < 100 && (files.length == 0 || files[0].length() == 0); i++) {
                Thread.sleep(50);
                files = tmp.getRoot().listFiles();
            }
            assertEquals(1, files.length);
            // The name is "pid:", digits, an underscore, then 17 digits, as many as DateTimeUtil's
            // yyyyMMddHHmmssSSS pattern produces, and ".txt".
            assertTrue(files[0].getName().matches("pid:\\d+_\\d{17}\\.txt"));
            assertEquals(firstLine, Files.readAllLines(files[0].toPath(), StandardCharsets.UTF_8).get(0));
            helper.stop();
            assertFalse(helper.isRunning());
            // Deleting the file empties the folder again, so the second run's one-file check
            // holds.
            assertTrue(files[0].delete());
        }

        for (int i = 12; i >= 1; i--) {
            // Twelve log names are made in reverse order, plus a non-matching notes.txt. The
            // checks require searchLog to skip notes.txt and sort by the name's timestamp, oldest
            // first.
            assertTrue(new File(tmp.getRoot(), String.format("pid:7_201907%02d120000000.txt", i)).createNewFile());
        }
        assertTrue(new File(tmp.getRoot(), "notes.txt").createNewFile());
        List<String> found = names(LogcatHelper.searchLog());
        assertEquals(12, found.size());
        assertEquals("pid:7_20190701120000000.txt", found.get(0));
        assertEquals("pid:7_20190712120000000.txt", found.get(11));
        // getRecentLog(3) must return the last three entries of that ascending list, still oldest
        // first.
        assertEquals("[pid:7_20190710120000000.txt, pid:7_20190711120000000.txt, pid:7_20190712120000000.txt]",
                names(helper.getRecentLog(3)).toString());

        helper.cleanLog();
        // Cleanup may finish on another thread, so this waits up to about 5 s for at most
        // MAX_SAVE_SUM files to remain.
        for (int i = 0; i < 100 && LogcatHelper.searchLog().size() > helper.MAX_SAVE_SUM; i++) {
            Thread.sleep(50);
        }
        found = names(LogcatHelper.searchLog());
        // Of the 12 files, 10 remain and the first is the third-oldest, so cleanup removed the two
        // oldest.
        assertEquals(10, found.size());
        assertEquals("pid:7_20190703120000000.txt", found.get(0));
    }
}
