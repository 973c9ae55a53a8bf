/*
 * Tests the home page: its list of works, deleting a work, and the path from the beauty entry
 * through the picture picker to BeautyActivity. The setup writes two works, then puts three
 * pictures in the public media store and deletes the file behind the third. The works list must
 * show two items, and deleting one through the confirmation dialog removes both the file and the
 * row. The picker must offer only the two pictures whose files still exist. Confirming with
 * nothing chosen shows a toast and starts nothing. Choosing item 1 starts BeautyActivity, passes
 * the chosen path in BeautyActivity.sFilePath and finishes the picker.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import flc.ast.activity.BeautyActivity;
import flc.ast.activity.SelectPicActivity;
import flc.ast.databinding.FragmentHomeBinding;
import flc.ast.fragment.HomeFragment;
import stark.common.basic.utils.FileP2pUtil;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Finds views showing the text "OK" in the most recent dialog and taps the first one; if there
     * is none, ok.get(0) throws and the test fails.
     */
    static void confirmDialog() {
        ArrayList<View> ok = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "OK", View.FIND_VIEWS_WITH_TEXT);
        TestSupport.tap(ok.get(0));
    }

    @Test
    public void homeListsDeletesWorksAndPicksAPictureForBeauty() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.writePicture(TestSupport.worksDir(), "a.jpg", Color.RED, 40, 40);
        TestSupport.writePicture(TestSupport.worksDir(), "b.jpg", Color.BLUE, 40, 40);
        File pictures = new File(app.getCacheDir(), "pics");
        FileP2pUtil.copyPrivateImgToPublic(app, TestSupport.writePicture(pictures, "p1.png", Color.GREEN, 30, 30));
        FileP2pUtil.copyPrivateImgToPublic(app, TestSupport.writePicture(pictures, "p2.png", Color.YELLOW, 30, 30));
        // A picture whose file is gone is not offered.
        Uri gone = FileP2pUtil.copyPrivateImgToPublic(app, TestSupport.writePicture(pictures, "p3.png", Color.BLACK, 30, 30));
        // Looks up the DATA path behind the store entry and deletes that file. The media row
        // stays, so the picker must filter on the file, not on the row.
        try (Cursor c = app.getContentResolver().query(gone, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            assertTrue(new File(c.getString(0)).delete());
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        FragmentHomeBinding binding = ((HomeFragment) home).mDataBinding;
        RecyclerView works = binding.rvWorks;
        // Only a.jpg and b.jpg are in the works folder; the public pictures are not works.
        assertEquals(2, works.getAdapter().getItemCount());

        // Taps the ivDelete child of row 0; nothing is deleted until the dialog is confirmed.
        TestSupport.tapItem(works, 0, R.id.ivDelete);
        confirmDialog();
        assertEquals(1, TestSupport.works().length);
        assertEquals(1, works.getAdapter().getItemCount());
        TestSupport.assertOpensWork(main, works, 0);

        // Grants image read permission before the tap, so the entry goes on to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        TestSupport.tap(binding.ivBeauty);
        Intent select = shadowOf(main).getNextStartedActivity();
        SelectPicActivity picker = Robolectric.buildActivity(SelectPicActivity.class, select).setup().visible().get();
        RecyclerView grid = picker.mDataBinding.recyclerView;
        // Loading is asynchronous; the count settles at 2 for p1 and p2, and p3 is left out
        // because its file is gone.
        assertTrue(TestSupport.idleUntil(() -> grid.getAdapter().getItemCount() == 2));

        TestSupport.tap(picker.mDataBinding.tvConfirm);
        // With no selection, confirm starts nothing and shows exactly one toast.
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertEquals(1, ShadowToast.shownToastCount());

        TestSupport.tapItem(grid, 1, 0);
        TestSupport.tap(picker.mDataBinding.tvConfirm);
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(BeautyActivity.class.getName(), next.getComponent().getClassName());
        // The expected path is read back from the picker's own adapter at position 1, so the test
        // does not depend on how the list is sorted.
        String chosen = SelectPicActivity.getPicAdapter(picker).getItem(1).getPath();
        assertEquals(chosen, BeautyActivity.sFilePath);
        assertTrue(new File(chosen).exists());
        assertTrue(picker.isFinishing());
    }
}
