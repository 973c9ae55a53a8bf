/*
 * An image editor screen that decodes the file at sFilePath into mBmp and shows it, with a tab bar
 * whose tab positions drive ctrlView. ctrlView swaps the adapter in the shared bottom RecyclerView
 * and shows the crop, adjust, graffiti, text or sticker controls. Callers set the static fields
 * sFilePath, sMode, sPos and isFromResources before launch; sMode picks the opening tab and, for
 * modes 2 and 5, preselects a filter or posts a sticker task. Filtering, cropping and saving run
 * through RxUtil.create with callback objects while a dialog is shown. Static accessors let those
 * outside helper classes reach private state.
 */
package flc.ast.activity;

import tasks.StickerPostTask;
import com.stark.imgedit.view.imagezoom.ImageDisplayType;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.adapter.CropAdapter;
import com.stark.imgedit.model.FuncBean;
import com.stark.imgedit.model.RatioItem;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ColorAdapter;
import flc.ast.adapter.FilterAdapter;
import flc.ast.adapter.StickerAdapter;
import flc.ast.databinding.ActivityPicEditBinding;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

public class PicEditActivity extends BaseAc<ActivityPicEditBinding> implements SeekBar.OnSeekBarChangeListener {

    /**
     * Image path read once in initView; an empty value leaves mBmp null.
     */
    public static String sFilePath;
    /**
     * Mode index used both as a tab index (getTabAt, scrollToSelectedTab) and as ctrlView's
     * position: 0 crop, 1 adjust, 2 filter, 3 graffiti, 4 text, 5 sticker.
     */
    public static int sMode;
    /**
     * Filter position preselected by getFilters, only when sMode is 2.
     */
    public static int sPos;
    /**
     * When false, the tab is not selected from sMode, but getFilters and getStickerData still
     * check sMode.
     */
    public static boolean isFromResources;//是否在打开时跳转到指定tab

    private Bitmap mBmp;
    /**
     * Pen and eraser sizes are kept apart so switching tools in onClickCallback restores each
     * one's own size to the brush and the size bar.
     */
    private int mPenSize = 30;//画笔大小
    private int mEraseSize = 30;//橡皮檫大小
    /**
     * Routes color picks in onItemClickCallback: true sends them to tvText, false to the pen
     * brush; set by ctrlView cases 4 and 3.
     */
    private boolean isTextType;
    private ColorAdapter mColorAdapter;
    private List<Integer> mColorBeans;
    private StickerAdapter mStickerAdapter;
    private FilterAdapter mFilterAdapter;
    private CropAdapter mCropAdapter;
    private PenBrush mPenBrush;
    /**
     * Remembered color index for text, restored when ctrlView re-enters mode 4.
     */
    private int mTextPos = 0;
    /**
     * Remembered color index for graffiti, restored when ctrlView re-enters mode 3.
     */
    private int mGraffitiPos = 0;

    /**
     * Shows the progress dialog first, then hands the filter position to FilterCallback through
     * RxUtil.create.
     */
    private void setFilter(int pos) {
        showDialog(getString(R.string.set_filter_ing));
        RxUtil.create(new FilterCallback(this, pos));
    }

    /**
     * Builds one FuncBean per filter name, leaving out the last array entry, so ten names give
     * nine items at positions 0 to 8. Position 0 means the unfiltered mBmp.
     */
    private void getFilters() {
        List<FuncBean> filterList = new ArrayList<>();
        String[] filterNames = getResources().getStringArray(R.array.filter_names);
        for (int i = 0; i < filterNames.length; i++) {
            if (i == filterNames.length - 1) {
                continue;
            }
            filterList.add(new FuncBean(filterNames[i], 0, 0));
        }
        mFilterAdapter.setList(filterList);
        // Preselection only for filter mode: mark sPos as selected, then show the original or
        // apply that filter and scroll it into view.
        if (sMode == 2) {
            int oldPos = mFilterAdapter.selectedPosition;
            // Only the old row and the new row are redrawn, and only when the selection actually
            // moves.
            if (oldPos != sPos) {
                mFilterAdapter.notifyItemChanged(oldPos);
                mFilterAdapter.selectedPosition = sPos;
                mFilterAdapter.notifyItemChanged(sPos);
            }
            if (sPos == 0) {
                mDataBinding.ivImage.setImageBitmap(mBmp);
            } else {
                setFilter(sPos);
                mDataBinding.rvList.scrollToPosition(sPos);
            }
        }
    }

