/*
 * Abstract data binding for the special effects screen that gives the activity final references to
 * six views, assigned once in the constructor. It passes zero observable fields to
 * ViewDataBinding, so it watches no data.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Holds the special effects screen's views: the picture (ivImage), the GPUImage view the effect
 * is rendered in, and the effect list.
 */
public abstract class ActivitySpecialEffectsBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final GPUImageView gpuImageView;
    public final ImageViewTouch ivImage;
    public final ImageView ivBack;
    public final ImageView ivSave;
    /**
     * Rows here are drawn by SelectableItemProvider with a kind other than 3: each shows a string
     * resource title and an ivSelected mark on the row at SpecialEffectsAdapter.selectedPosition.
     */
    public final RecyclerView recyclerView;

    public ActivitySpecialEffectsBinding(DataBindingComponent bindingComponent, View root, RelativeLayout rootLayout,
            GPUImageView gpuImageView, ImageViewTouch ivImage, ImageView ivBack, ImageView ivSave,
            RecyclerView recyclerView) {
        super((Object) bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.gpuImageView = gpuImageView;
        this.ivImage = ivImage;
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.recyclerView = recyclerView;
    }
}
