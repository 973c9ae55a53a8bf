/*
 * Keeps only the dirty-flag cycle for a one-view layout. invalidateAll marks bit 0 and queues a
 * rebind, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

public class FragmentPuzzleBindingImpl extends FragmentPuzzleBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The only entry pairs the recycler view id with slot 1.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    public long mDirtyFlags;

    public FragmentPuzzleBindingImpl(DataBindingComponent bindingComponent, View root,
            RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView
        );
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
            // Returns true for any id, though nothing is stored.
            return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The locked read sees a concurrent invalidateAll or pass either fully done or not
        // started.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
