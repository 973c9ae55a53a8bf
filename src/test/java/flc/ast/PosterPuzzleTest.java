/*
 * Tests the poster puzzle screen, which reads its input paths from the static
 * PosterPuzzleActivity.sPicList and loads the bitmaps asynchronously. The first test picks a frame
 * colour on tab 1 and a sticker on tab 2, saves, and checks the saved poster for both pictures,
 * the frame colour and the sticker at the centre. The second test starts with one undecodable file
 * and checks that, after the activity is recreated, the layout page still lists every two-picture
 * layout. clickItem finds a tab's page by its fragment tag, f0, f1 or f2, and taps an item in that
 * page's list.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.jigsaw.puzzle.PuzzleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;

import flc.ast.activity.PosterPuzzleActivity;

@RunWith(RobolectricTestRunner.class)
public class PosterPuzzleTest {

    @Test
    public void frameColourAndStickerAreSavedWithThePictures() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // Writes a 120x160 red and a 160x120 blue picture; sPicList must be set before the
        // activity is built.
        PosterPuzzleActivity.sPicList = Arrays.asList(
                TestSupport.writePicture(dir, "r.png", Color.RED, 120, 160),
                TestSupport.writePicture(dir, "b.png", Color.BLUE, 160, 120));
        PosterPuzzleActivity activity = Robolectric.buildActivity(PosterPuzzleActivity.class).setup().visible().get();
        assertTrue(TestSupport.idleUntil(() -> PosterPuzzleActivity.getBmpList(activity).size() == 2));

        activity.mDataBinding.tabLayout.getTabAt(1).select();
        clickItem(activity, "f1", 5); // frame colour #95D764
        activity.mDataBinding.tabLayout.getTabAt(2).select();
        clickItem(activity, "f2", 0); // sticker 1, #BF1D1D inside
        TestSupport.tap(activity.mDataBinding.ivSave);
        assertTrue(TestSupport.idleUntil(activity::isFinishing));

        File[] works = TestSupport.works();
        assertEquals(1, works.length);
        Bitmap saved = BitmapFactory.decodeFile(works[0].getPath());
        assertTrue(TestSupport.hasColor(saved, Color.RED));
        assertTrue(TestSupport.hasColor(saved, Color.BLUE));
        // The frame colour is #95D764 at full alpha, which matches ARGB pixels read back from the
        // decoded file.
        assertTrue(TestSupport.hasColor(saved, 0xFF95D764));
        // The sticker sits in the middle of the poster, over the line between the pictures.
        assertTrue(TestSupport.hasColor(Bitmap.createBitmap(saved, saved.getWidth() / 2, saved.getHeight() / 2, 1, 1), 0xFFBF1D1D));
    }

    @Test
    public void anUndecodablePictureLoadsEmptyAndTheLayoutsOutliveRecreation() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        PosterPuzzleActivity.sPicList = Arrays.asList(TestSupport.writeUndecodable(dir),
                TestSupport.writePicture(dir, "r.png", Color.RED, 120, 160));
        ActivityController<PosterPuzzleActivity> controller = Robolectric.buildActivity(PosterPuzzleActivity.class).setup().visible();
        // The undecodable file still takes an entry, so the list reaches size 2.
        assertTrue(TestSupport.idleUntil(() -> PosterPuzzleActivity.getBmpList(controller.get()).size() == 2));

        // recreate destroys the activity and builds a new one, so the pages below belong to the
        // new instance.
        PosterPuzzleActivity activity = controller.recreate().get();
        TestSupport.idleUntil(() -> true);
        RecyclerView layouts = activity.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.recyclerView);
        // The count must equal the library's number of layouts for two pictures, which shows the
        // page got its data back after recreation.
        assertEquals(PuzzleUtils.getPuzzleLayouts(2).size(), layouts.getAdapter().getItemCount());
    }

    /**
     * Throws NullPointerException if no fragment with pageTag exists yet or it has no view;
     * R.id.recyclerView is the list id looked up on each page.
     */
    private static void clickItem(PosterPuzzleActivity activity, String pageTag, int position) throws Exception {
        TestSupport.idleUntil(() -> true);
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag(pageTag);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        TestSupport.tapItem(list, position, 0);
    }
}
