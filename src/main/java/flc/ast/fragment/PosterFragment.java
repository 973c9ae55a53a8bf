/*
 * Home page for posters, with three entry buttons, a horizontal strip of saved poster files and a
 * three-column grid of six templates. Saved posters come from the work/copy folder under the app's
 * internal files path. They are reloaded each time the page becomes visible, whether by resume or
 * by being shown again, so new saves appear on return. Tapping a poster opens its file, while
 * tapping a template or an entry launches an activity, with choices passed through static fields
 * of that activity. Pictures picked for the puzzle come back through onPicsSelected, which stores
 * them and opens the puzzle activity.
 */
package flc.ast.fragment;

import common.PicsSelectedCallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.activity.DraftsActivity;
import flc.ast.activity.DrawingBoardActivity;
import flc.ast.activity.PosterPuzzleActivity;
import flc.ast.adapter.PosterAdapter;
import flc.ast.adapter.TemplateAdapter;
import flc.ast.databinding.FragmentPosterBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import callback.PosterPickCallback;
import callback.PermissionCallback;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class PosterFragment extends BaseNoModelFragment<FragmentPosterBinding> {

    private TemplateAdapter mTemplateAdapter;
    private PosterAdapter mPosterAdapter;
    /**
     * Holds the last onHiddenChanged value so that onResume skips reloading while the page is
     * hidden.
     */
    private boolean mHidden;

    // Lets other classes hand the picked pictures to the fragment
    public static void onPicsSelected(PosterFragment fragment, ArrayList picList) {
        fragment.applyPicList(picList);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_poster;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        mDataBinding.drawingBoardEntry.setOnClickListener(this);
        mDataBinding.posterPuzzleEntry.setOnClickListener(this);
        mDataBinding.draftsEntry.setOnClickListener(this);

        mDataBinding.rvPoster.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPosterAdapter = new PosterAdapter();
        mDataBinding.rvPoster.setAdapter(mPosterAdapter);
        mPosterAdapter.setOnItemClickListener(this);
        mDataBinding.rvTemplate.setLayoutManager(new GridLayoutManager(mContext, 3));
        mTemplateAdapter = new TemplateAdapter();
        mDataBinding.rvTemplate.setAdapter(mTemplateAdapter);
        mTemplateAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        mTemplateAdapter.setList(Arrays.asList(R.drawable.template1, R.drawable.template2, R.drawable.template3, R.drawable.template4, R.drawable.template5, R.drawable.template6));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both adapters share this listener, so the adapter's type tells which list was tapped.
        if (adapter instanceof PosterAdapter) {
            File file = mPosterAdapter.getItem(position);
            IntentUtil.openDoc(mContext, file.getPath());
        } else if (adapter instanceof TemplateAdapter) {
            // The activity reads this static after it starts, so it must be set before
            // startActivity; positions 0 to 5 map to template1 through template6.
            DrawingBoardActivity.sPos = position;
            startActivity(DrawingBoardActivity.class);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.posterPuzzleEntry:
                // Choosing pictures needs the image permission first, so the selection callback is
                // wrapped and passed through the request in start.
                start(new PicsSelectedCallback(this, 5));
                break;
            case R.id.drawingBoardEntry:
                startActivity(DrawingBoardActivity.class);
                break;
            case R.id.draftsEntry:
                startActivity(DraftsActivity.class);
                break;
        }
    }

    private void start(PermissionCallback callback) {
        // The request shows permission_desc as its explanation and hands the result to a
        // PosterPickCallback holding both this fragment and the given callback.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.permission_desc))
            .callback(new PosterPickCallback(this, callback))
            .request();
    }

    private void getData() {
        // Passing false lists only the folder's direct entries, not the contents of subfolders.
        List<File> fileList = FileUtils.listFilesInDir(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/work/copy"), false);
        // INVISIBLE rather than GONE keeps the empty view's space in the layout when files exist.
        mDataBinding.emptyView.setVisibility(fileList.size() != 0 ? View.INVISIBLE : View.VISIBLE);
        mPosterAdapter.setList(fileList);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mHidden = hidden;
        // Reloads only when the page is being shown, not when it is hidden.
        if (!hidden) {
            getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mHidden) {
            getData();
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }

    private void applyPicList(ArrayList<String> picList) {
        // The list goes into a static for PosterPuzzleActivity to read, so it is set before that
        // activity starts.
        PosterPuzzleActivity.sPicList = picList;
        startActivity(PosterPuzzleActivity.class);
    }
}
