/*
 * Binding class for the beauty screen layout. It has no variables or observable fields, so its
 * state is a single dirty flag. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it without touching any view, and hasPendingBindings reports whether the flag is still
 * set. A static table, built once when the class loads, pairs six layout view ids with the indices
 * 1 through 6.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.R;

public class ActivityBeautyBindingImpl extends ActivityBeautyBinding {
    /**
     * Built in the static block below, so all instances share one map.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Only the value 1 is ever stored here, apart from 0 for clean.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.layoutTitle, 1);
        sparseIntArray.put(R.id.ivShow, 2);
        sparseIntArray.put(R.id.container, 3);
        sparseIntArray.put(R.id.adjustLayout, 4);
        sparseIntArray.put(R.id.seekBar, 5);
        sparseIntArray.put(R.id.tvTitle, 6);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so marking the binding clean is the whole job.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true only between invalidateAll and the next executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // requestRebind schedules executeBindings, which clears the flag again.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No field is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Every variable id is accepted and its value ignored.
        return true;
    }

    public ActivityBeautyBindingImpl(DataBindingComponent dataBindingComponent, View view, RelativeLayout relativeLayout, ImageViewTouch imageViewTouch, ImageView imageView, ImageView imageView2, SeekBar seekBar, TabLayout tabLayout) {
        super(dataBindingComponent, view, relativeLayout, imageViewTouch, imageView, imageView2, seekBar, tabLayout);
    }
}
