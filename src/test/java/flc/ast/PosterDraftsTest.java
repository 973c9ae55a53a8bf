/*
 * Tests the poster page's works list, the drafts screen, and the poster puzzle entry. layout
 * forces a 480x800 measure and layout pass, so a RecyclerView builds its rows and getChildCount
 * can be checked. The first test writes three works, checks that each list shows and opens them,
 * and then deletes one from drafts. The second test answers the entry's pick request with two file
 * Uris and checks that PosterPuzzleActivity is started with those two paths.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import flc.ast.activity.DraftsActivity;
import flc.ast.activity.PosterPuzzleActivity;
import flc.ast.fragment.PosterFragment;

@RunWith(RobolectricTestRunner.class)
public class PosterDraftsTest {

    static PosterFragment posterTab(MainActivity main) {
        // Selects the poster tab and runs pending transactions, so the fragment at index 1 has its
        // view and binding before it is returned.
        main.mDataBinding.tabLayout.getTabAt(1).select();
        main.getSupportFragmentManager().executePendingTransactions();
        return (PosterFragment) main.getSupportFragmentManager().getFragments().get(1);
    }

    static void layout(View view) {
        // Measures and lays out the whole window at exactly 480x800, so rows exist on screen and
        // not only in the adapter.
        view.getRootView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.getRootView().layout(0, 0, 480, 800);
    }

    @Test
    public void posterListsWorksAndDraftsDeletesOne() throws Exception {
        for (int i = 0; i < 3; i++) {
            // Gives each work its own colour: rgb(200, 0, 40), rgb(200, 80, 40) and rgb(200, 160,
            // 40).
            TestSupport.writePicture(TestSupport.worksDir(), "w" + i + ".jpg", Color.rgb(200, 80 * i, 40), 40, 40);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        PosterFragment poster = posterTab(main);
        RecyclerView works = poster.mDataBinding.rvPoster;
        layout(works);
        assertEquals(3, works.getChildCount());
        // The empty view is INVISIBLE rather than GONE when there are works, so it keeps its space
        // in the layout.
        assertEquals(View.INVISIBLE, poster.mDataBinding.emptyView.getVisibility());
        TestSupport.assertOpensWork(main, works, 1);

        TestSupport.tap(poster.getView().findViewById(R.id.draftsEntry));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Drafts is built from the intent the entry tap produced.
        DraftsActivity drafts = Robolectric.buildActivity(DraftsActivity.class, intent).setup().visible().get();
        RecyclerView grid = drafts.mDataBinding.recyclerView;
        layout(grid);
        TestSupport.assertOpensWork(drafts, grid, 2);
        TestSupport.tap(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> ok = new ArrayList<>();
        // The OK button is found by the platform's own ok string, so the match holds in any
        // locale.
        dialog.getWindow().getDecorView().findViewsWithText(ok, drafts.getString(android.R.string.ok), View.FIND_VIEWS_WITH_TEXT);
        TestSupport.tap(ok.get(0));
        // Deleting confirms both parts: the file leaves the works folder (3 to 2) and the adapter
        // drops the row.
        assertEquals(2, TestSupport.works().length);
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void posterPuzzleEntryStartsPuzzleWithPickedPictures() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        PosterFragment poster = posterTab(main);
        // Permission is granted before the tap, so the entry starts the pick for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File dir = new File(main.getCacheDir(), "pics");
        String a = TestSupport.writePicture(dir, "a.png", Color.GREEN, 40, 40);
        String b = TestSupport.writePicture(dir, "b.png", Color.BLUE, 40, 40);

        TestSupport.tap(poster.getView().findViewById(R.id.posterPuzzleEntry));
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // The reply puts both Uris in ClipData, the form a multi-select pick returns; newRawUri
        // takes the first Uri and an empty label.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(new File(a)));
        clip.addItem(new ClipData.Item(Uri.fromFile(new File(b))));
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, data);
        // Idles so the result handler runs before the test looks for the started activity.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PosterPuzzleActivity.class.getName(), started.getComponent().getClassName());
        // The file Uris must come back as plain paths, in the order they were picked.
        assertEquals(Arrays.asList(a, b), PosterPuzzleActivity.sPicList);
    }
}
