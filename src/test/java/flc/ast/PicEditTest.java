/*
 * Tests the picture editor, which takes its input through static fields set by open rather than
 * through intent extras. open writes a solid picture, sets the path, mode 0 and isFromResources
 * false, then builds the activity; shown reads the bitmap the editor shows. The first test applies
 * an item from tab 2 and a sticker from tab 5, saves, and checks the new work's pixels. The second
 * test crops a picture larger than the view to a square and checks that the saved work has no
 * dimmed pixels.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import flc.ast.activity.PicEditActivity;

@RunWith(RobolectricTestRunner.class)
public class PicEditTest {

    /**
     * The file is rewritten under cache/in each time and the statics are overwritten, so each call
     * starts from its own picture whatever an earlier test left.
     */
    private static PicEditActivity open(int color, int width, int height) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in");
        PicEditActivity.sFilePath = TestSupport.writePicture(dir, "in.png", color, width, height);
        PicEditActivity.sMode = 0;
        PicEditActivity.isFromResources = false;
        return Robolectric.buildActivity(PicEditActivity.class).setup().visible().get();
    }

    static Bitmap shown(PicEditActivity activity) {
        // Throws ClassCastException if ivImage holds anything other than a BitmapDrawable.
        return ((BitmapDrawable) activity.mDataBinding.ivImage.getDrawable()).getBitmap();
    }

    @Test
    public void filterAndStickerAreSavedAsNewWork() throws Exception {
        int input = Color.rgb(40, 160, 220);
        PicEditActivity activity = open(input, 300, 200);

        activity.mDataBinding.tabLayout.getTabAt(2).select();
        TestSupport.tapItem(activity.mDataBinding.rvList, 2, 0);
        // The change is applied asynchronously; the test waits until pixel (5, 5) no longer has
        // the input colour.
        assertTrue(TestSupport.idleUntil(() -> shown(activity).getPixel(5, 5) != input));
        activity.mDataBinding.tabLayout.getTabAt(5).select();
        TestSupport.tapItem(activity.mDataBinding.rvList, 0, 0);
        // A single tap must add exactly one entry to stickerMap.
        assertEquals(1, activity.mDataBinding.stickerView.stickerMap.size());

        TestSupport.tap(activity.mDataBinding.ivSave);
        assertTrue(TestSupport.idleUntil(activity::isFinishing));
        File[] works = TestSupport.works();
        assertEquals(1, works.length);
        Bitmap saved = BitmapFactory.decodeFile(works[0].getPath());
        assertNotNull(saved);
        // One pixel is taken near the left edge and one at the centre, where the sticker is
        // expected.
        int edge = saved.getPixel(30, saved.getHeight() / 2);
        int center = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        assertFalse(TestSupport.hasColor(saved, input));
        // The input has red 40 and blue 220; after the change the edge must have red and blue
        // within 4 of each other.
        assertEquals(Color.red(edge), Color.blue(edge), 4);
        // A red difference of more than 40 shows the centre pixel is not picture background.
        assertTrue(Math.abs(Color.red(center) - Color.red(edge)) > 40);
    }

    @Test
    public void cropOfPictureLargerThanViewTakesChosenRatio() throws Exception {
        PicEditActivity activity = open(Color.RED, 1200, 800);
        // The list item at position 1 is expected to give a square crop, as the width and height
        // check below shows.
        TestSupport.tapItem(activity.mDataBinding.rvList, 1, 0);
        TestSupport.tap(activity.mDataBinding.cropLayout);
        // The crop lands asynchronously; a shown width below 1200 means the cropped bitmap has
        // replaced the input.
        assertTrue(TestSupport.idleUntil(() -> shown(activity).getWidth() < 1200));
        assertEquals(shown(activity).getHeight(), shown(activity).getWidth(), 1);

        // Saved from the crop tab, the file holds the picture without the crop view's dimming.
        TestSupport.tap(activity.mDataBinding.ivSave);
        assertTrue(TestSupport.idleUntil(activity::isFinishing));
        Bitmap saved = BitmapFactory.decodeFile(TestSupport.works()[0].getPath());
        assertTrue(TestSupport.hasColor(saved, Color.RED));
        // rgb(102, 0, 0) is pure red at 40% (255 × 0.4 = 102), the colour a dimming overlay would
        // give it.
        assertFalse(TestSupport.hasColor(saved, Color.rgb(102, 0, 0)));
    }
}
