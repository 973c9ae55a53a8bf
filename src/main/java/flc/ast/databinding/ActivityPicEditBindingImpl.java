/*
 * Connects one click listener to ten views of the layout through a dirty-flag cycle. setVariable
 * or setClickListener stores the listener and sets bit 0, while invalidateAll sets bit 1, and both
 * then schedule a rebind. executeBindings later takes and clears the flags under the object lock.
 * If either bit was set, it hands the same listener to all ten views. hasPendingBindings reports
 * whether flags are still waiting, and onFieldChange always answers false.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import com.vilyever.drawingview.DrawingView;

import flc.ast.R;

public class ActivityPicEditBindingImpl extends ActivityPicEditBinding  {

    /**
     * Filled once when the class loads, pairing each listed view resource id with a fixed integer
     * slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.ivImage, 12);
        sViewsWithIds.put(R.id.adjustLayout, 13);
        sViewsWithIds.put(R.id.drawingView, 14);
        sViewsWithIds.put(R.id.stickerView, 15);
        sViewsWithIds.put(R.id.textStickerView, 16);
        sViewsWithIds.put(R.id.cropView, 17);
        sViewsWithIds.put(R.id.sizeLayout, 18);
        sViewsWithIds.put(R.id.sbSize, 19);
        sViewsWithIds.put(R.id.etText, 20);
        sViewsWithIds.put(R.id.graffitiLayout, 21);
        sViewsWithIds.put(R.id.pic_brightness_seek_bar, 22);
        sViewsWithIds.put(R.id.pic_contrast_seek_bar, 23);
        sViewsWithIds.put(R.id.pic_saturation_seek_bar, 24);
        sViewsWithIds.put(R.id.recyclerView, 25);
        sViewsWithIds.put(R.id.tabLayout, 26);
    }
    // bit 0: click listener changed, bit 1: full rebind requested
    public long mDirtyFlags;

    /**
     * Hands the views to the superclass and tags the root, so a rebind requested before the root
     * is attached finds this binding. No flag is set here, so nothing is bound until a rebind is
     * requested.
     */
    public ActivityPicEditBindingImpl(DataBindingComponent bindingComponent, View root, CropImageView cropImageView,
            DrawingView drawingView, EditText editText, RelativeLayout rootLayout,
            ImageViewTouch imageViewTouch, ImageView ivBack, ImageView ivSave,
            ImageView ivCrop, FrameLayout frameContainer, ImageView ivRotate,
            ImageView ivFlip, ImageView ivFilter, ImageView ivText,
            LinearLayout layoutTop, LinearLayout layoutBottom, RecyclerView rvCommon,
            SeekBar sbOpacity, SeekBar sbRotate, SeekBar sbSize,
            SeekBar sbSpacing, StickerView stickerView, TabLayout tablayout,
            TextView tvFontLarge, TextView tvFontMedium, TextView tvFontSmall,
            TextStickerView txtStickerView) {
        // All view arguments go to the superclass in the order they arrive; swapping two arguments
        // of the same type would still compile but would bind the wrong views.
        super(bindingComponent, root, cropImageView,
            drawingView, editText, rootLayout,
            imageViewTouch, ivBack, ivSave,
            ivCrop, frameContainer, ivRotate,
            ivFlip, ivFilter, ivText,
            layoutTop, layoutBottom, rvCommon,
            sbOpacity, sbRotate, sbSize,
            sbSpacing, stickerView, tablayout,
            tvFontLarge, tvFontMedium, tvFontSmall,
            txtStickerView);
        setRootTag(root);
    }

    /**
     * Accepts only variable id 1, cast to a click listener, and routes it through setClickListener
     * so the dirty bit and rebind follow. Any other id returns false to tell the caller nothing
     * was stored. A value of another type makes the cast throw ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setClickListener(View.OnClickListener ClickListener) {
        // The field is written before the flag, so the pass that sees bit 0 reads this listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            // OR keeps a pending bit 1 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear that property id 1 changed; the rebind is then only scheduled, not run
        // here, so repeated calls can fold into one pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a listener set while views are being
        // updated raises a fresh bit and a new pass rather than being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags, so it is at least as new as the change that caused this pass.
        View.OnClickListener clickListener = mClickListener;

    // Mask 0x3 covers both bits, so a listener change (0x1) and a full rebind (0x2) do the same
    // work. For example, flags 0x2 give 0x2 & 0x3 = 2, and all ten views get the listener. A null
    // listener removes their click handlers, and flags of 0 leave every view untouched.
    if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(clickListener);
            this.ivSave.setOnClickListener(clickListener);
            this.cropLayout.setOnClickListener(clickListener);
            this.ivUndo.setOnClickListener(clickListener);
            this.ivRedo.setOnClickListener(clickListener);
            this.penView.setOnClickListener(clickListener);
            this.eraserView.setOnClickListener(clickListener);
            this.brightnessView.setOnClickListener(clickListener);
            this.contrastView.setOnClickListener(clickListener);
            this.saturationView.setOnClickListener(clickListener);
    }
    }

    /**
     * True while any flag waits; a fresh binding starts at 0 and reports false.
     */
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
            // Assigns rather than ORs: a pending 0x1 becomes 0x2, which still passes the 0x3 mask,
            // so no update is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Always false, so no observed field can trigger a rebind here.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
