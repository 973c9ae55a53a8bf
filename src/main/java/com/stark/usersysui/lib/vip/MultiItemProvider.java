/*
 * Renders list rows with a layout chosen by kind. For kind 2, Glide loads the picture from
 * whatever the item holds; for any other kind, the item is set as a drawable resource id.
 */
package com.stark.usersysui.lib.vip;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;

/**
 * Draws one picture per row: kind 2 a saved work (a file), any other kind a template drawable.
 */
public class MultiItemProvider<T> extends BaseItemProvider<T> {
    public final int kind;

    public MultiItemProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        // The layout and the binding in convert switch on the same test, kind == 2, so both must
        // change together.
        return kind == 2 ? R.layout.item_poster : R.layout.item_template;
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
        if (kind == 2) {
            Glide.with(getContext()).load(item).into((ImageView) helper.getView(R.id.ivImage));
        } else {
            // For any kind other than 2 the item must be an Integer drawable id; any other type
            // fails this cast.
            helper.setImageResource(R.id.ivImage, (Integer) item);
        }
    }
}
