/*
 * Switches the beauty seek bar between the smoothing and whitening settings when a tab is chosen.
 * Tab 0 selects smoothing with a range of 500. Any other tab selects whitening with a range of 10.
 */
package flc.ast.activity;

import com.google.android.material.tabs.TabLayout;

public final class BeautyTabListener implements TabLayout.OnTabSelectedListener{
    public final BeautyActivity activity;

    public BeautyTabListener(BeautyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        BeautyActivity activity = this.activity;
        BeautyActivity.setSmooth(activity, tab.getPosition() == 0);
        // setMax runs before setProgress, so a stored smoothing value such as 300 is not clamped
        // to the whitening maximum of 10.
        activity.mDataBinding.seekBar.setMax(BeautyActivity.isSmooth(activity) ? 500 : 10);
        activity.mDataBinding.seekBar.setProgress(BeautyActivity.isSmooth(activity) ? BeautyActivity.getSmoothValue(activity) : BeautyActivity.getSkinValue(activity));
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
