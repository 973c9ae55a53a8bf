/*
 * Binding class for the jigsaw puzzle layout. It has no variables or observed fields, so its state
 * is a single dirty flag. invalidateAll sets the flag to 1 and requests a rebind, executeBindings
 * resets it to 0 without touching any view, and hasPendingBindings reports the flag under the same
 * lock as both writers. The static table, filled once when the class loads, pairs eleven layout
 * view ids with the indices 1 through 11.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.tabs.TabLayout;
import com.stark.jigsaw.puzzle.PuzzleView;

import flc.ast.R;

public class ActivityJigsawPuzzleBindingImpl extends ActivityJigsawPuzzleBinding {
    /**
     * All instances share this one map, which is filled in the static block below.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Holds 1 after invalidateAll and 0 after executeBindings. No other value is written.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.layoutTitle, 1);
        sparseIntArray.put(R.id.ivShow, 2);
        sparseIntArray.put(R.id.container, 3);
        sparseIntArray.put(R.id.ivImage, 4);
        sparseIntArray.put(R.id.puzzleView, 5);
        sparseIntArray.put(R.id.scaleImageView, 6);
        sparseIntArray.put(R.id.pintuContent, 7);
        sparseIntArray.put(R.id.tvVerticalPintu, 8);
        sparseIntArray.put(R.id.tvHorizontalPintu, 9);
        sparseIntArray.put(R.id.recyclerView, 10);
        sparseIntArray.put(R.id.tabLayout, 11);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so clearing the flag is all that binding does.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true only in the gap between invalidateAll and the next executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The scheduled rebind runs executeBindings, which resets the flag to 0.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // There are no observed fields, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Returns true for every variable id and discards the value.
        return true;
    }

    public ActivityJigsawPuzzleBindingImpl(DataBindingComponent dataBindingComponent, View view, RelativeLayout relativeLayout, ImageView imageView, FrameLayout frameLayout, ImageView imageView2, LinearLayout linearLayout, PuzzleView puzzleView, RecyclerView recyclerView, SubsamplingScaleImageView subsamplingScaleImageView, TabLayout tabLayout, TextView textView, TextView textView2) {
        super(dataBindingComponent, view, relativeLayout, imageView, frameLayout, imageView2, linearLayout, puzzleView, recyclerView, subsamplingScaleImageView, tabLayout, textView, textView2);
    }
}
