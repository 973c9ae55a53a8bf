/*
 * Tests the resources page, then the path from a filter on it into the picture editor. The test
 * waits for the page to be laid out and checks the sticker, filter and gradient counts. It scrolls
 * to the end and checks that the gradients row and its first label are fully on screen. Tapping
 * filter 2 starts a pick for a result, and a file Uri is sent back as the result. The started
 * PicEditActivity must get mode 2 and position 2, open on tab 2, and show the picture with its
 * colour changed.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import flc.ast.activity.PicEditActivity;
import flc.ast.fragment.ResourcesFragment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void filterOpensPictureEditWithThatFilterApplied() throws Exception {
        int input = Color.rgb(200, 60, 60);
        File picture = new File(TestSupport.writePicture(RuntimeEnvironment.getApplication().getCacheDir(), "res.png", input, 300, 200));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.mDataBinding.tabLayout.getTabAt(2).select();
        main.getSupportFragmentManager().executePendingTransactions();
        ResourcesFragment page = (ResourcesFragment) main.getSupportFragmentManager().getFragments().get(2);
        // Waits until the filter list has been laid out, since the visibility checks below need
        // real sizes.
        assertTrue(TestSupport.idleUntil(() -> page.mDataBinding.rvFilter.getWidth() > 0));
        // The page offers 20 stickers, 10 filters and 4 gradients.
        assertEquals(20, page.mDataBinding.rvSticker.getAdapter().getItemCount());
        assertEquals(10, page.mDataBinding.rvFilter.getAdapter().getItemCount());
        assertEquals(4, page.mDataBinding.rvGradientColor.getAdapter().getItemCount());
        // Scrolled to its end, the page shows the gradients row whole, with its labels.
        NestedScrollView scroll = (NestedScrollView) page.mDataBinding.getRoot();
        // scrollTo clamps to the largest allowed offset, so asking for the content's full height
        // scrolls to the end.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        Rect seen = new Rect();
        RecyclerView gradients = page.mDataBinding.rvGradientColor;
        assertTrue(gradients.getGlobalVisibleRect(seen));
        // A visible rect as tall as the view means no part of it is clipped by the scroll view or
        // the screen.
        assertEquals(gradients.getHeight(), seen.height());
        TextView label = gradients.getChildAt(0).findViewById(R.id.tvTitle);
        assertTrue(label.getGlobalVisibleRect(seen));
        assertEquals(label.getHeight(), seen.height());
        assertTrue(label.getText().length() > 0);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        TestSupport.tapItem(page.mDataBinding.rvFilter, 2, 0);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // The result carries the picked picture as the intent's data Uri, not as ClipData.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PicEditActivity.class.getName(), started.getComponent().getClassName());
        // The tapped position 2 is passed on as sPos, and the editor is expected to open in mode
        // 2.
        assertEquals(2, PicEditActivity.sMode);
        assertEquals(2, PicEditActivity.sPos);
        PicEditActivity edit = Robolectric.buildActivity(PicEditActivity.class, started).setup().visible().get();
        assertEquals(2, edit.mDataBinding.tabLayout.getSelectedTabPosition());
        // The filter is applied asynchronously; pixel (5, 5) must move away from the input colour
        // rgb(200, 60, 60).
        assertTrue(TestSupport.idleUntil(() -> ((BitmapDrawable) edit.mDataBinding.ivImage.getDrawable())
                .getBitmap().getPixel(5, 5) != input));
    }
}
