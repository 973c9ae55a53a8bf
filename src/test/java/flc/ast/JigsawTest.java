/*
 * Tests the jigsaw screen, which takes its input paths from the static
 * JigsawPuzzleActivity.sPicList and loads the bitmaps asynchronously. The first test picks the
 * second of ten layouts and saves, then checks the colours and where the first two pictures sit.
 * It then opens a second screen on the same pictures, switches to the join on tab 1, checks its
 * size and saves again, giving two works. The second test puts an undecodable file in the middle
 * and checks that the join's height leaves it out.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import flc.ast.activity.JigsawPuzzleActivity;

@RunWith(RobolectricTestRunner.class)
public class JigsawTest {

    @Test
    public void layoutThenVerticalJoinAreSaved() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // Writes a 100x200 red, a 200x100 green and a 50x50 blue picture. sPicList is static, so
        // it must be set before the activity is built and it carries over to the second activity
        // below.
        JigsawPuzzleActivity.sPicList = Arrays.asList(
                TestSupport.writePicture(dir, "r.png", Color.RED, 100, 200),
                TestSupport.writePicture(dir, "g.png", Color.GREEN, 200, 100),
                TestSupport.writePicture(dir, "b.png", Color.BLUE, 50, 50));

        JigsawPuzzleActivity first = Robolectric.buildActivity(JigsawPuzzleActivity.class).setup().visible().get();
        // Bitmaps load off the main thread; the layouts are used only once all three are in.
        assertTrue(TestSupport.idleUntil(() -> JigsawPuzzleActivity.getBmpList(first).size() == 3));
        RecyclerView list = first.mDataBinding.rvPuzzle;
        // Ten layouts are offered for three pictures, and position 1 is the second layout.
        assertEquals(10, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestSupport.tap(first.mDataBinding.ivSave);
        assertTrue(TestSupport.idleUntil(first::isFinishing));
        File[] works = TestSupport.works();
        assertEquals(1, works.length);
        Bitmap saved = BitmapFactory.decodeFile(works[0].getPath());
        assertTrue(TestSupport.hasColor(saved, Color.RED));
        // The second layout puts the first picture on the left half, the second top right.
        assertTrue(TestSupport.hasColor(Bitmap.createBitmap(saved, saved.getWidth() * 3 / 4, saved.getHeight() / 4, 1, 1), Color.GREEN));
        assertTrue(TestSupport.hasColor(saved, Color.BLUE));

        JigsawPuzzleActivity second = Robolectric.buildActivity(JigsawPuzzleActivity.class).setup().visible().get();
        // Moves the main looper clock on by 600 ms, so delayed work posted while starting runs
        // before the tab switch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        second.mDataBinding.tabLayout.getTabAt(1).select();
        // The join is computed asynchronously; getSHeight stays 0 until it has been.
        assertTrue(TestSupport.idleUntil(() -> second.mDataBinding.scaleImageView.getSHeight() > 0));
        // Common width 100: 100x200, 200x100 -> 100x50, 50x50 -> 100x100.
        assertEquals(100, second.mDataBinding.scaleImageView.getSWidth());
        assertEquals(350, second.mDataBinding.scaleImageView.getSHeight());
        TestSupport.tap(second.mDataBinding.ivSave);
        assertTrue(TestSupport.idleUntil(second::isFinishing));
        // The first save's file is still there, so the second save brings the count to 2, and both
        // must decode as images.
        assertEquals(2, TestSupport.works().length);
        for (File f : TestSupport.works()) assertNotNull(BitmapFactory.decodeFile(f.getPath()));
    }

    @Test
    public void aPictureThatCannotBeDecodedIsLeftOut() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        JigsawPuzzleActivity.sPicList = Arrays.asList(
                TestSupport.writePicture(dir, "r.png", Color.RED, 100, 200), TestSupport.writeUndecodable(dir),
                TestSupport.writePicture(dir, "b.png", Color.BLUE, 50, 50));
        JigsawPuzzleActivity activity = Robolectric.buildActivity(JigsawPuzzleActivity.class).setup().visible().get();
        // The bitmap list still reaches three entries with the undecodable file in it.
        assertTrue(TestSupport.idleUntil(() -> JigsawPuzzleActivity.getBmpList(activity).size() == 3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.mDataBinding.tabLayout.getTabAt(1).select();
        assertTrue(TestSupport.idleUntil(() -> activity.mDataBinding.scaleImageView.getSHeight() > 0));
        // 300 is 200 for the 100x200 red picture plus 100 for the 50x50 blue one scaled to width
        // 100; the undecodable entry adds no height.
        assertEquals(300, activity.mDataBinding.scaleImageView.getSHeight());
    }
}
