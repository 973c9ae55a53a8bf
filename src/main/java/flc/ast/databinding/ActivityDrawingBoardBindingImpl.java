/*
 * Data binding for the drawing board layout. Its single variable, a click listener, is wired to
 * the back, undo, redo and save buttons. Bits in dirtyFlags record what changed: setClickListener
 * sets bit 1 and invalidateAll sets bit 2. executeBindings takes and clears the flags under a
 * lock, then applies the listener when either bit is present. setVariable routes variable id 1 to
 * setClickListener and rejects other ids, and the static map pairs twelve layout view ids with the
 * indices 5 to 16.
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

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;
import com.vilyever.drawingview.DrawingView;

import flc.ast.R;

public class ActivityDrawingBoardBindingImpl extends ActivityDrawingBoardBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    /**
     * Stores the listener first, so the executeBindings that follows reads the new value.
     */
    @Override
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            // Bit 1 means the listener changed. OR keeps any bits already pending.
            this.dirtyFlags |= 1;
        }
        // Property id 1 matches the id that setVariable accepts.
        notifyPropertyChanged(1);
        // The rebind request is what applies the stored listener to the buttons.
        super.requestRebind();
    }

    static {
        // Filled once when the class loads and shared by all instances.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.container, 5);
        sparseIntArray.put(R.id.ivCanvas, 6);
        sparseIntArray.put(R.id.ivImage, 7);
        sparseIntArray.put(R.id.drawingView, 8);
        sparseIntArray.put(R.id.stickerView, 9);
        sparseIntArray.put(R.id.textStickerView, 10);
        sparseIntArray.put(R.id.etText, 11);
        sparseIntArray.put(R.id.event1Container, 12);
        sparseIntArray.put(R.id.bgTabLayout, 13);
        sparseIntArray.put(R.id.sbSize, 14);
        sparseIntArray.put(R.id.recyclerView, 15);
        sparseIntArray.put(R.id.tabLayout, 16);
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are copied and cleared in one locked step. A setter called while views are
            // being bound sets a fresh bit and gets its own pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read after the lock is released, and a null listener clears the buttons'
        // click handlers.
        View.OnClickListener onClickListener = this.clickListener;
        // Mask 3 covers bit 1 and bit 2. For example, after invalidateAll the flags are 2, 2 & 3
        // is 2, and the listener is reapplied even though the setter never ran.
        if ((flags & 3) != 0) {
            this.ivBack.setOnClickListener(onClickListener);
            this.ivUndo.setOnClickListener(onClickListener);
            this.ivRedo.setOnClickListener(onClickListener);
            this.ivSave.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of OR-ing it in. Bit 2 alone still passes the mask in
            // executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Only variable id 1 exists. Any other id returns false and changes nothing.
        if (1 != variableId) {
            return false;
        }
        setClickListener((View.OnClickListener) obj);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // The binding observes no fields, so field changes never cause a rebind.
        return false;
    }

    public ActivityDrawingBoardBindingImpl(DataBindingComponent dataBindingComponent, View view, DrawingView drawingView, EditText editText, RelativeLayout relativeLayout, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, LinearLayout linearLayout, RecyclerView recyclerView, SeekBar seekBar, StickerView stickerView, TabLayout tabLayout, TabLayout tabLayout2, TextStickerView textStickerView) {
        super(dataBindingComponent, view, drawingView, editText, relativeLayout, frameLayout, imageView, imageView2, imageView3, imageView4, imageView5, linearLayout, recyclerView, seekBar, stickerView, tabLayout, tabLayout2, textStickerView);
    }
}
