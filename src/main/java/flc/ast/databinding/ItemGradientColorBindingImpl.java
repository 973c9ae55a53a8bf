/*
 * Shows the name of a gradient-color bean in the item's text view. setGradientColor, or
 * setVariable with id 2, stores the bean and sets bit 0, while invalidateAll sets bit 1.
 * executeBindings clears the flags under the lock. When either bit was set, it reads the bean's
 * name and hands it to the text view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import flc.ast.R;
import flc.ast.bean.GradientColorBean;

public class ItemGradientColorBindingImpl extends ItemGradientColorBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 2);
        sViewsWithIds.put(R.id.ivSelected, 3);
    }
    // bit 0: gradient color changed, bit 1: full rebind requested
    public long mDirtyFlags;

    public ItemGradientColorBindingImpl(DataBindingComponent bindingComponent, View root, TextView textName) {
        super(bindingComponent, root, textName);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted; a value that is not a bean throws on the cast, and other ids
        // return false.
        if (2 == variableId) {
            setGradientColor((GradientColorBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setGradientColor(GradientColorBean gradientColor) {
        this.mGradientColor = gradientColor;
        synchronized(this) {
            // OR keeps a pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 is announced before the rebind is queued.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both steps below use the same bean even if the setter runs
        // meanwhile.
        GradientColorBean gradientColor = mGradientColor;
        String gradientColorName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves the name null, and that null is what the text view is given.
                if (gradientColor != null) {
                    gradientColorName = gradientColor.getName();
                }
        }
        // Same mask as above. For example, flags 0x1 give 1 and the text updates; flags 0 skip
        // both blocks and the text keeps its old value.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textName, gradientColorName);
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
            // Overwrites the flags with 0x2, which the 0x3 mask accepts, so a full pass reapplies
            // the name.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
