/*
 * Binding for the picture chooser that keeps its three views as final fields; NoVariableBinding
 * gives it empty binding behaviour, so setting any variable returns false and there is never a
 * pending rebind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the picture chooser's views: back, confirm and the picture grid. No variables.
 */
public class ActivitySelectPicBinding extends NoVariableBinding {
    public final ImageView ivBack;
    public final TextView tvConfirm;
    public final RecyclerView recyclerView;

    public ActivitySelectPicBinding(DataBindingComponent bindingComponent, View root, ImageView ivBack,
            TextView tvConfirm, RecyclerView recyclerView) {
        super(bindingComponent, root);
        this.ivBack = ivBack;
        this.tvConfirm = tvConfirm;
        this.recyclerView = recyclerView;
    }
}
