/*
 * Abstract data binding for the jigsaw screen that exposes eleven view references, each assigned
 * once in the constructor, to the activity. It declares no variables and passes zero observable
 * fields to ViewDataBinding, so nothing here reacts to data changes. Both tabs' content lives in
 * the same container; which one shows is up to the activity.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.tabs.TabLayout;
import com.stark.jigsaw.puzzle.PuzzleView;

/**
 * Holds the jigsaw screen's views: the layout tab (puzzleView, rvPuzzle) and the join tab
 * (pintuContent with scaleImageView, pintuPanel with the two join buttons), both in container.
 */
public abstract class ActivityJigsawPuzzleBinding extends ViewDataBinding {
    public final RelativeLayout pintuContent;
    public final ImageView ivBack;
    public final FrameLayout container;
    public final ImageView ivSave;
    public final LinearLayout pintuPanel;
    /**
     * Receives the loaded pictures as pieces once they are ready: runnables.PostRunnable kind 18
     * calls addPieces on this view with the activity's bitmap list.
     */
    public final PuzzleView puzzleView;
    /**
     * Each row in this list is drawn by SelectableItemProvider with kind 3, which casts items to
     * PuzzleLayout and marks the row at PuzzleAdapter.selectedPosition.
     */
    public final RecyclerView rvPuzzle;
    public final SubsamplingScaleImageView scaleImageView;
    public final TabLayout tabLayout;
    public final TextView tvHorizontalPintu;
    public final TextView tvVerticalPintu;

    public ActivityJigsawPuzzleBinding(DataBindingComponent dataBindingComponent, View view, RelativeLayout pintuContent,
            ImageView ivBack, FrameLayout container, ImageView ivSave, LinearLayout pintuPanel, PuzzleView puzzleView,
            RecyclerView rvPuzzle, SubsamplingScaleImageView scaleImageView, TabLayout tabLayout,
            TextView tvHorizontalPintu, TextView tvVerticalPintu) {
        // The 0 means no observable fields are tracked for this layout.
        super((Object) dataBindingComponent, view, 0);
        this.pintuContent = pintuContent;
        this.ivBack = ivBack;
        this.container = container;
        this.ivSave = ivSave;
        this.pintuPanel = pintuPanel;
        this.puzzleView = puzzleView;
        this.rvPuzzle = rvPuzzle;
        this.scaleImageView = scaleImageView;
        this.tabLayout = tabLayout;
        this.tvHorizontalPintu = tvHorizontalPintu;
        this.tvVerticalPintu = tvVerticalPintu;
    }
}
