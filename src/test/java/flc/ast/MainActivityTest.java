/*
 * Checks that the launcher intent resolves to MainActivity and that its tab layout switches among
 * three fragment pages. All three pages exist right after setup, with the home page as the only
 * visible one. After each tab is selected, pending transactions are run, and the test asserts that
 * the matching page is visible and that the one it left is hidden. The order is home, poster,
 * resources at indices 0 to 2.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.PosterFragment;
import flc.ast.fragment.ResourcesFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsHomeAndTabsSwitchPages() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("flc.ast");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // The first resolved activity for the launcher intent must be MainActivity.
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().visible().get();

        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        // The three pages are created at setup, not when their tab is first selected, so indices 1
        // and 2 can be checked before any switch.
        assertEquals(3, pages.size());
        assertTrue(pages.get(0) instanceof HomeFragment);
        assertTrue(pages.get(0).isVisible());
        assertFalse(pages.get(1).isVisible());

        activity.mDataBinding.tabLayout.getTabAt(1).select();
        // Tab switches commit fragment transactions that would otherwise run later; executing them
        // now makes isVisible show the new state.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(pages.get(1) instanceof PosterFragment);
        assertTrue(pages.get(1).isVisible());
        assertFalse(pages.get(0).isVisible());
        assertFalse(pages.get(2).isVisible());

        activity.mDataBinding.tabLayout.getTabAt(2).select();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(pages.get(2) instanceof ResourcesFragment);
        assertTrue(pages.get(2).isVisible());
        // Only the page it came from is checked as hidden after this switch; page 0 is not checked
        // again.
        assertFalse(pages.get(1).isVisible());
    }
}
