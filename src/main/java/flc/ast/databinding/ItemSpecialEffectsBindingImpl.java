/*
 * Flag-only binding for an item layout with two listed view ids and no variables. invalidateAll
 * sets bit 0 and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is still set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import flc.ast.R;

public class ItemSpecialEffectsBindingImpl extends ItemSpecialEffectsBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Two view ids paired with slots 1 and 2 at class load.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.ivSelected, 2);
    }
    public long mDirtyFlags;

    public ItemSpecialEffectsBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
            // Returns true for any id without keeping the value.
            return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is updated; the pass only clears the flag.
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
            // Marks the single bit, so hasPendingBindings is true until the queued pass runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
