/*
 * Abstract data binding for the drafts layout. It keeps a relative layout, an image view and a
 * recycler view as final fields for callers.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDraftsBinding extends ViewDataBinding {
    public final RelativeLayout layout;
    public final ImageView imageView;
    public final RecyclerView recyclerView;

    public ActivityDraftsBinding(DataBindingComponent dataBindingComponent, View view, RelativeLayout relativeLayout, ImageView imageView, RecyclerView recyclerView) {
        // The last argument is the count of observable local fields, so this binding watches
        // nothing.
        super((Object) dataBindingComponent, view, 0);
        this.layout = relativeLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
}
