/*
 * Binds each FuncBean's name to a row and marks the row at selectedPosition as selected, the first
 * row by default.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.imgedit.model.FuncBean;

import flc.ast.R;

/**
 * Filter names; the one at selectedPosition shows as selected (-1: none).
 */
public class FilterAdapter extends BaseQuickAdapter<FuncBean, BaseViewHolder> {
    /**
     * There is no setter, so code that assigns this field must refresh the adapter itself for the
     * mark to move.
     */
    public int selectedPosition = 0;

    public FilterAdapter() {
        super(R.layout.item_filter);
    }

    @Override
    protected void convert(BaseViewHolder holder, FuncBean bean) {
        holder.setText(R.id.tvTitle, bean.getName());
        holder.itemView.setSelected(holder.getBindingAdapterPosition() == selectedPosition);
    }
}
