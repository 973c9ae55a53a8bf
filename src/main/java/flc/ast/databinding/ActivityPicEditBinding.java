/*
 * Abstract data binding for picture edit that gives the activity and its helper classes final
 * references to the screen's 26 views, each assigned once in the constructor. Helpers such as
 * CropRatioListener and StickerPostTask reach the views through the activity's mDataBinding, so a
 * renamed field breaks them as well. The concrete subclass implements setClickListener, and zero
 * observable fields are registered with ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import com.vilyever.drawingview.DrawingView;

/**
 * Holds the picture-editing screen's views under the names the activity and its helpers read.
 * cropLayout is the apply-crop button, shown only on the crop tab.
 */
public abstract class ActivityPicEditBinding extends ViewDataBinding {
    /**
     * CropRatioListener sets this frame from ivImage's bitmap bounds mapped through ivImage's
     * matrix, so the frame lines up with the picture as displayed, not with its pixel size.
     */
    public final CropImageView cropView;
    public final DrawingView drawingView;
    public final EditText etText;
    public final RelativeLayout eventContainer;
    /**
     * The crop frame can only be set while this view holds a BitmapDrawable; task.PostRunnable
     * kind 6 also snapshots this view into a bitmap on the main thread.
     */
    public final ImageViewTouch ivImage;
    public final ImageView ivBack;
    public final ImageView ivSave;
    public final ImageView cropLayout;
    public final FrameLayout container;
    public final ImageView ivUndo;
    public final ImageView ivRedo;
    public final ImageView penView;
    public final ImageView eraserView;
    public final LinearLayout adjustLayout;
    public final LinearLayout graffitiLayout;
    /**
     * StickerPostTask scrolls this list to PicEditActivity.sPos so the sticker placed on the
     * picture is in view.
     */
    public final RecyclerView rvList;
    public final SeekBar brightnessSeekBar;
    public final SeekBar contrastSeekBar;
    public final SeekBar sizeSeekBar;
    public final SeekBar saturationSeekBar;
    /**
     * Receives decoded sticker bitmaps through addBitmap, for example the one StickerPostTask
     * decodes from the resource id at sPos.
     */
    public final StickerView stickerView;
    public final TabLayout tabLayout;
    public final TextView brightnessView;
    public final TextView contrastView;
    public final TextView saturationView;
    public final TextStickerView tvText;

    /**
     * Public field of the listener type; this class declares it but never assigns or reads it.
     */
    public View.OnClickListener mClickListener;

    public ActivityPicEditBinding(DataBindingComponent bindingComponent, View root, CropImageView cropView,
            DrawingView drawingView, EditText etText, RelativeLayout eventContainer,
            ImageViewTouch ivImage, ImageView ivBack, ImageView ivSave,
            ImageView cropLayout, FrameLayout container, ImageView ivUndo,
            ImageView ivRedo, ImageView penView, ImageView eraserView,
            LinearLayout adjustLayout, LinearLayout graffitiLayout, RecyclerView rvList,
            SeekBar brightnessSeekBar, SeekBar contrastSeekBar, SeekBar sizeSeekBar,
            SeekBar saturationSeekBar, StickerView stickerView, TabLayout tabLayout,
            TextView brightnessView, TextView contrastView, TextView saturationView,
            TextStickerView tvText) {
        // The 0 means ViewDataBinding tracks no observable local fields for this layout.
        super((Object) bindingComponent, root, 0);
        this.cropView = cropView;
        this.drawingView = drawingView;
        this.etText = etText;
        this.eventContainer = eventContainer;
        this.ivImage = ivImage;
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.cropLayout = cropLayout;
        this.container = container;
        this.ivUndo = ivUndo;
        this.ivRedo = ivRedo;
        this.penView = penView;
        this.eraserView = eraserView;
        this.adjustLayout = adjustLayout;
        this.graffitiLayout = graffitiLayout;
        this.rvList = rvList;
        this.brightnessSeekBar = brightnessSeekBar;
        this.contrastSeekBar = contrastSeekBar;
        this.sizeSeekBar = sizeSeekBar;
        this.saturationSeekBar = saturationSeekBar;
        this.stickerView = stickerView;
        this.tabLayout = tabLayout;
        this.brightnessView = brightnessView;
        this.contrastView = contrastView;
        this.saturationView = saturationView;
        this.tvText = tvText;
    }

    /**
     * Abstract so the concrete binding decides how the listener is kept and applied.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
