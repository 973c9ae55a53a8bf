/*
 * Offers the puzzle layouts for a given picture count in a horizontal strip and, on a tap,
 * rebuilds the puzzle view in the owning PosterPuzzleActivity with the chosen layout. The count
 * travels in the fragment arguments and is read back in initView. Each tap moves the highlighted
 * item and works out a layout kind and theme from the tapped layout. It then asks PuzzleUtils for
 * a fresh layout sized by PosterPuzzleActivity.sPicList and adds the pieces back into it. Nothing
 * happens to the puzzle view until setCallBack has been given a PosterPuzzleCallback.
 */
package flc.ast.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleUtils;
import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import flc.ast.R;
import flc.ast.activity.PosterPuzzleActivity;
import flc.ast.activity.PosterPuzzleCallback;
import flc.ast.adapter.PuzzleAdapter;
import flc.ast.databinding.FragmentPuzzleBinding;

import callback.PuzzleCallback;

import stark.common.basic.base.BaseNoModelFragment;

public class PuzzleFragment extends BaseNoModelFragment<FragmentPuzzleBinding> {
    private PuzzleAdapter mPuzzleAdapter;
    private PuzzleCallback mCallBack;
    private int mCount;

    /**
     * The system uses this constructor on recreation, and the count must still be present in the
     * arguments, since initView calls requireArguments, which throws when there are none.
     */
    public PuzzleFragment() {
    }

    /**
     * The count decides which layouts PuzzleUtils offers in the strip. It is kept in the
     * arguments, so a fragment that the system recreates has it too.
     */
    public PuzzleFragment(int count) {
        Bundle args = new Bundle();
        args.putInt("count", count);
        setArguments(args);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_puzzle;
    }

    @Override
    public void initView() {
        mCount = requireArguments().getInt("count");
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPuzzleAdapter = new PuzzleAdapter();
        mDataBinding.recyclerView.setAdapter(mPuzzleAdapter);
        mPuzzleAdapter.setOnItemClickListener(this);
        mPuzzleAdapter.setList(PuzzleUtils.getPuzzleLayouts(mCount));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int selectedPos = mPuzzleAdapter.selectedPosition;
        // Redraws the old and new items only when the selection changes; a repeat tap still
        // reapplies the layout below.
        if (selectedPos != position) {
            mPuzzleAdapter.notifyItemChanged(selectedPos);
            mPuzzleAdapter.selectedPosition = position;
            mPuzzleAdapter.notifyItemChanged(position);
        }
        PuzzleLayout puzzleLayout = mPuzzleAdapter.getItem(position);
        int piece = 0;
        int theme = 0;
        // Slant layouts map to kind 0 and straight ones to kind 1, and any other type keeps kind 0
        // and theme 0. For example, a straight layout with theme 3 and four pictures leads to
        // getPuzzleLayout(1, 4, 3).
        if (puzzleLayout instanceof NumberSlantLayout) {
            piece = 0;
            theme = ((NumberSlantLayout) puzzleLayout).getTheme();
        } else if (puzzleLayout instanceof NumberStraightLayout) {
            piece = 1;
            theme = ((NumberStraightLayout) puzzleLayout).getTheme();
        }
        if (mCallBack != null) {
            // The callback is cast to PosterPuzzleCallback to reach its activity, so any other
            // PuzzleCallback type would throw a ClassCastException here.
            PosterPuzzleActivity activity = ((PosterPuzzleCallback) mCallBack).activity;
            activity.mDataBinding.puzzleView
                    .setPuzzleLayout(PuzzleUtils.getPuzzleLayout(piece, PosterPuzzleActivity.sPicList.size(), theme));
            // Once the new layout is set, the pieces from the activity are added again.
            activity.mDataBinding.puzzleView.addPieces(PosterPuzzleActivity.getPieces(activity));
        }
    }

    public void setCallBack(PuzzleCallback callBack) {
        mCallBack = callBack;
    }
}
