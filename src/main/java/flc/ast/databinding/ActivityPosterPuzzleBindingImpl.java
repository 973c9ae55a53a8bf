/*
 * Applies the shared click listener to the back and save image views with a flag-and-rebind cycle.
 * setClickListener marks bit 0 and invalidateAll marks bit 1. executeBindings clears both under
 * the lock and assigns the listener when either bit was set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;
import com.stark.jigsaw.puzzle.PuzzleView;

import flc.ast.R;

public class ActivityPosterPuzzleBindingImpl extends ActivityPosterPuzzleBinding  {

    /**
     * Static id-to-slot table built once at class load.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.frameContainer, 4);
        sViewsWithIds.put(R.id.puzzleView, 5);
        sViewsWithIds.put(R.id.stickerView, 6);
        sViewsWithIds.put(R.id.textStickerView, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.tabLayout, 9);
    }
    // bit 0: click listener changed, bit 1: full rebind requested
    public long mDirtyFlags;

    public ActivityPosterPuzzleBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout rootLayout,
            FrameLayout frameContainer, ImageView ivBack, ImageView ivSave,
            PuzzleView puzzleView, StickerView stickerView, TabLayout tabLayout,
            TextStickerView textStickerView, ViewPager2 viewPager) {
        super(bindingComponent, root, rootLayout,
            frameContainer, ivBack, ivSave,
            puzzleView, stickerView, tabLayout,
            textStickerView, viewPager);
        // Tags the root so the scheduled rebind can locate this binding. The constructor sets no
        // flag, so the views get no listener until a setter or invalidateAll runs.
        setRootTag(root);
    }

    /**
     * Only id 1 is accepted; other ids return false and change nothing.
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
        this.mClickListener = ClickListener;
        synchronized(this) {
            // OR preserves a pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about property id 1 before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together, so a setter running during the pass raises its own
        // bit again and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

    // Example: after setClickListener and then invalidateAll, the flags hold 0x2; 0x2 & 0x3 is
    // nonzero, so both image views receive the current listener.
    if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(clickListener);
            this.ivSave.setOnClickListener(clickListener);
    }
    }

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
            // Overwrites the flags with 0x2; any pending 0x1 is absorbed, since the mask accepts
            // either bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns false, because with no watched fields no change can require a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
