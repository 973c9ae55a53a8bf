/*
 * Binding with no variables and no expressions; it keeps only the dirty-flag bookkeeping the
 * framework expects. invalidateAll raises bit 0 and schedules a rebind, and executeBindings just
 * clears the flags. hasPendingBindings reports whether that clear has happened yet.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class ActivitySpecialEffectsBindingImpl extends ActivitySpecialEffectsBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTitle, 1);
        sViewsWithIds.put(R.id.ivShow, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.adjustLayout, 4);
        sViewsWithIds.put(R.id.gpuImageView, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    /**
     * Only bit 0 is ever set, and only by invalidateAll.
     */
    public long mDirtyFlags;

    public ActivitySpecialEffectsBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout rootLayout,
            GPUImageView gpuImageView, ImageViewTouch imageView, ImageView ivLeft,
            ImageView ivRight, RecyclerView recyclerView) {
        // View arguments pass straight to the superclass in their declared order.
        super(bindingComponent, root, rootLayout,
            gpuImageView, imageView, ivLeft,
            ivRight, recyclerView);
    }

    /**
     * Ignores the value and returns true for every id.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
            return true;
    }

    /**
     * There is nothing to bind, so the pass only resets the flags under the lock;
     * hasPendingBindings is false afterwards.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets bit 0 and queues a pass; until that pass runs, hasPendingBindings answers true.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