    /**
     * One shared palette of fourteen colors serves both text and graffiti; mTextPos and
     * mGraffitiPos index into it.
     */
    private void getTextData() {
        mColorBeans = new ArrayList<>();
        mColorBeans.add(Color.parseColor("#FFFFFF"));
        mColorBeans.add(Color.parseColor("#000000"));
        mColorBeans.add(Color.parseColor("#FF7A7A"));
        mColorBeans.add(Color.parseColor("#FFCA7B"));
        mColorBeans.add(Color.parseColor("#F7FF84"));
        mColorBeans.add(Color.parseColor("#95D764"));
        mColorBeans.add(Color.parseColor("#FFA8A8"));
        mColorBeans.add(Color.parseColor("#51FFB0"));
        mColorBeans.add(Color.parseColor("#6DF9FF"));
        mColorBeans.add(Color.parseColor("#446AFF"));
        mColorBeans.add(Color.parseColor("#A362FF"));
        mColorBeans.add(Color.parseColor("#E661FF"));
        mColorBeans.add(Color.parseColor("#00A27F"));
        mColorBeans.add(Color.parseColor("#FF5555"));
        mColorAdapter.setList(mColorBeans);
    }

    /**
     * Items are drawable resource ids; onItemClickCallback decodes the chosen id into a bitmap for
     * the sticker view.
     */
    private void getStickerData() {
        List<Integer> stickerList = new ArrayList<>();
        stickerList.add(R.drawable.ic_sticker1);
        stickerList.add(R.drawable.ic_sticker2);
        stickerList.add(R.drawable.ic_sticker3);
        stickerList.add(R.drawable.ic_sticker4);
        stickerList.add(R.drawable.ic_sticker5);
        stickerList.add(R.drawable.ic_sticker6);
        stickerList.add(R.drawable.ic_sticker7);
        stickerList.add(R.drawable.ic_sticker8);
        stickerList.add(R.drawable.ic_sticker9);
        stickerList.add(R.drawable.ic_sticker10);
        stickerList.add(R.drawable.ic_sticker11);
        stickerList.add(R.drawable.ic_sticker12);
        stickerList.add(R.drawable.ic_sticker13);
        stickerList.add(R.drawable.ic_sticker14);
        stickerList.add(R.drawable.ic_sticker15);
        stickerList.add(R.drawable.ic_sticker16);
        stickerList.add(R.drawable.ic_sticker17);
        stickerList.add(R.drawable.ic_sticker18);
        stickerList.add(R.drawable.ic_sticker19);
        stickerList.add(R.drawable.ic_sticker20);
        mStickerAdapter.setList(stickerList);
        // In sticker mode the list is handed to StickerPostTask, posted on ivImage so it runs from
        // the view's message queue.
        if (sMode == 5) {
            mDataBinding.ivImage.post(new StickerPostTask(5, this, stickerList));
        }
    }

    /**
     * Clears all three adjust buttons and hides all three bars; each onClickCallback case then
     * turns on exactly one pair.
     */
    private void initControl() {
        mDataBinding.brightnessView.setSelected(false);
        mDataBinding.contrastView.setSelected(false);
        mDataBinding.saturationView.setSelected(false);
        mDataBinding.brightnessSeekBar.setVisibility(View.GONE);
        mDataBinding.contrastSeekBar.setVisibility(View.GONE);
        mDataBinding.saturationSeekBar.setVisibility(View.GONE);
    }

