/*
 * Holds one JigsawPuzzleActivity reference from construction and forwards the zero-based position
 * of each newly selected tab to switchView. Choosing the same tab again does not call it.
 */
package flc.ast.activity;

import com.google.android.material.tabs.TabLayout;

/**
 * Passes the selected tab position to switchView. Reselect and unselect do nothing.
 */
public final class JigsawTabListener implements TabLayout.OnTabSelectedListener{
    public final JigsawPuzzleActivity activity;

    public JigsawTabListener(JigsawPuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        JigsawPuzzleActivity.switchView(this.activity, tab.getPosition());
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
