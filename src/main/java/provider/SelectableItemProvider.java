/*
 * Item provider shared by PuzzleAdapter and SpecialEffectsAdapter that chooses its row layout and
 * binding by kind and marks the row whose adapter position equals the adapter's selectedPosition.
 * Kind 3 casts items to PuzzleLayout and the adapter to PuzzleAdapter; any other kind casts items
 * to Integer string resource ids and the adapter to SpecialEffectsAdapter, so the kind must match
 * the adapter the provider is added to.
 */
package provider;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleView;

import flc.ast.R;
import flc.ast.adapter.PuzzleAdapter;
import flc.ast.adapter.SpecialEffectsAdapter;

/**
 * Draws a row that shows whether it is the adapter's selected one. Kind 3 is a puzzle layout
 * (PuzzleAdapter), any other kind an effect name (SpecialEffectsAdapter).
 */
public class SelectableItemProvider<T> extends BaseItemProvider<T> {
    public final BaseProviderMultiAdapter<T> adapter;
    public final int kind;

    public SelectableItemProvider(BaseProviderMultiAdapter<T> adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public int getItemViewType() {
        // Always view type 0, so every row of an adapter using this provider is bound by it.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return kind == 3 ? R.layout.item_puzzle : R.layout.item_special_effects;
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
        // Read at bind time, so when the selection moves, the old and new rows must be rebound for
        // their marks to change.
        int position = helper.getBindingAdapterPosition();
        if (kind == 3) {
            PuzzleView puzzleView = helper.getView(R.id.puzzleView);
            puzzleView.setLineColor(Color.GRAY);
            puzzleView.setPuzzleLayout((PuzzleLayout) item);
            // Puzzle rows show selection through the item view's selected state, which the row
            // layout can style.
            helper.itemView.setSelected(position == ((PuzzleAdapter) adapter).selectedPosition);
        } else {
            // The Integer is unboxed and used as a string resource id for the title.
            helper.setText(R.id.tvTitle, (Integer) item);
            // Effect rows show selection by making ivSelected visible instead.
            helper.setVisible(R.id.ivSelected, position == ((SpecialEffectsAdapter) adapter).selectedPosition);
        }
    }
}
