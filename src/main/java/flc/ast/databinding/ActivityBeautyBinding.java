/*
 * Abstract data binding for the beauty screen that gives the activity final references to its six
 * views, set once in the constructor. The concrete subclass supplies the binding methods; this
 * class declares no variables.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

/**
 * Holds the beauty screen's views. ivReset carries the back id: leaving drops the changes.
 */
public abstract class ActivityBeautyBinding extends ViewDataBinding {
    public final RelativeLayout layoutTitle;
    /**
     * imageView shows the picture; a finished slider drag replaces its drawable with the processed
     * picture.
     */
    public final ImageViewTouch imageView;
    public final ImageView ivReset;
    public final ImageView ivSave;
    public final SeekBar seekBar;
    public final TabLayout tabLayout;

    public ActivityBeautyBinding(DataBindingComponent dataBindingComponent, View view, RelativeLayout layoutTitle,
            ImageViewTouch imageView, ImageView ivReset, ImageView ivSave, SeekBar seekBar, TabLayout tabLayout) {
        // The 0 is the number of observable local fields, so ViewDataBinding registers no field
        // listeners for this layout.
        super((Object) dataBindingComponent, view, 0);
        this.layoutTitle = layoutTitle;
        this.imageView = imageView;
        this.ivReset = ivReset;
        this.ivSave = ivSave;
        this.seekBar = seekBar;
        this.tabLayout = tabLayout;
    }
}
