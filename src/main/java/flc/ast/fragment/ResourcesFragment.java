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

/**
 * Resources page with stickers, filters and gradients. Taps open the drawing board directly or
 * after a permission request.
 */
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
        // A horizontal grid of 3 rows, so items fill column by column.
        mDataBinding.rvSticker.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.HORIZONTAL, false));
        mStickerAdapter = new StickerAdapter();
        mDataBinding.rvSticker.setAdapter(mStickerAdapter);
        mStickerAdapter.setOnItemClickListener(this);
        mDataBinding.rvFilter.setLayoutManager(new GridLayoutManager(mContext, 2, RecyclerView.HORIZONTAL, false));
        mFilterAdapter = new FilterAdapter();
        // start with no filter selected
        int selectedPos = mFilterAdapter.selectedPosition;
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
            // Both statics are set before launch. sF3Pos is an index into the gradient list, 0 to
            // 3.
            DrawingBoardActivity.isF3 = true;
            DrawingBoardActivity.sF3Pos = position;
            startActivity(DrawingBoardActivity.class);
        } else if (adapter instanceof FilterAdapter) {
            // 2 and 5 tell ResourcesPermissionCallback which list the tapped position belongs to.
            checkPermissions(2, position);
        } else if (adapter instanceof StickerAdapter) {
            checkPermissions(5, position);
        }
    }

    private void checkPermissions(int from, int position) {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(2131755505))
            .callback(new ResourcesPermissionCallback(this, from, position))
            .request();
    }

    private void getFilters() {
        String[] filterArray = getResources().getStringArray(2130903077);
        List<FuncBean> filterList = new ArrayList<>();
        for (int i = 0; i < filterArray.length; i++) {
            // The last array entry is always skipped. For example, 10 entries give 9 filters, and
            // an empty array gives an empty list.
            if (i != filterArray.length - 1) {
                filterList.add(new FuncBean(filterArray[i], 0, 0));
            }
        }
        mFilterAdapter.setList(filterList);
    }

    private void getGradientColors() {
        List<GradientColorBean> list = new ArrayList<>();
        // List order fixes the position passed on as sF3Pos.
        list.add(new GradientColorBean(2131231059, "粉色渐变"));
        list.add(new GradientColorBean(2131231058, "绿色渐变"));
        list.add(new GradientColorBean(2131231057, "蓝色渐变"));
        list.add(new GradientColorBean(2131231060, "紫色渐变"));
        mGradientColorAdapter.setList(list);
    }

    private void getStickers() {
        ArrayList<Integer> list = new ArrayList<>();
        // each call puts a group of sticker drawable ids into the list
        Collections.addAll(list, 2131231865, 2131231876, 2131231878, 2131231879);
        Collections.addAll(list, 2131231880, 2131231881, 2131231882, 2131231883);
        Collections.addAll(list, 2131231884, 2131231866, 2131231867, 2131231868);
        Collections.addAll(list, 2131231869, 2131231870, 2131231871, 2131231872);
        Collections.addAll(list, 2131231873, 2131231874, 2131231875, 2131231877);
        // 5 calls add 20 sticker ids, the same ids in the same order as StickerFragment.initData.
        mStickerAdapter.setList(list);
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
