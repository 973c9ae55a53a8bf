/*
 * Shows one sticker per row: each Integer item is a drawable resource id, set as the image of
 * ivImage inside an item_sticker row.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;

/**
 * Sticker drawables, one image each.
 */
public class StickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public StickerAdapter() {
        super(R.layout.item_sticker);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer res) {
        holder.setImageResource(R.id.ivImage, res);
    }
}
