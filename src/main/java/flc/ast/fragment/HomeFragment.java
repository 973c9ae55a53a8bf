/*
 * Lists the saved works from the app's internal work/copy folder in a three-column grid and routes
 * taps. A tap on a row's delete icon asks for confirmation, a tap on a row opens the file, and
 * each of the four entry images asks for image access before opening the picture chooser with its
 * screen as the target. The list is reloaded whenever the page becomes visible, through
 * onHiddenChanged or onResume, and mHidden keeps onResume from reloading while the page is hidden.
 * deleteDraft removes the file, its row and refreshes the empty view in one step.
 */
package flc.ast.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.List;

import flc.ast.R;
import flc.ast.activity.BeautyActivity;
import flc.ast.activity.ItemClickListener;
import flc.ast.activity.JigsawPuzzleActivity;
import flc.ast.activity.PicEditActivity;
import flc.ast.activity.SelectPicActivity;
import flc.ast.activity.SpecialEffectsActivity;
import flc.ast.adapter.HomeAdapter;
import flc.ast.databinding.FragmentHomeBinding;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Home page: the saved works with a delete icon, and the entries for picture edit, beauty, jigsaw
 * and special effects, each of which picks pictures first.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    /**
     * Set in initView; getData, showEmpty and deleteDraft all read it without a null check.
     */
    private HomeAdapter mHomeAdapter;
    /**
     * Last value reported by onHiddenChanged; it starts false, so the first onResume reloads the
     * list.
     */
    private boolean mHidden;

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.ivBeauty.setOnClickListener(this);
        mDataBinding.ivJigsaw.setOnClickListener(this);
        mDataBinding.ivEffects.setOnClickListener(this);
        // Three works per row; the list is filled later by getData, not here.
        mDataBinding.rvWorks.setLayoutManager(new GridLayoutManager(mContext, 3));
        mHomeAdapter = new HomeAdapter();
        mDataBinding.rvWorks.setAdapter(mHomeAdapter);
        // Registers ivDelete so taps on it go to the child-click listener instead of counting as a
        // row tap.
        mHomeAdapter.addChildClickViewIds(R.id.ivDelete);
        mHomeAdapter.setOnItemClickListener(this);
        // Both listeners are this fragment; onItemClickCallback tells the two kinds of tap apart
        // by the tapped view's id.
        mHomeAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        // Assigned once on each branch, so it stays effectively final and can be read inside the
        // anonymous permission callback.
        Class<?> target;
        int id = view.getId();
        if (id == R.id.ivEdit) {
            target = PicEditActivity.class;
        } else if (id == R.id.ivBeauty) {
            target = BeautyActivity.class;
        } else if (id == R.id.ivJigsaw) {
            target = JigsawPuzzleActivity.class;
        } else if (id == R.id.ivEffects) {
            target = SpecialEffectsActivity.class;
        } else {
            // Any other view id is ignored without asking for permission.
            return;
        }
        // Only onGranted is overridden here, so the picture chooser opens only after image access
        // is granted.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.permission_desc))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // Passes the class chosen above, for example BeautyActivity after a tap on
                        // ivBeauty.
                        SelectPicActivity.start(mContext, target);
                    }
                })
                .request();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Fetched before the branch because both the delete dialog and the open path need the same
        // file.
        File file = mHomeAdapter.getItem(position);
        if (view.getId() == R.id.ivDelete) {
            new GeneralEvtDialog.Builder(mContext)
                    .title(getString(R.string.delete_title))
                    .content(getString(R.string.delete_question))
                    .contentColor(Color.parseColor("#A1A1A1"))
                    .rightBtnTextColor(Color.RED)
                    .rightBtnListener(new ItemClickListener(this, file, position, 1))
                    .build()
                    .show();
            // Returns so a delete-icon tap never also opens the file.
            return;
        }
        IntentUtil.openDoc(mContext, file.getPath());
    }

    /**
     * Static so a listener that holds the fragment can call it. It deletes the file on disk first,
     * then removes the adapter row at position, then refreshes the empty view; position must still
     * point at that file's row.
     */
    public static void deleteDraft(HomeFragment fragment, File file, int position, View view) {
        FileUtils.delete(file);
        fragment.mHomeAdapter.removeAt(position);
        fragment.showEmpty();
    }

    private void getData() {
        // false means not recursive: only files directly inside work/copy are listed.
        List<File> works = FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + "/work/copy", false);
        // setList replaces the whole list, so rows removed or added elsewhere are picked up on
        // each reload.
        mHomeAdapter.setList(works);
        showEmpty();
    }

    private void showEmpty() {
        // Called after every list change so the empty view matches the adapter: with 0 works it
        // shows, with 1 or more it is gone.
        mDataBinding.emptyView.setVisibility(mHomeAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Recorded so onResume can skip reloading while this page is hidden.
        mHidden = hidden;
        if (!hidden) {
            getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up works added or removed while the screen was in the background, but only when
        // this page is the one showing.
        if (!mHidden) {
            getData();
        }
    }

    @Override
    public int getPageType() {
        return 1;
    }
}
