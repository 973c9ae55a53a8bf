/*
 * Abstract data binding for the Resources page that exposes five final view references, two ad
 * containers and three lists, and registers no observable fields with ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the Resources page's views: the ad containers and the sticker, filter and gradient lists.
 */
public abstract class FragmentResourcesBinding extends ViewDataBinding {
    public final RelativeLayout event1Container;
    public final RelativeLayout event5Container;
    /**
     * A sticker chosen here reaches picture edit as PicEditActivity.sPos, the index
     * StickerPostTask reads to place and scroll to that sticker.
     */
    public final RecyclerView rvSticker;
    public final RecyclerView rvFilter;
    public final RecyclerView rvGradientColor;

    public FragmentResourcesBinding(DataBindingComponent bindingComponent, View root, RelativeLayout event1Container,
            RelativeLayout event5Container, RecyclerView rvSticker, RecyclerView rvFilter,
            RecyclerView rvGradientColor) {
        super((Object) bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.rvSticker = rvSticker;
        this.rvFilter = rvFilter;
        this.rvGradientColor = rvGradientColor;
    }
}
