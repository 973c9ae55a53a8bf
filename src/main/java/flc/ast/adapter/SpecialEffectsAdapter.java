/*
 * Lists effect ids through a SelectableItemProvider given this adapter, and tracks which row is
 * selected.
 */
package flc.ast.adapter;

import provider.SelectableItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class SpecialEffectsAdapter extends StkProviderMultiAdapter<Integer> {
    public int selectedPosition = 0;

    public SpecialEffectsAdapter() {
        addItemProvider(new SelectableItemProvider(this, 4));
    }

    public final void setSelectedIndex(int position) {
        int previous = this.selectedPosition;
        // Equal positions are skipped. Otherwise only the old and new rows are refreshed, so
        // moving from 2 to 5 redraws rows 2 and 5.
        if (previous != position) {
            notifyItemChanged(previous);
            this.selectedPosition = position;
            notifyItemChanged(position);
        }
    }
}
