/*
 * Binds each colour as its swatch's background. The row whose position equals selectedPosition is
 * marked through its selected state, and the first swatch starts selected.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;

/**
 * Colour swatches; the one at selectedPosition shows as selected (-1: none).
 */
public class ColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public int selectedPosition = 0;

    public ColorAdapter() {
        super(R.layout.item_color);
    }

    /**
     * Redraws every row, since both the old and the new selected row must update.
     */
    public void setSelectPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer color) {
        holder.getView(R.id.ivImage).setBackgroundColor(color);
        // With -1, or any index past the list, no row matches, so none is selected.
        holder.itemView.setSelected(holder.getBindingAdapterPosition() == selectedPosition);
    }
}
