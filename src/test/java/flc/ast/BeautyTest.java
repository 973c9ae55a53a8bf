/*
 * Robolectric tests that drive the beauty screen through its views and check what it shows and
 * what it writes. The first writes a striped picture, checks that saving before any change only
 * shows the adjust-first toast and writes no work, then moves the slider, waits for the processed
 * picture and checks that the saved work is smoothed. The second gives a file that cannot be
 * decoded and checks that moving the slider leaves no dialog showing. Each test sets the static
 * BeautyActivity.sFilePath before building the activity.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import flc.ast.activity.BeautyActivity;

/**
 * Runs the activity on the JVM with Android shadows, so toasts, dialogs and seek bar listeners can
 * be read back.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyTest {

    @Test
    public void saveNeedsAChangeThenSmoothingIsSaved() throws Exception {
        // Black and white stripes two pixels wide: smoothing turns them grey.
        Bitmap input = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(input);
        canvas.drawColor(Color.BLACK);
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        // White fills columns 2-3, 6-7 and so on up to 62-63, leaving 0-1, 4-5 and so on black; so
        // x=32 is black and x=34 is white.
        for (int x = 2; x < 64; x += 4) canvas.drawRect(x, 0, x + 2, 64, white);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "stripes.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the stripes reach the screen with exact black and white pixels.
            input.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BeautyActivity.sFilePath = file.getPath();
        BeautyActivity activity = Robolectric.buildActivity(BeautyActivity.class).setup().visible().get();
        // The save checks below need the picture on screen first.
        assertTrue(TestSupport.idleUntil(() -> activity.mDataBinding.imageView.getDrawable() != null));

        // Saving before any slider change must only warn.
        TestSupport.tap(activity.mDataBinding.ivSave);
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        ArrayList<View> found = new ArrayList<>();
        toast.getView().findViewsWithText(found, activity.getString(R.string.adjust_first), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
        // The refused save must not have written any work file.
        assertEquals(0, TestSupport.works().length);

        SeekBar seekBar = activity.mDataBinding.seekBar;
        // Kept so the wait below can tell when a processed drawable replaces this one.
        Drawable shown = activity.mDataBinding.imageView.getDrawable();
        seekBar.setProgress(300);
        // setProgress alone is no user release; calling onStopTrackingTouch on the registered
        // listener starts processing as a finished drag would.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertTrue(TestSupport.idleUntil(() -> activity.mDataBinding.imageView.getDrawable() != shown));
        TestSupport.tap(activity.mDataBinding.ivSave);
        // A successful save closes the screen.
        assertTrue(TestSupport.idleUntil(activity::isFinishing));
        File[] works = TestSupport.works();
        assertEquals(1, works.length);
        Bitmap saved = BitmapFactory.decodeFile(works[0].getPath());
        assertEquals(64, saved.getWidth());
        // p lies on a black column and q on a white one, per the stripe pattern above.
        int p = saved.getPixel(32, 32), q = saved.getPixel(34, 32);
        // Unchanged, p's red would be 0 and q's 255; smoothing mixes neighbours, so p must rise
        // above 60 and q fall below 195.
        assertTrue(Color.red(p) > 60 && Color.red(q) < 195);
    }

    @Test
    public void anUndecodablePictureIsNotProcessed() throws Exception {
        // Points the screen at a file that cannot be decoded into a picture.
        BeautyActivity.sFilePath = TestSupport.writeUndecodable(RuntimeEnvironment.getApplication().getCacheDir());
        BeautyActivity activity = Robolectric.buildActivity(BeautyActivity.class).setup().visible().get();
        SeekBar seekBar = activity.mDataBinding.seekBar;
        seekBar.setProgress(300);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        // The slider runs no job on a picture that was never decoded, so no dialog is left up.
        assertTrue(TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
    }
}
