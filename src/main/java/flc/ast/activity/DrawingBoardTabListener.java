/*
 * Holds one DrawingBoardActivity reference from construction and forwards the zero-based position
 * of each newly selected tab, so the second tab gives 1. The activity decides which view each
 * position controls.
 */
package flc.ast.activity;

import com.google.android.material.tabs.TabLayout;

/**
 * Passes the selected tab position to callCtrlView. Reselect and unselect do nothing.
 */
public final class DrawingBoardTabListener implements TabLayout.OnTabSelectedListener{
    public final DrawingBoardActivity activity;

    public DrawingBoardTabListener(DrawingBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        DrawingBoardActivity.callCtrlView(this.activity, tab.getPosition());
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
