/*
 * Lists the device's pictures in a three-column grid, loaded in the background behind a dialog,
 * and lets the user tick them. The target screen's class name arrives as an intent extra. It
 * decides whether several pictures may be ticked (only for the jigsaw) and, on confirm, which
 * static field receives the paths. The target screen then starts and this one finishes.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivitySelectPicBinding;
import stark.common.basic.utils.RxUtil;

/**
 * Shows the device's pictures; the user chooses one (several for the jigsaw) and confirm starts
 * the target screen with its static input set.
 */
public class SelectPicActivity extends BaseAc<ActivitySelectPicBinding> {

    private static final String EXTRA_TARGET = "target";
    private PicAdapter mPicAdapter;
    private String mTarget;

    /**
     * Passes the class by name, because mTarget is later compared with getName() of each known
     * screen.
     */
    public static void start(Context context, Class<?> target) {
        context.startActivity(new Intent(context, SelectPicActivity.class).putExtra(EXTRA_TARGET, target.getName()));
    }

    /**
     * Gives code outside this class access to the private grid adapter.
     */
    public static PicAdapter getPicAdapter(SelectPicActivity activity) {
        return activity.mPicAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select_pic;
    }

    @Override
    public void initView() {
        // Null when started without the extra; confirm then falls to the picture-edit branch.
        mTarget = getIntent().getStringExtra(EXTRA_TARGET);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPicAdapter = new PicAdapter();
        mDataBinding.recyclerView.setAdapter(mPicAdapter);
        mPicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The loading dialog goes up before the background load starts.
        showDialog(getString(R.string.picture_loading));
        RxUtil.create(new SelectPicLoadCallback(this));
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else if (v.getId() == R.id.tvConfirm) {
            confirm();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        SelectMediaEntity entity = mPicAdapter.getItem(position);
        // The new state is computed before any clearing, so tapping the only ticked picture
        // unticks it rather than leaving it ticked.
        boolean checked = !entity.isChecked();
        // For every target except the jigsaw, all ticks are cleared first, which makes the choice
        // single. With A ticked, tapping B leaves only B ticked.
        if (!JigsawPuzzleActivity.class.getName().equals(mTarget)) {
            for (SelectMediaEntity item : mPicAdapter.getData()) {
                item.setChecked(false);
            }
        }
        entity.setChecked(checked);
        // Refreshes the whole grid, since clearing may have changed any row.
        mPicAdapter.notifyDataSetChanged();
    }

    private void confirm() {
        List<String> paths = new ArrayList<>();
        // Paths are collected in grid order, not tap order, and the jigsaw receives them in that
        // order.
        for (SelectMediaEntity item : mPicAdapter.getData()) {
            if (item.isChecked()) {
                paths.add(item.getPath());
            }
        }
        // With nothing ticked, a toast shows and the user stays on this screen.
        if (paths.isEmpty()) {
            ToastUtils.showShort(R.string.select_none);
            return;
        }
        Class<?> target;
        // Single-picture targets take only the first ticked path in grid order.
        if (BeautyActivity.class.getName().equals(mTarget)) {
            BeautyActivity.sFilePath = paths.get(0);
            target = BeautyActivity.class;
        } else if (JigsawPuzzleActivity.class.getName().equals(mTarget)) {
            JigsawPuzzleActivity.sPicList = paths;
            target = JigsawPuzzleActivity.class;
        } else if (SpecialEffectsActivity.class.getName().equals(mTarget)) {
            SpecialEffectsActivity.sFilePath = paths.get(0);
            target = SpecialEffectsActivity.class;
        } else {
            // Any other or missing target opens picture edit in mode 0 with isFromResources false.
            // This overwrites values left by an earlier pick from the resources page.
            PicEditActivity.sFilePath = paths.get(0);
            PicEditActivity.sMode = 0;
            PicEditActivity.isFromResources = false;
            target = PicEditActivity.class;
        }
        startActivity(target);
        // Finishing here means back from the target screen skips the picker.
        finish();
    }

    /**
     * The picture grid; a chosen picture shows its mark.
     */
    public static class PicAdapter extends BaseQuickAdapter<SelectMediaEntity, BaseViewHolder> {
        public PicAdapter() {
            super(R.layout.item_select_pic);
        }

        @Override
        protected void convert(BaseViewHolder holder, SelectMediaEntity entity) {
            Glide.with(getContext()).load(entity.getPath()).into((ImageView) holder.getView(R.id.ivImage));
            // The tick mark follows the entity's checked flag, which is why a click must refresh
            // the rows.
            holder.setVisible(R.id.ivSelected, entity.isChecked());
        }
    }
}
