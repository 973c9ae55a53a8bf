/*
 * Feeds ViewPager2 pages from a list of fragments handed in by the caller, so the page count
 * always equals the list size.
 */
package flc.ast.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class PicFragmentAdapter extends FragmentStateAdapter {
    public final ArrayList fragments;

    public PicFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList arrayList) {
        super(fragmentManager, lifecycle);
        this.fragments = arrayList;
    }

    @Override
    public final Fragment createFragment(int position) {
        // The position runs from 0 to size minus 1, and the fragment instance stored at that index
        // is returned as is.
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
