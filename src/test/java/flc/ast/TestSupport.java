package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Shared test steps: waiting for background jobs, writing pictures, tapping as a user does.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Idles the main looper until the condition holds; background jobs run meanwhile. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            seen();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    private static long latest;

    /**
     * Taps a view once the click guard's 500 ms have passed since any click so far. The clock
     * starts again with each test while the guard keeps its last click, so the wait counts from
     * the latest time any test has reached.
     */
    public static void tap(View view) {
        seen();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(latest + 600 - SystemClock.elapsedRealtime()));
        seen();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls to the item and lays the window out, then taps the list's item at position, or its child view childId. */
    public static void tapItem(RecyclerView list, int position, int childId) {
        list.scrollToPosition(position);
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        tap(childId == 0 ? item : item.findViewById(childId));
    }

    /** Taps the work at position; the viewer must get it as a readable content:// Uri. */
    public static void assertOpensWork(Activity from, RecyclerView list, int position) throws Exception {
        File work = (File) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(position);
        tapItem(list, position, 0);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("content", intent.getData().getScheme());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = from.getContentResolver().openInputStream(intent.getData())) {
            assertArrayEquals(Files.readAllBytes(work.toPath()), in.readAllBytes());
        }
    }

    private static void seen() {
        latest = Math.max(latest, SystemClock.elapsedRealtime());
    }

    /** Writes a solid-colour PNG picture and returns its path. */
    public static String writePicture(File dir, String name, int color, int width, int height) throws Exception {
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Writes a file named as a picture that no decoder can read, and returns its path. */
    public static String writeUndecodable(File dir) throws Exception {
        File file = new File(dir, "broken.png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file.getPath();
    }

    public static File worksDir() {
        return new File(PathUtils.getInternalAppFilesPath() + "/work/copy");
    }

    public static File[] works() {
        File[] files = worksDir().listFiles();
        return files == null ? new File[0] : files;
    }

    /** Whether some pixel of the bitmap is close to the colour. */
    public static boolean hasColor(Bitmap bitmap, int color) {
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                int p = bitmap.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(color)) < 40 && Math.abs(Color.green(p) - Color.green(color)) < 40
                        && Math.abs(Color.blue(p) - Color.blue(color)) < 40) {
                    return true;
                }
            }
        }
        return false;
    }
}
