/*
 * Concrete drafts binding with no variables. A single dirty flag moves between 1, set by
 * invalidateAll together with a rebind request, and 0, set by executeBindings. hasPendingBindings
 * reads that flag under the same lock. The static map pairs three layout view ids with the indices
 * 1 to 3.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

public class ActivityDraftsBindingImpl extends ActivityDraftsBinding {
    /**
     * Filled once in the static block and shared by all instances.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.layoutTitle, 1);
        sparseIntArray.put(R.id.container, 2);
        sparseIntArray.put(R.id.recyclerView, 3);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag completes binding because no view depends on a variable.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as the writers, so it sees the latest value.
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
        // The rebind this requests only resets the flag.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // There are no observed fields, so changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Accepts any variable id and does nothing with the value.
        return true;
    }

    public ActivityDraftsBindingImpl(DataBindingComponent dataBindingComponent, View view, RelativeLayout relativeLayout, ImageView imageView, RecyclerView recyclerView) {
        super(dataBindingComponent, view, relativeLayout, imageView, recyclerView);
    }
}
