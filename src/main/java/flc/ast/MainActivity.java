/*
 * Hosts three pages in one container. All three are added once at start with only Home visible,
 * and tab selections then show the chosen page and hide the others. Each page therefore keeps its
 * view and state across switches rather than being rebuilt.
 */
package flc.ast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import flc.ast.databinding.ActivityMainBinding;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.PosterFragment;
import flc.ast.fragment.ResourcesFragment;

/**
 * The start screen: the Home, Poster and Resources pages in one container, switched by show and
 * hide from the bottom tab bar.
 */
public class MainActivity extends BaseAc<ActivityMainBinding> {

    /**
     * Array order is the tab order: index i here must match titles[i] in initView, because
     * showPage uses the tab position as the array index.
     */
    private final Fragment[] mPages = {new HomeFragment(), new PosterFragment(), new ResourcesFragment()};

    @Override
    public int onCreate() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment page : mPages) {
            transaction.add(R.id.container, page);
            // Pages 1 and 2 start hidden, so only Home shows before any tab is tapped.
            if (page != mPages[0]) {
                transaction.hide(page);
            }
        }
        // commitNow runs the adds at once, so all pages are attached before the tabs and listener
        // can show or hide them.
        transaction.commitNow();
        int[] titles = {R.string.tab_home, R.string.tab_poster, R.string.tab_resources};
        for (int title : titles) {
            mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText(title));
        }
        // Registered after the tabs are added. TabLayout selects the first tab as it is added, and
        // with no listener yet that selection does not call showPage; Home is already visible
        // anyway.
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * Shows only the page at position and hides the rest. For example, position 2 shows
     * ResourcesFragment and hides Home and Poster. The commit is queued, not run at once.
     */
    private void showPage(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mPages.length; i++) {
            if (i == position) {
                transaction.show(mPages[i]);
            } else {
                transaction.hide(mPages[i]);
            }
        }
        transaction.commit();
    }
}
