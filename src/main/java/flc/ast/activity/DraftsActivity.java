/*
 * Lists saved drafts, meaning the files directly inside work/copy under the app files path, in a
 * three-column grid. Tapping a draft opens it, and tapping its delete icon asks for confirmation
 * before deleting it. initData fills the adapter. The confirm dialog's right-button listener
 * receives the file and its position, and removeDraft deletes the file and then removes that
 * adapter row.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.HomeAdapter;
import flc.ast.databinding.ActivityDraftsBinding;

import java.io.File;
import java.util.List;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class DraftsActivity extends BaseAc<ActivityDraftsBinding> {

    /**
     * Holds the draft File list; a row is removed by position when its draft is deleted.
     */
    private HomeAdapter mHomeAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_drafts;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.layout);
        mDataBinding.imageView.setOnClickListener(this);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mHomeAdapter = new HomeAdapter();
        mDataBinding.recyclerView.setAdapter(mHomeAdapter);
        // Registers the delete icon as a child click, so a tap on it is reported with view id
        // ivDelete, which onItemClickCallback checks.
        mHomeAdapter.addChildClickViewIds(R.id.ivDelete);
        mHomeAdapter.setOnItemClickListener(this);
        mHomeAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // Drafts are read from the work/copy folder under the app files path.
        File draftDir = FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/work/copy");
        // The false flag lists only the top level of the folder, not its subfolders.
        List<File> draftList = FileUtils.listFilesInDir(draftDir, false);
        mHomeAdapter.setList(draftList);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Taps on a whole item and taps on the delete icon both arrive here, and the view id tells
        // them apart.
        File file = mHomeAdapter.getItem(position);
        if (view.getId() == R.id.ivDelete) {
            GeneralEvtDialog dialog = new GeneralEvtDialog.Builder(this)
                    .title(getString(R.string.delete_title))
                    .content(getString(R.string.delete_question))
                    .contentColor(Color.parseColor("#A1A1A1"))
                    .rightBtnTextColor(Color.RED)
                    .rightBtnListener(new ItemClickListener(this, file, position, 0))
                    .build();
            dialog.show();
            return;
        }
        // Any other tap opens the file through IntentUtil.openDoc by its path.
        IntentUtil.openDoc(mContext, file.getPath());
    }

    /**
     * Static bridge to the private removeDraft for code outside the instance.
     */
    public static void deleteDraft(DraftsActivity activity, File file, int position, View view) {
        activity.removeDraft(file, position, view);
    }

    /**
     * Deletes the file first and then drops the row at position, so position must still point at
     * this file's row.
     */
    private void removeDraft(File file, int position, View view) {
        FileUtils.delete(file.getPath());
        mHomeAdapter.removeAt(position);
    }
}
