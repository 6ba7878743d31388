/*
 * Checks small utilities: posting and cancelling main-thread blocks, a text-size span, colour
 * alpha helpers, saving, reading and age-filtered deletion of files, time formatting, day
 * comparison, a default for negative numbers, and permission dialog texts. Each test is
 * independent, and all file work stays in a temporary folder.
 */
package com.didi.sdk.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.SpannableString;
import android.text.TextPaint;

import com.didi.sdk.foundation.permission.HHPermissionConstants;
import com.didi.sdk.the_one_executors.ExecutorUtilsKtKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import span.ScaleSpan;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A field rather than a local, because the lambda in the first test must change it.
     */
    private int runs;

    @Test
    public void removeBlockFromMainCancelsThePostedBlock() {
        Function0<Unit> block = () -> { runs++; return Unit.INSTANCE; };
        SchedulersKtKt.postBlockToMain(block, 100L);
        // Removal matches the same Function0 instance that was posted, so the 100 ms block never
        // runs, even when the looper is advanced by 200 ms.
        SchedulersKtKt.removeBlockFromMain(block);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(0, runs);
        // Posting again with no delay shows that the block itself works, so the zero above comes
        // from the removal.
        SchedulersKtKt.postBlockToMain(block, 0L);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs);
    }

    @Test
    public void spanScaleSetsTextSizeAndColorAlphaClamps() {
        SpannableString text = SpanUtilsKt.setSpanScale(new SpannableString("¥12"), 0, 1, 30f);
        ScaleSpan[] spans = text.getSpans(0, 1, ScaleSpan.class);
        TextPaint paint = new TextPaint();
        spans[0].updateDrawState(paint);
        assertEquals(30f, paint.getTextSize(), 0f);
        assertTrue(SpanUtilsKt.isTextEmpty(""));
        // Alpha 0xff times 0.5 is 127.5, kept as 0x7f, so the fraction is truncated; an alpha of
        // 300 is clamped to 0xff.
        assertEquals(0x7f112233, ColorAlpha.withAlphaFraction(0xff112233, 0.5f));
        assertEquals(0xff112233, ColorAlpha.withAlpha(0x00112233, 300));
    }

    @Test
    public void filesAreSavedReadAndDeletedByAge() throws Exception {
        File file = new File(folder.getRoot(), "a.txt");
        assertTrue(IOUtil.File2.saveBytes("第一行\nline2".getBytes(StandardCharsets.UTF_8), file.getPath()));
        assertEquals("第一行\nline2", IOUtil.readTextFile(file.getPath()).trim());
        // Saving into a directory that does not exist returns false instead of creating the
        // directory.
        assertFalse(IOUtil.File2.saveBytes(new byte[1], new File(folder.getRoot(), "no/dir/b").getPath()));
        // The predicate gets each file's modification time. No time is negative, so nothing is
        // deleted here; every real time is positive, so the second call deletes the file.
        IOUtil.File2.deleteRecursively(folder.getRoot(), modified -> modified < 0);
        assertTrue(file.exists());
        IOUtil.File2.deleteRecursively(folder.getRoot(), modified -> modified > 0);
        assertFalse(file.exists());
    }

    @Test
    public void timeAndNumberRules() {
        // 150000 ms is 150 s, shown as 2 minutes 30 seconds with zero padding.
        assertEquals("02:30", TimeUtil.formatMinutesSeconds(150_000));
        // 2024-01-01 15:59 UTC is 23:59 in GMT+8; an hour later is the next day there.
        assertTrue(TimeUtil.isSameDay(1704124740000L, 1704124740000L - 3_600_000));
        assertFalse(TimeUtil.isSameDay(1704124740000L, 1704124740000L + 3_600_000));
        // A negative number is replaced by the default 5, while zero is kept as it is.
        assertEquals(5, ExecutorUtilsKtKt.safeNumLargeThan0(-1, 5));
        assertEquals(0L, ExecutorUtilsKtKt.safeNumLargeThan0(0L, 5L));
    }

    @Test
    public void permissionTextsCarryTheAppName() {
        assertTrue(HHPermissionConstants.micPermissionWindowTitle().contains("麦克风"));
        assertTrue(HHPermissionConstants.notificationPermissionWindowContent().contains("HH Driver"));
    }
}
