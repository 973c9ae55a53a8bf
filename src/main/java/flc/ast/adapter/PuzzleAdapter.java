/*
 * Lists puzzle layouts through a SelectableItemProvider that receives this adapter, so the
 * provider can read selectedPosition.
 */
package flc.ast.adapter;

import provider.SelectableItemProvider;

import com.stark.jigsaw.puzzle.PuzzleLayout;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PuzzleAdapter extends StkProviderMultiAdapter<PuzzleLayout> {
    /**
     * Starts at 0, so the first layout begins selected.
     */
    public int selectedPosition = 0;

    public PuzzleAdapter() {
        addItemProvider(new SelectableItemProvider(this, 3));
    }
}
