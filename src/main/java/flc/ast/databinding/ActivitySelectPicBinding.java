package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the picture chooser's views: back, confirm and the picture grid. No variables.
 */
public class ActivitySelectPicBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final TextView tvConfirm;
    public final RecyclerView recyclerView;

    public ActivitySelectPicBinding(DataBindingComponent bindingComponent, View root, ImageView ivBack,
            TextView tvConfirm, RecyclerView recyclerView) {
        super((Object) bindingComponent, root, 0);
        this.ivBack = ivBack;
        this.tvConfirm = tvConfirm;
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
