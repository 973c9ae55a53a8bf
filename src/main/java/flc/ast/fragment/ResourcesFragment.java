/*
 * Resources page with three horizontal lists: a three-row sticker grid, a two-row filter grid and
 * a strip of four gradient backgrounds. initData fills them from a string array, a fixed gradient
 * list and twenty sticker drawables. A gradient tap sets static fields on DrawingBoardActivity and
 * opens it directly. Filter and sticker taps instead request the image permission first and hand a
 * list code and the position to a ResourcesPermissionCallback. All three adapters share one click
 * listener, and the adapter's type tells which list was tapped.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.model.FuncBean;

import flc.ast.R;
import flc.ast.activity.DrawingBoardActivity;
import flc.ast.adapter.FilterAdapter;
import flc.ast.adapter.GradientColorAdapter;
import flc.ast.adapter.StickerAdapter;
import flc.ast.bean.GradientColorBean;
import flc.ast.databinding.FragmentResourcesBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import callback.ResourcesPermissionCallback;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class ResourcesFragment extends BaseNoModelFragment<FragmentResourcesBinding> {


    private FilterAdapter mFilterAdapter;
    private GradientColorAdapter mGradientColorAdapter;
    private StickerAdapter mStickerAdapter;


    @Override
    public int onCreate() {
        return R.layout.fragment_resources;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        // In a horizontal grid the span count is the number of rows, so stickers fill three rows
        // and scroll sideways.
        mDataBinding.rvSticker.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.HORIZONTAL, false));
        mStickerAdapter = new StickerAdapter();
        mDataBinding.rvSticker.setAdapter(mStickerAdapter);
        mStickerAdapter.setOnItemClickListener(this);
        mDataBinding.rvFilter.setLayoutManager(new GridLayoutManager(mContext, 2, RecyclerView.HORIZONTAL, false));
        mFilterAdapter = new FilterAdapter();
        // start with no filter selected
        int selectedPos = mFilterAdapter.selectedPosition;
        // Runs on the freshly created adapter, before it is attached and before any data is set.
        if (selectedPos != -1) {
            mFilterAdapter.notifyItemChanged(selectedPos);
            mFilterAdapter.selectedPosition = -1;
            mFilterAdapter.notifyItemChanged(-1);
        }
        mDataBinding.rvFilter.setAdapter(mFilterAdapter);
        mFilterAdapter.setOnItemClickListener(this);
        mDataBinding.rvGradientColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mGradientColorAdapter = new GradientColorAdapter();
        mDataBinding.rvGradientColor.setAdapter(mGradientColorAdapter);
        mGradientColorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getFilters();
        getGradientColors();
        getStickers();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof GradientColorAdapter) {
            // Both statics are set before launch. sGradientPos indexes the gradient list, 0 to
            // 3.
            DrawingBoardActivity.isFromResources = true;
            DrawingBoardActivity.sGradientPos = position;
            startActivity(DrawingBoardActivity.class);
        } else if (adapter instanceof FilterAdapter) {
            // The permission callback receives 2 for a filter tap and 5 for a sticker tap,
            // together with the position.
            checkPermissions(2, position);
        } else if (adapter instanceof StickerAdapter) {
            checkPermissions(5, position);
        }
    }

    private void checkPermissions(int from, int position) {
        // The request shows permission_desc as its explanation, and the result goes to a new
        // ResourcesPermissionCallback carrying the list code and the tapped position.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.permission_desc))
            .callback(new ResourcesPermissionCallback(this, from, position))
            .request();
    }

    private void getFilters() {
        String[] filterArray = getResources().getStringArray(R.array.filter_names);
        List<FuncBean> filterList = new ArrayList<>();
        // Every name except the last becomes an entry, so an array of five names gives four
        // filters and a one-name array gives an empty list.
        for (int i = 0; i < filterArray.length; i++) {
            if (i != filterArray.length - 1) {
                // The two zeros fill the remaining FuncBean fields for every filter.
                filterList.add(new FuncBean(filterArray[i], 0, 0));
            }
        }
        mFilterAdapter.setList(filterList);
    }

    private void getGradientColors() {
        List<GradientColorBean> list = new ArrayList<>();
        // List order fixes the position passed on as sGradientPos.
        list.add(new GradientColorBean(R.drawable.gradient_pink, "粉色渐变"));
        list.add(new GradientColorBean(R.drawable.gradient_green, "绿色渐变"));
        list.add(new GradientColorBean(R.drawable.gradient_blue, "蓝色渐变"));
        list.add(new GradientColorBean(R.drawable.gradient_purple, "紫色渐变"));
        mGradientColorAdapter.setList(list);
    }

    private void getStickers() {
        ArrayList<Integer> list = new ArrayList<>();
        // each call puts a group of sticker drawable ids into the list
        Collections.addAll(list, R.drawable.ic_sticker1, R.drawable.ic_sticker2, R.drawable.ic_sticker3, R.drawable.ic_sticker4);
        Collections.addAll(list, R.drawable.ic_sticker5, R.drawable.ic_sticker6, R.drawable.ic_sticker7, R.drawable.ic_sticker8);
        Collections.addAll(list, R.drawable.ic_sticker9, R.drawable.ic_sticker10, R.drawable.ic_sticker11, R.drawable.ic_sticker12);
        Collections.addAll(list, R.drawable.ic_sticker13, R.drawable.ic_sticker14, R.drawable.ic_sticker15, R.drawable.ic_sticker16);
        Collections.addAll(list, R.drawable.ic_sticker17, R.drawable.ic_sticker18, R.drawable.ic_sticker19, R.drawable.ic_sticker20);
        // Twenty ids in order, so positions run from 0 to 19.
        mStickerAdapter.setList(list);
    }

    @Override
    public int getPageType() {
        // Same kind of page code as PosterFragment's 2, returned for the base class.
        return 3;
    }
}
