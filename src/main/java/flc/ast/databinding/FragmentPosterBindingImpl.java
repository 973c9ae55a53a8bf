/*
 * Bookkeeping-only binding for a layout with image views, recycler views and a title text. It
 * binds no variables, so the dirty flag only records that invalidateAll asked for a pass.
 * executeBindings clears the flag and changes no view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

import stark.common.basic.view.RoundImageView;

public class FragmentPosterBindingImpl extends FragmentPosterBinding  {

    /**
     * Eight view ids paired with slots 1 to 8 when the class loads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawingBoardEntry, 1);
        sViewsWithIds.put(R.id.posterPuzzleEntry, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.draftsEntry, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.rvTemplate, 7);
        sViewsWithIds.put(R.id.event5Container, 8);
    }
    public long mDirtyFlags;

    public FragmentPosterBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout rlPhoto,
            RelativeLayout rlPhotoResult, RoundImageView ivPhotoResult, ImageView ivPic,
            ImageView imageView, RecyclerView rvWaitPoster, RecyclerView rvSelectPoster,
            TextView tvTitle) {
        // The eight views go to the superclass in argument order; two RecyclerView arguments sit
        // next to each other, so their order decides which field holds which.
        super(bindingComponent, root, rlPhoto,
            rlPhotoResult, ivPhotoResult, ivPic,
            imageView, rvWaitPoster, rvSelectPoster,
            tvTitle);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
            // Returns true for any id without storing the value.
            return true;
    }

    @Override
    public final void executeBindings() {
        // After this, hasPendingBindings returns false until invalidateAll runs again.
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

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Example: flags 0 become 0x1 here and hasPendingBindings turns true; after the queued
            // pass they are 0 again.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
