/*
 * Abstract data binding for the drawing board that stores final references to sixteen views, all
 * handed in by the concrete subclass and assigned before the root is tagged. It carries one
 * variable, a click listener, whose storage and use are left to the concrete binding through the
 * abstract setter. No observable fields are registered with ViewDataBinding, so no data change
 * triggers a rebind here.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;
import com.vilyever.drawingview.DrawingView;

/**
 * Holds the drawing board's views. bgView is the board itself: its background is the chosen
 * colour or gradient, and it is what a save captures.
 */
public abstract class ActivityDrawingBoardBinding extends ViewDataBinding {
    public final DrawingView drawingView;
    public final EditText etText;
    public final RelativeLayout container;
    public final FrameLayout bgView;
    public final ImageView ivBack;
    public final ImageView ivUndo;
    public final ImageView ivRedo;
    public final ImageView ivSave;
    public final ImageView ivCanvas;
    public final LinearLayout sizeLayout;
    public final RecyclerView rvList;
    public final SeekBar sbSize;
    public final StickerView stickerView;
    public final TabLayout tabLayout;
    /**
     * A second tab bar, separate from tabLayout, so the two sets of tabs are switched
     * independently.
     */
    public final TabLayout bgTabLayout;
    public final TextStickerView tvText;

    /**
     * Public field of the listener type; this class only declares it and never reads or writes it.
     */
    public View.OnClickListener clickListener;

    public ActivityDrawingBoardBinding(DataBindingComponent dataBindingComponent, View view, DrawingView drawingView,
            EditText etText, RelativeLayout container, FrameLayout bgView, ImageView ivBack, ImageView ivUndo,
            ImageView ivRedo, ImageView ivSave, ImageView ivCanvas, LinearLayout sizeLayout, RecyclerView rvList,
            SeekBar sbSize, StickerView stickerView, TabLayout tabLayout, TabLayout bgTabLayout,
            TextStickerView tvText) {
        // The 0 is the observable local field count, so no change listeners are set up for this
        // layout.
        super((Object) dataBindingComponent, view, 0);
        this.drawingView = drawingView;
        this.etText = etText;
        this.container = container;
        this.bgView = bgView;
        this.ivBack = ivBack;
        this.ivUndo = ivUndo;
        this.ivRedo = ivRedo;
        this.ivSave = ivSave;
        this.ivCanvas = ivCanvas;
        this.sizeLayout = sizeLayout;
        this.rvList = rvList;
        this.sbSize = sbSize;
        this.stickerView = stickerView;
        this.tabLayout = tabLayout;
        this.bgTabLayout = bgTabLayout;
        this.tvText = tvText;
        // Lets the pending rebind find this binding once the root is attached.
        setRootTag(view);
    }

    /**
     * Abstract so the concrete binding decides how the listener is kept and which views it is
     * attached to.
     */
    public abstract void setClickListener(View.OnClickListener listener);
}
