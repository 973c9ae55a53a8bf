/*
 * Binds each saved work file to a row by loading the picture with Glide. This adapter binds
 * nothing to the delete icon.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

import flc.ast.R;

/**
 * Saved works: the picture with its delete icon (R.id.ivDelete).
 */
public class HomeAdapter extends BaseQuickAdapter<File, BaseViewHolder> {
    public HomeAdapter() {
        super(R.layout.item_home);
    }

    @Override
    protected void convert(BaseViewHolder holder, File file) {
        // Glide loads directly from the File and decodes and scales it off the main thread.
        Glide.with(getContext()).load(file).into((ImageView) holder.getView(R.id.ivImage));
    }
}
