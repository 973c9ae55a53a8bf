// Stand-in for the imgedit library's CropAdapter: a list of crop ratios with one selected entry.
package com.stark.imgedit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.imgedit.model.RatioItem;

import java.util.List;

public class CropAdapter extends BaseQuickAdapter<RatioItem, BaseViewHolder> {
    public int selectPosition;
    public OnRatioSelectedListener ratioListener;

    public interface OnRatioSelectedListener {
        void onRatioSelected(RatioItem item);
    }

    public CropAdapter(List<RatioItem> data) {
        super(0, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Context c = parent.getContext();
        int dp = (int) c.getResources().getDisplayMetrics().density;
        LinearLayout item = new LinearLayout(c);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        item.setLayoutParams(new ViewGroup.LayoutParams(64 * dp, ViewGroup.LayoutParams.WRAP_CONTENT));
        item.setPadding(0, 6 * dp, 0, 6 * dp);
        item.addView(new ImageView(c), new LinearLayout.LayoutParams(32 * dp, 32 * dp));
        TextView tv = new TextView(c);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(12);
        item.addView(tv);
        return new BaseViewHolder(item);
    }

    @Override
    protected void convert(BaseViewHolder holder, RatioItem item) {
        LinearLayout view = (LinearLayout) holder.itemView;
        int pos = getItemPosition(item);
        boolean selected = pos == selectPosition;
        ((ImageView) view.getChildAt(0)).setImageResource(item.getIconRes());
        TextView tv = (TextView) view.getChildAt(1);
        tv.setText(item.getText());
        tv.setTextColor(selected ? 0xFFFF9800 : Color.GRAY);
        view.setSelected(selected);
        // Set after BaseQuickAdapter's own item click binding; forwards to it so both work.
        view.setOnClickListener(v -> {
            selectPosition = pos;
            notifyDataSetChanged();
            if (ratioListener != null) ratioListener.onRatioSelected(item);
            if (getOnItemClickListener() != null) setOnItemClick(v, pos);
        });
    }
}