    /**
     * Everything mode-specific is hidden and touch drawing disabled first, so only the branch
     * below re-enables what the chosen mode needs. Position 1 shows adjustLayout in place of
     * rvList; all other positions use rvList.
     */
    private void ctrlView(int position) {
        mDataBinding.cropLayout.setVisibility(View.GONE);
        mDataBinding.cropView.setVisibility(View.GONE);
        mDataBinding.drawingView.setDisableTouchDraw(true);
        mDataBinding.graffitiLayout.setVisibility(View.GONE);
        mDataBinding.etText.setVisibility(View.GONE);
        if (position == 1) {
            mDataBinding.adjustLayout.setVisibility(View.VISIBLE);
            mDataBinding.rvList.setVisibility(View.GONE);
        } else {
            mDataBinding.adjustLayout.setVisibility(View.GONE);
            mDataBinding.rvList.setVisibility(View.VISIBLE);
        }
        switch (position) {
            case 0:
                mDataBinding.rvList.setAdapter(mCropAdapter);
                //重置裁切比例
                mCropAdapter.selectPosition = 0;
                mCropAdapter.notifyDataSetChanged();
                mDataBinding.cropLayout.setVisibility(View.VISIBLE);
                mDataBinding.cropView.setVisibility(View.VISIBLE);
                // Posted so PostRunnable runs after the crop view has been made visible.
                mDataBinding.ivImage.post(new runnables.PostRunnable(this, 19));
                break;
            case 1:
                // Posted on brightnessView with argument 1.
                mDataBinding.brightnessView.post(new PicEditRunnable(this, 1));
                break;
            case 2:
                mDataBinding.rvList.setAdapter(mFilterAdapter);
                break;
            case 3:
                isTextType = false;
                mDataBinding.drawingView.setDisableTouchDraw(false);
                mDataBinding.graffitiLayout.setVisibility(View.VISIBLE);
                mDataBinding.rvList.setAdapter(mColorAdapter);
                // Restores the previously chosen graffiti color into both the list highlight and
                // the brush; reads mColorBeans, which getTextData fills.
                mColorAdapter.setSelectPosition(mGraffitiPos);
                mPenBrush.setColor(mColorBeans.get(mGraffitiPos));
                break;
            case 4:
                isTextType = true;
                mDataBinding.etText.setVisibility(View.VISIBLE);
                mDataBinding.rvList.setAdapter(mColorAdapter);
                // Same restore for text, applied to tvText's color.
                mColorAdapter.setSelectPosition(mTextPos);
                mDataBinding.tvText.setTextColor(mColorBeans.get(mTextPos));
                break;
            case 5:
                mDataBinding.rvList.setAdapter(mStickerAdapter);
                break;
        }
    }


    /**
     * Shows the save dialog, then runs SavePicCallback through RxUtil.create; doSave is reachable
     * from outside through saveBitmap.
     */
    private void save() {
        showDialog(getString(R.string.save_pic));
        RxUtil.create(new SavePicCallback(this));
    }

    /**
     * Crop is applied by CropCallback behind the same progress text used for filters.
     */
    private void applyCropImage() {
        showDialog(getString(R.string.set_filter_ing));
        RxUtil.create(new CropCallback(this));
    }

