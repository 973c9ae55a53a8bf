/*
 * Binding for the Home page that exposes seven views as final fields for HomeFragment; as a
 * NoVariableBinding it holds no variables, and its binding methods do nothing.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the Home page's views: the ad container, the four entries and the works list. No
 * variables.
 */
public class FragmentHomeBinding extends NoVariableBinding {
    /**
     * HomeFragment passes this container to EventStatProxy.statEvent1 in initView.
     */
    public final RelativeLayout event1Container;
    public final ImageView ivEdit;
    public final ImageView ivBeauty;
    public final ImageView ivJigsaw;
    public final ImageView ivEffects;
    public final RecyclerView rvWorks;
    /**
     * HomeFragment shows this only while the works adapter holds no files, and hides it otherwise.
     */
    public final TextView emptyView;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root, RelativeLayout event1Container,
            ImageView ivEdit, ImageView ivBeauty, ImageView ivJigsaw, ImageView ivEffects, RecyclerView rvWorks,
            TextView emptyView) {
        super(bindingComponent, root);
        this.event1Container = event1Container;
        this.ivEdit = ivEdit;
        this.ivBeauty = ivBeauty;
        this.ivJigsaw = ivJigsaw;
        this.ivEffects = ivEffects;
        this.rvWorks = rvWorks;
        this.emptyView = emptyView;
    }
}
