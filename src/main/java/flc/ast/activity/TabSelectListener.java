/*
 * Forwards each tab selection to PicEditActivity.ctrlViewAt with the tab's index. Reselecting or
 * unselecting a tab does nothing.
 */
package flc.ast.activity;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final PicEditActivity activity;

    public TabSelectListener(PicEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // getPosition is the zero-based index of the tab within its TabLayout.
        PicEditActivity.ctrlViewAt(this.activity, tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
