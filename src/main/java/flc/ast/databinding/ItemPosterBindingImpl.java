/*
 * Minimal binding over one image view id. It has no variables, so invalidateAll sets bit 0 and
 * queues a pass whose only work is clearing that bit.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import flc.ast.R;

public class ItemPosterBindingImpl extends ItemPosterBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Single entry pairing the image view id with slot 1.
        sViewsWithIds.put(R.id.ivImage, 1);
    }
    public long mDirtyFlags;

    public ItemPosterBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        // The caller chooses the local-field count; onFieldChange answers false regardless.
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
            // True for every id; nothing is stored.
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