    /**
     * Tabs come from the pic_edit string array in order, so their positions line up with sMode and
     * the ctrlView cases.
     */
    private void initTab() {
        String[] tabName = getResources().getStringArray(R.array.pic_edit);
        for (String tabStr : tabName) {
            mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText(tabStr));
        }
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
        if (isFromResources) {
            // Selects the requested tab, then posts PicEditRunnable with argument 0 on the tab
            // layout.
            mDataBinding.tabLayout.getTabAt(sMode).select();
            mDataBinding.tabLayout.post(new PicEditRunnable(this, 0));
        } else {
            // Without isFromResources the editor always opens on the crop tool.
            ctrlView(0);
        }
    }

    @NonNull
    private List<RatioItem> getRatioItems() {
        List<RatioItem> ratioList = new ArrayList<>();
        ratioList.add(new RatioItem("原图", -1.0f, R.drawable.ic_ratio_original));
        ratioList.add(new RatioItem("1:1", 1.0f / 1.0f, R.drawable.s1));
        ratioList.add(new RatioItem("1:2", 1.0f / 2.0f, R.drawable.s2));
        ratioList.add(new RatioItem("1:3", 1.0f / 3.0f, R.drawable.s3));
        ratioList.add(new RatioItem("2:3", 2.0f / 3.0f, R.drawable.s5));
        ratioList.add(new RatioItem("3:4", 3.0f / 4.0f, R.drawable.s8));
        ratioList.add(new RatioItem("2:1", 2.0f / 1.0f, R.drawable.s4));
        ratioList.add(new RatioItem("3:1", 3.0f / 1.0f, R.drawable.s6));
        ratioList.add(new RatioItem("3:2", 3.0f / 2.0f, R.drawable.s7));
        ratioList.add(new RatioItem("4:3", 4.0f / 3.0f, R.drawable.s9));
        return ratioList;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each change starts again from a fresh mutable copy of mBmp, which itself is never
        // modified, so only the moving bar's effect is shown and effects from different bars do
        // not stack.
        Bitmap bitmap = Bitmap.createBitmap(mBmp.copy(Bitmap.Config.ARGB_8888, true));
        //Canvas画布
        Canvas canvas = new Canvas(bitmap);
        //画笔
        Paint paint = new Paint();
        //设置画笔的变换效果
        ColorMatrix colorMatrix = new ColorMatrix();
        switch (seekBar.getId()) {
            case R.id.pic_brightness_seek_bar://亮度
                //设置具体色彩变换参数
                float paramBrightness[] = {1.0f, 0, 0, 0, progress - 127,//改变亮度
                        0, 1.0f, 0, 0, progress - 127,
                        0, 0, 1.0f, 0, progress - 127,
                        0, 0, 0, 1.0f, 0};
                colorMatrix.set(paramBrightness);
                break;
            case R.id.pic_contrast_seek_bar://对比度
                // Scales RGB by (progress + 64) / 128: progress 64 gives 1.0 (unchanged), 0 gives
                // 0.5, 192 gives 2.0. Alpha keeps factor 1.
                float scale = (float) ((progress + 64) / 128.0);
                colorMatrix.set(new float[]{scale, 0, 0, 0, 0,
                        0, scale, 0, 0, 0,
                        0, 0, scale, 0, 0,
                        0, 0, 0, 1.0f, 0});
                break;
            case R.id.pic_saturation_seek_bar://饱和度
                // Saturation is progress / 100: 100 leaves colors as they are, 0 gives grayscale.
                colorMatrix.setSaturation((float) (progress / 100.0));
                break;
            // Any other bar keeps the identity matrix, so the image is redrawn unchanged.
            default:
                break;
        }
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        //在mBmp上进行绘制，将结果绘制到bitmap
        canvas.drawBitmap(mBmp, 0, 0, paint);
        //显示bitmap里面的内容
        mDataBinding.ivImage.setImageBitmap(bitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @WorkerThread
    private Uri doSave(Bitmap bitmap) {
        Uri fileUri = null;
        String outFilePath = WorkPathUtil.generateJpgFilePath();
        //存储bitmap到指定路径
        try (FileOutputStream fos = new FileOutputStream(outFilePath)) {
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fileUri = FileP2pUtil.copyPrivateImgToPublic(this, outFilePath);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileUri;
    }

    /**
     * Fires brightnessView's click handling in code; outside helpers reach it through
     * clickPenButton.
     */
    private void performPenClick() {
        mDataBinding.brightnessView.performClick();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_edit;
    }

    @Override
    public void initView() {
        // Events are attached to eventContainer by BaseAc's getStartEvent1.
        getStartEvent1(mDataBinding.eventContainer);
        // mBmp stays null when StringUtils.isEmpty(sFilePath) is true. Filters, adjust bars and saving all read
        // mBmp.
        mBmp = StringUtils.isEmpty(sFilePath) ? null : BitmapFactory.decodeFile(sFilePath);
        mDataBinding.ivImage.setImageBitmap(mBmp);
        // Fit-to-screen with scaling turned off keeps the image fixed.
        mDataBinding.ivImage.setDisplayType(ImageDisplayType.FIT_TO_SCREEN);
        mDataBinding.ivImage.setScaleEnabled(false);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mColorAdapter = new ColorAdapter();
        mColorAdapter.setOnItemClickListener(this);
        mStickerAdapter = new StickerAdapter();
        mStickerAdapter.setOnItemClickListener(this);
        mFilterAdapter = new FilterAdapter();
        mFilterAdapter.setOnItemClickListener(this);
        mCropAdapter = new CropAdapter(getRatioItems());
        // Ratio changes from the crop list go to CropRatioListener, built with argument 27.
        mCropAdapter.ratioListener = new listeners.CropRatioListener(this, 27);

        mDataBinding.setClickListener(this);

        // The drawing view's brush is assumed to be a PenBrush; it starts at mPenSize, matching
        // penView being selected below.
        mPenBrush = (PenBrush) mDataBinding.drawingView.getBrush();
        mPenBrush.setSize(mPenSize);

        mDataBinding.penView.setSelected(true);

        // SizeSeekBarListener is built with argument 2.
        mDataBinding.sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekBarListener(this, 2));

        mDataBinding.drawingView.setUndoRedoStateDelegate(new UndoRedoStateListener(this));
        mDataBinding.etText.addTextChangedListener(new TextChangeWatcher(this, 1));
        // This activity handles all three adjust bars, telling them apart by view id in
        // onProgressChanged.
        mDataBinding.brightnessSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.contrastSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.saturationSeekBar.setOnSeekBarChangeListener(this);
        initTab();
    }

    @Override
    public void initData() {
        getFilters();
        getTextData();
        getStickerData();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped; back is handled here, and every other view goes to
        // BaseAc's onClick.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Each of these three ids activates one adjust bar after initControl resets all of
            // them: ivMyComposeBack brightness, ivSaturation contrast, ivTemperature saturation.
            case R.id.ivMyComposeBack:
                initControl();
                mDataBinding.brightnessView.setSelected(true);
                mDataBinding.brightnessSeekBar.setVisibility(View.VISIBLE);
                break;
            case R.id.ivSaturation:
                initControl();
                mDataBinding.contrastView.setSelected(true);
                mDataBinding.contrastSeekBar.setVisibility(View.VISIBLE);
                break;
            case R.id.ivTemperature:
                initControl();
                mDataBinding.saturationView.setSelected(true);
                mDataBinding.saturationSeekBar.setVisibility(View.VISIBLE);
                break;
            case R.id.ivSave:
                save();
                break;
            case R.id.ivRestore://画笔
                // Switching to pen puts mPenSize back into both the brush and the size bar, so the
                // bar always shows the active tool's size.
                mPenBrush.setIsEraser(false);
                mPenBrush.setSize(mPenSize);
                mDataBinding.penView.setSelected(true);
                mDataBinding.eraserView.setSelected(false);
                mDataBinding.sizeSeekBar.setProgress(mPenSize);
                break;
            case R.id.ivEraser://橡皮擦
                // Eraser mode applies mEraseSize in the same way.
                mPenBrush.setIsEraser(true);
                mPenBrush.setSize(mEraseSize);
                mDataBinding.penView.setSelected(false);
                mDataBinding.eraserView.setSelected(true);
                mDataBinding.sizeSeekBar.setProgress(mEraseSize);
                break;
            case R.id.ivUndo:
                mDataBinding.drawingView.undo();
                break;
            case R.id.ivRedo:
                mDataBinding.drawingView.redo();
                break;
            case R.id.ivCut:
                applyCropImage();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // One color adapter serves two modes; isTextType decides whether the pick colors the text
        // or the brush, and the matching remembered index is updated.
        if (adapter instanceof ColorAdapter) {//颜色下边栏（文字或涂鸦颜色）
            mColorAdapter.setSelectPosition(position);
            Integer color = mColorAdapter.getItem(position);
            if (isTextType) {
                mTextPos = position;
                mDataBinding.tvText.setTextColor(color);
            } else {
                mGraffitiPos = position;
                mPenBrush.setColor(color);
            }
        } else if (adapter instanceof StickerAdapter) {//贴纸下边栏（图片-具体贴纸）
            // The sticker item is a drawable id, unboxed to int and decoded at its resource size.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), (int) mStickerAdapter.getItem(position));
            mDataBinding.stickerView.addBitmap(bitmap);
        } else if (adapter instanceof FilterAdapter) {//滤镜下边栏（具体风格）
            // Same selection update as in getFilters, then position 0 restores the original bitmap
            // and any other position runs setFilter.
            int oldPos = mFilterAdapter.selectedPosition;
            if (oldPos != position) {
                mFilterAdapter.notifyItemChanged(oldPos);
                mFilterAdapter.selectedPosition = position;
                mFilterAdapter.notifyItemChanged(position);
            }
            if (position == 0) {
                mDataBinding.ivImage.setImageBitmap(mBmp);
            } else {
                setFilter(position);
            }
        }
    }

    /**
     * These static methods only forward to private members, giving helper classes in other
     * packages access to this activity's state.
     */
    public static void scrollTabToSelected(PicEditActivity activity) {
        activity.scrollToSelectedTab();
    }

    public static Bitmap getBitmap(PicEditActivity activity) {
        return activity.mBmp;
    }

    public static PenBrush getPenBrush(PicEditActivity activity) {
        return activity.mPenBrush;
    }

    public static void ctrlViewAt(PicEditActivity activity, int position) {
        activity.ctrlView(position);
    }

    public static void clickPenButton(PicEditActivity activity) {
        activity.performPenClick();
    }

    /**
     * Scrolls the tab strip so the tab at sMode sits at its left edge; getLeft reports 0 until
     * that tab has been laid out.
     */
    private void scrollToSelectedTab() {
        int left = mDataBinding.tabLayout.getTabAt(sMode).view.getLeft();
        mDataBinding.tabLayout.scrollTo(left, 0);
    }

    /**
     * Runs doSave on the calling thread; doSave is marked WorkerThread.
     */
    public static Uri saveBitmap(PicEditActivity activity, Bitmap bitmap) {
        return activity.doSave(bitmap);
    }

    /**
     * Only stores the value used on the next switch to the pen; the brush's current size is not
     * changed here.
     */
    public static void setPenSize(PicEditActivity activity, int progress) {
        activity.mPenSize = progress;
    }

    /**
     * Only stores the value used on the next switch to the eraser.
     */
    public static void setEraseSize(PicEditActivity activity, int progress) {
        activity.mEraseSize = progress;
    }
}
