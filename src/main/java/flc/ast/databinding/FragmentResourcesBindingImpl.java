/*
 * Flag bookkeeping for a layout of recycler and relative layouts with no bound variables.
 * invalidateAll sets bit 0 and asks for a rebind, and executeBindings clears that bit without
 * touching any view. hasPendingBindings is true only in between.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

public class FragmentResourcesBindingImpl extends FragmentResourcesBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Five view ids paired with slots 1 to 5, filled once at class load.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.rvSticker, 2);
        sViewsWithIds.put(R.id.rvFilter, 3);
        sViewsWithIds.put(R.id.rvGradientColor, 4);
        sViewsWithIds.put(R.id.event5Container, 5);
    }
    public long mDirtyFlags;

    public FragmentResourcesBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout layoutPhoto,
            RelativeLayout rootLayout, RecyclerView rcvPhoto, RecyclerView rcvTheme,
            RecyclerView rcvResult) {
        // Three RecyclerView and two RelativeLayout arguments are passed by position; reordering
        // same-typed arguments compiles but swaps the fields.
        super(bindingComponent, root, layoutPhoto,
            rootLayout, rcvPhoto, rcvTheme,
            rcvResult);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
            // Accepts every id without storing anything.
            return true;
    }

    @Override
    public final void executeBindings() {
        // Resets under the lock that invalidateAll also takes.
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
            // Sets the only flag bit and queues a pass that will clear it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
