/*
 * Lets the user apply two beauty adjustments, smoothing and a skin value, to the picture whose
 * path is placed in sFilePath before the screen opens, and then save the result. The picture is
 * decoded once in initView. A single seek bar with range 0 to 500 feeds whichever adjustment
 * mIsSmooth selects, and doBeautyTask either shows the original or starts a BeautySmoothCallback
 * background job. Helper callback classes reach the private state through the static accessors,
 * and saving is refused until mSaveBitmap has been set through setSaveBitmap.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityBeautyBinding;

import java.io.FileOutputStream;
import java.io.IOException;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

public class BeautyActivity extends BaseAc<ActivityBeautyBinding> {

    /**
     * Read once in initView; when StringUtils.isEmpty(sFilePath) is true, mBitmap stays null.
     */
    public static String sFilePath; //需要美化的原图
    /**
     * Decoded source picture; null when the path is empty or BitmapFactory cannot decode the file.
     */
    private Bitmap mBitmap; //原图
    /**
     * Processed result to be saved; it stays null until setSaveBitmap is called, and while it is
     * null the save button only shows a toast.
     */
    private Bitmap mSaveBitmap; //保存图
    /**
     * Last progress stored for smoothing, 0 to 500; when it and mSkinValue are both 0, the
     * original picture is shown unprocessed.
     */
    private int mSmoothValue = 0;
    private int mSkinValue = 0;
    /**
     * Chooses which of the two values the seek bar writes to; it starts on smoothing.
     */
    private boolean mIsSmooth = true;

    @Override
    public int onCreate() {
        return R.layout.activity_beauty;
    }

    @Override
    public void onClick(View v) {
        // A tap that follows the previous one too quickly is dropped.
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
    public void initView() {
        getStartEvent1(mDataBinding.layoutTitle);
        mBitmap = StringUtils.isEmpty(sFilePath) ? null : BitmapFactory.decodeFile(sFilePath);
        // Decoding runs synchronously on the UI thread before the loader job is created.
        RxUtil.create(new BeautyImageLoader(this));
        initBeautyTab();
        mDataBinding.ivReset.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // Only the save button acts here; any other view is ignored, including the reset button
        // registered in initView.
        if (v.getId() != R.id.ivSave) return;
        if (mSaveBitmap == null) {
            ToastUtils.showShort(R.string.adjust_first);
            return;
        }
        save();
    }

    @Override
    public void initData() {
    }

    private void save() {
        // The dialog is shown before BeautySaveCallback is created, so the user sees progress
        // while the job runs off the UI thread.
        showDialog(getString(R.string.saving));
        RxUtil.create(new BeautySaveCallback(this));
    }

    @WorkerThread
    private Uri doSave(Bitmap bitmap) {
        Uri uri = null;
        String filePath = WorkPathUtil.generateJpgFilePath();
        try (FileOutputStream fos = new FileOutputStream(filePath)) {
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                uri = FileP2pUtil.copyPrivateImgToPublic(this, filePath);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uri;
    }

    //初始化美颜tab
    private void initBeautyTab() {
        // Only the first two entries are read, so the array needs at least two titles.
        String[] beautyTabTitles = getResources().getStringArray(R.array.beauty_tabs);
        mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText(beautyTabTitles[0]));
        mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText(beautyTabTitles[1]));
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SizeSeekBarListener(this, 0));
        mDataBinding.tabLayout.addOnTabSelectedListener(new BeautyTabListener(this));
        // Progress runs from 0 to 500 and is stored unchanged in mSmoothValue or mSkinValue.
        mDataBinding.seekBar.setMax(500);
    }

    public void doBeautyTask() {
        // For example, progress 120 while smoothing is selected sets mSmoothValue to 120 and
        // leaves mSkinValue as it was, so the job then uses both values.
        int value = mDataBinding.seekBar.getProgress();
        if (mIsSmooth) {
            mSmoothValue = value;
        } else {
            mSkinValue = value;
        }
        // With both at 0 the original is shown directly, no background job runs, and mSaveBitmap
        // keeps its previous value. A picture that could not be decoded is never processed.
        if (mBitmap == null || mSmoothValue == 0 && mSkinValue == 0) {
            mDataBinding.imageView.setImageBitmap(mBitmap);
        } else {
            showDialog(getString(R.string.processing));
            RxUtil.create(new BeautySmoothCallback(this));
        }
    }

    /**
     * These static accessors let the background callback classes read and write this activity's
     * private state.
     */
    public static Bitmap getBitmap(BeautyActivity activity) {
        return activity.mBitmap;
    }

    public static Bitmap getSaveBitmap(BeautyActivity activity) {
        return activity.mSaveBitmap;
    }

    public static boolean isSmooth(BeautyActivity activity) {
        return activity.mIsSmooth;
    }

    public static int getSkinValue(BeautyActivity activity) {
        return activity.mSkinValue;
    }

    public static int getSmoothValue(BeautyActivity activity) {
        return activity.mSmoothValue;
    }

    public static void setSaveBitmap(BeautyActivity activity, Bitmap bitmap) {
        activity.mSaveBitmap = bitmap;
    }

    public static void setSmooth(BeautyActivity activity, boolean isSmooth) {
        activity.mIsSmooth = isSmooth;
    }

    public static Uri saveBitmapToFile(BeautyActivity activity, Bitmap bitmap) {
        return activity.doSave(bitmap);
    }
}
