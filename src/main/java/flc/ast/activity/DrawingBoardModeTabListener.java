/*
 * Holds one DrawingBoardActivity reference from construction and forwards the zero-based position
 * of each newly selected tab, so the first tab gives 0. The activity decides what each position
 * changes.
 */
package flc.ast.activity;

import com.google.android.material.tabs.TabLayout;

/**
 * Passes the selected tab position to callCtrlBg. Reselect and unselect do nothing.
 */
public final class DrawingBoardModeTabListener implements TabLayout.OnTabSelectedListener{
    public final DrawingBoardActivity activity;

    public DrawingBoardModeTabListener(DrawingBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        DrawingBoardActivity.callCtrlBg(this.activity, tab.getPosition());
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
