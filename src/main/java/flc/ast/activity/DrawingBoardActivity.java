/*
 * Runs a drawing board screen where a tab row switches between pen, graffiti colour, eraser, text,
 * background, sticker and album modes, each one reconfiguring a shared set of panels and the
 * single PenBrush taken from the drawing view. initView wires the adapters, listeners and brush
 * and then calls initTab, which either applies mode 0 or selects the background tab. initData
 * fills the colour, gradient and sticker lists. Separate listener and callback classes in the
 * package reach private state and methods through the static accessors at the end. Saving shows a
 * dialog and hands the work to RxUtil with a DrawingBoardSaveCallback; doSave does the file
 * writing.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import flc.ast.R;
import flc.ast.adapter.ColorAdapter;
import flc.ast.adapter.GradientColorAdapter;
import flc.ast.adapter.StickerAdapter;
import flc.ast.bean.GradientColorBean;
import flc.ast.databinding.ActivityDrawingBoardBinding;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Drawing board screen. The caller sets sPos, sGradientPos and isFromResources before launching
 * it, and onDestroy resets them.
 */
public class DrawingBoardActivity extends BaseNoModelActivity<ActivityDrawingBoardBinding> {

    /**
     * Index into the six template drawables in initView, so it must be 0 to 5; -1 leaves the
     * canvas without a template image.
     */
    public static int sPos = -1;
    /**
     * Index into the four gradient entries built in getColorData, so it must be 0 to 3. It is read
     * only when isFromResources is true.
     */
    public static int sGradientPos = 0;
    /**
     * When true, the screen opens on the background tab with gradient sGradientPos already chosen
     * and applied.
     */
    public static boolean isFromResources = false;
    /**
     * Palette shared by the colour list for graffiti, text and solid background; mGraffitiPos,
     * mTextPos and mBgPos are indexes into it.
     */
    private List<Integer> mColorBeans;
    /**
     * Last pen width, written through setPenSize and pushed back to the brush and seek bar each
     * time mode 0 is entered.
     */
    private int mPenSize = 30;
    /**
     * Last eraser width, written through setEraseSize and restored on entering mode 2, so pen and
     * eraser keep separate sizes.
     */
    private int mEraseSize = 30;
    private int mTextPos = 0;
    private int mGraffitiPos = 0;
    /**
     * Starts at -1, meaning no solid background colour has been picked yet, while the graffiti and
     * text indexes start on colour 0.
     */
    private int mBgPos = -1;
    /**
     * Owned by the drawing view; every mode changes this one object rather than swapping brushes.
     */
    private PenBrush mPenBrush;
    private ColorAdapter mColorAdapter;
    private GradientColorAdapter mGradientColorAdapter;
    private StickerAdapter mStickerAdapter;
    /**
     * Set true by mode 0 and false by mode 2; other modes leave it unchanged. Read by other
     * classes through getIsPenType.
     */
    private boolean isPenType;

    /**
     * Hides all four optional panels and clears the eraser flag first, so every mode starts from
     * the same state and then shows only what it needs. Example: going from eraser (2) to graffiti
     * (1) turns erasing off, hides the size bar, shows the colour list with mGraffitiPos
     * highlighted and reapplies that colour.
     */
    private void ctrlView(int position) {
        mDataBinding.etText.setVisibility(View.GONE);
        mDataBinding.sizeLayout.setVisibility(View.GONE);
        mDataBinding.rvList.setVisibility(View.GONE);
        mDataBinding.bgTabLayout.setVisibility(View.GONE);
        // Without this reset, leaving eraser mode for any other tab would keep the brush erasing.
        mPenBrush.setIsEraser(false);
        switch (position) {
            case 0: //画笔
                isPenType = true;
                mDataBinding.sizeLayout.setVisibility(View.VISIBLE);
                mPenBrush.setSize(mPenSize);
                mDataBinding.sbSize.setProgress(mPenSize);
                break;
            case 1: //涂鸦
                mDataBinding.rvList.setVisibility(View.VISIBLE);
                // The colour adapter is shared by graffiti, text and background, so each mode
                // re-highlights its own remembered index.
                mDataBinding.rvList.setAdapter(mColorAdapter);
                mColorAdapter.setSelectPosition(mGraffitiPos);
                mPenBrush.setColor(mColorBeans.get(mGraffitiPos));
                break;
            case 2: //橡皮擦
                isPenType = false;
                mDataBinding.sizeLayout.setVisibility(View.VISIBLE);
                mPenBrush.setIsEraser(true);
                mPenBrush.setSize(mEraseSize);
                mDataBinding.sbSize.setProgress(mEraseSize);
                break;
            case 3: //文字
                mDataBinding.rvList.setVisibility(View.VISIBLE);
                mDataBinding.etText.setVisibility(View.VISIBLE);
                mDataBinding.rvList.setAdapter(mColorAdapter);
                mColorAdapter.setSelectPosition(mTextPos);
                // Text mode recolours only tvText; the brush colour is left as it was.
                mDataBinding.tvText.setTextColor(mColorBeans.get(mTextPos));
                break;
            case 4: //背景
                mDataBinding.bgTabLayout.setVisibility(View.VISIBLE);
                mDataBinding.rvList.setVisibility(View.VISIBLE);
                // Reopens whichever background sub-tab, gradient or solid colour, was last
                // selected.
                int selectedTabPosition = mDataBinding.bgTabLayout.getSelectedTabPosition();
                ctrlBg(selectedTabPosition);
                break;
            case 5: //贴纸
                mDataBinding.rvList.setVisibility(View.VISIBLE);
                mDataBinding.rvList.setAdapter(mStickerAdapter);
                break;
            case 6: //相册
                // Album mode only requests permission here; the outcome goes to
                // DrawingPermissionCallback, and onResume later moves the selection off this tab.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.permission_desc))
                    .callback(new DrawingPermissionCallback(this))
                    .request();
                break;
        }
    }

    /**
     * Sub-tab 0 shows the gradient list and 1 the solid colours with mBgPos highlighted; any other
     * position changes nothing.
     */
    private void ctrlBg(int position) {
        switch (position) {
            case 0:
                mDataBinding.rvList.setAdapter(mGradientColorAdapter);
                int gradSelectPos = mGradientColorAdapter.selectedPosition;
                break;
            case 1: //纯色
                mDataBinding.rvList.setAdapter(mColorAdapter);
                mColorAdapter.setSelectPosition(mBgPos);
                break;
        }
    }

    /**
     * Fourteen colours; index 0 (black) is the default for the graffiti and text indexes. The
     * gradient list order fixes the valid range of sGradientPos.
     */
    private void getColorData() {
        mColorBeans = new ArrayList<>();
        mColorBeans.add(Color.parseColor("#000000"));
        mColorBeans.add(Color.parseColor("#FFFFFF"));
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

        List<GradientColorBean> gradientColorBeans = new ArrayList<>();
        gradientColorBeans.add(new GradientColorBean(R.drawable.gradient_pink, "粉色渐变"));
        gradientColorBeans.add(new GradientColorBean(R.drawable.gradient_green, "绿色渐变"));
        gradientColorBeans.add(new GradientColorBean(R.drawable.gradient_blue, "蓝色渐变"));
        gradientColorBeans.add(new GradientColorBean(R.drawable.gradient_purple, "紫色渐变"));
        mGradientColorAdapter.setList(gradientColorBeans);

        // Moves the gradient highlight to sGradientPos and applies that drawable as the
        // background. Both the old and new rows are refreshed so the old highlight clears.
        // Example: if the adapter marks 0 and sGradientPos is 2, rows 0 and 2 are redrawn,
        // selectedPosition becomes 2 and bgView gets gradient_blue.
        if (isFromResources) {
            int oldSelectedPos = mGradientColorAdapter.selectedPosition;
            if (oldSelectedPos != sGradientPos) {
                mGradientColorAdapter.notifyItemChanged(oldSelectedPos);
                mGradientColorAdapter.selectedPosition = sGradientPos;
                mGradientColorAdapter.notifyItemChanged(sGradientPos);
            }
            // A value outside 0 to 3 makes this get throw IndexOutOfBoundsException.
            GradientColorBean item = gradientColorBeans.get(sGradientPos);
            mDataBinding.bgView.setBackgroundResource(item.getRes());
        }
    }

    /**
     * Twenty sticker drawable IDs; clicking one decodes it and adds it to stickerView.
     */
    private void getStickerData() {
        List<Integer> stickerBeans = new ArrayList<>();
        stickerBeans.add(R.drawable.ic_sticker1);
        stickerBeans.add(R.drawable.ic_sticker2);
        stickerBeans.add(R.drawable.ic_sticker3);
        stickerBeans.add(R.drawable.ic_sticker4);
        stickerBeans.add(R.drawable.ic_sticker5);
        stickerBeans.add(R.drawable.ic_sticker6);
        stickerBeans.add(R.drawable.ic_sticker7);
        stickerBeans.add(R.drawable.ic_sticker8);
        stickerBeans.add(R.drawable.ic_sticker9);
        stickerBeans.add(R.drawable.ic_sticker10);
        stickerBeans.add(R.drawable.ic_sticker11);
        stickerBeans.add(R.drawable.ic_sticker12);
        stickerBeans.add(R.drawable.ic_sticker13);
        stickerBeans.add(R.drawable.ic_sticker14);
        stickerBeans.add(R.drawable.ic_sticker15);
        stickerBeans.add(R.drawable.ic_sticker16);
        stickerBeans.add(R.drawable.ic_sticker17);
        stickerBeans.add(R.drawable.ic_sticker18);
        stickerBeans.add(R.drawable.ic_sticker19);
        stickerBeans.add(R.drawable.ic_sticker20);
        mStickerAdapter.setList(stickerBeans);
    }

    /**
     * Tab order comes from the string arrays and has to match ctrlView's cases 0 to 6 and ctrlBg's
     * cases 0 and 1.
     */
    private void initTab() {
        for (String tabText : getResources().getStringArray(R.array.board_tabs)) {
            mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText(tabText));
        }
        for (String tabText : getResources().getStringArray(R.array.board_bg_tabs)) {
            mDataBinding.bgTabLayout.addTab(mDataBinding.bgTabLayout.newTab().setText(tabText));
        }
        // Adding the first tab auto-selects tab 0 before any listener exists, so mode 0 needs the
        // explicit ctrlView(0) call below. Selecting tab 4 comes after registration and therefore
        // reaches the listener.
        mDataBinding.tabLayout.addOnTabSelectedListener(new DrawingBoardTabListener(this));
        if (isFromResources) {
            mDataBinding.tabLayout.getTabAt(4).select();
        } else {
            ctrlView(0);
        }
        // Registered after the tabs are added, so the automatic selection of the first background
        // sub-tab does not trigger it.
        mDataBinding.bgTabLayout.addOnTabSelectedListener(new DrawingBoardModeTabListener(this));
    }

    /**
     * The dialog stays up until the save callback dismisses it.
     */
    private void save() {
        showDialog(getString(R.string.saving));
        RxUtil.create(new DrawingBoardSaveCallback(this));
    }

    /**
     * Writes the bitmap as a quality 90 JPEG to a generated path under /work/copy, then copies it
     * to public storage and returns that Uri. It returns null if compression fails or an
     * IOException occurs. Marked for worker-thread use because of the file I/O.
     */
    @WorkerThread
    private Uri doSave(Bitmap bitmap) {
        String destFilePath = FileUtil.generateFilePath("/work/copy", ".jpg");
        try (FileOutputStream fos = new FileOutputStream(destFilePath)) {
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                return FileP2pUtil.copyPrivateImgToPublic(this, destFilePath);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(this, 16);
        return R.layout.activity_drawing_board;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        // sPos must be 0 to 5 here, or the array lookup throws.
        if (sPos != -1) {
            int[] resArr = {R.drawable.template1, R.drawable.template2,
                R.drawable.template3, R.drawable.template4,
                R.drawable.template5, R.drawable.template6};
            mDataBinding.ivCanvas.setImageResource(resArr[sPos]);
        }
        // One horizontal list is reused for colours, gradients and stickers; ctrlView and ctrlBg
        // swap its adapter.
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mColorAdapter = new ColorAdapter();
        // All three adapters report clicks to the activity, which tells them apart by adapter type
        // in onItemClickCallback.
        mColorAdapter.setOnItemClickListener(this);
        mGradientColorAdapter = new GradientColorAdapter();
        mGradientColorAdapter.setOnItemClickListener(this);
        mStickerAdapter = new StickerAdapter();
        mStickerAdapter.setOnItemClickListener(this);
        mDataBinding.setClickListener(this);
        mPenBrush = (PenBrush) mDataBinding.drawingView.getBrush();
        mDataBinding.sbSize.setOnSeekBarChangeListener(new SizeSeekBarListener(this, 1));
        // Undo and redo availability from the drawing view is reported to DrawingUndoRedoListener.
        mDataBinding.drawingView.setUndoRedoStateDelegate(new DrawingUndoRedoListener(this));
        mDataBinding.etText.addTextChangedListener(new TextChangeWatcher(this, 0));
        initTab();
    }

    @Override
    public void initData() {
        getColorData();
        getStickerData();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before anything else, the back icon included.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.ivTiananmen) {
            onBackPressed();
        } else {
            // Every id except the back icon is passed on to the base class handling.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Save, undo and redo buttons.
        switch (v.getId()) {
            case R.id.ivSave:
                save();
                break;
            case R.id.ivGraffitiRe:
                mDataBinding.drawingView.undo();
                break;
            case R.id.ivGraffitiAr:
                mDataBinding.drawingView.redo();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The shared colour list is interpreted by the open main tab: 3 recolours text, 4 sets a
        // solid background and 1 sets the brush colour. On any other tab only the highlight moves.
        // Example: on tab 4, position 2 sets mBgPos to 2 and the background to the third palette
        // colour.
        if (adapter instanceof ColorAdapter) {
            mColorAdapter.setSelectPosition(position);
            Integer item = mColorAdapter.getItem(position);
            int selectedTabPosition = mDataBinding.tabLayout.getSelectedTabPosition();
            if (selectedTabPosition == 3) {
                mTextPos = position;
                mDataBinding.tvText.setTextColor(item);
            } else if (selectedTabPosition == 4) {
                mBgPos = position;
                mDataBinding.bgView.setBackgroundColor(item);
            } else if (selectedTabPosition == 1) {
                mGraffitiPos = position;
                mPenBrush.setColor(item);
            }
        } else if (adapter instanceof StickerAdapter) {
            Integer item = mStickerAdapter.getItem(position);
            Bitmap stickerBitmap = BitmapFactory.decodeResource(getResources(), item);
            mDataBinding.stickerView.addBitmap(stickerBitmap);
        } else if (adapter instanceof GradientColorAdapter) {
            // Same highlight swap as in getColorData, but driven by the tapped row.
            int oldSelectedPos = mGradientColorAdapter.selectedPosition;
            if (oldSelectedPos != position) {
                mGradientColorAdapter.notifyItemChanged(oldSelectedPos);
                mGradientColorAdapter.selectedPosition = position;
                mGradientColorAdapter.notifyItemChanged(position);
            }
            GradientColorBean item = mGradientColorAdapter.getItem(position);
            mDataBinding.bgView.setBackgroundResource(item.getRes());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the screen returns with the album tab (6) still selected, the selection moves to
        // the sticker tab (5).
        if (mDataBinding.tabLayout.getSelectedTabPosition() == 6) {
            mDataBinding.tabLayout.selectTab(mDataBinding.tabLayout.getTabAt(5));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the launch statics so the next launch uses defaults unless the caller sets them
        // again; sGradientPos is left as is because it is read only while isFromResources is true.
        sPos = -1;
        isFromResources = false;
    }

    // Accessors used by the listener and callback classes of this package.
    public static boolean getIsPenType(DrawingBoardActivity activity) {
        return activity.isPenType;
    }

    public static PenBrush getPenBrush(DrawingBoardActivity activity) {
        return activity.mPenBrush;
    }

    public static void setEraseSize(DrawingBoardActivity activity, int eraseSize) {
        activity.mEraseSize = eraseSize;
    }

    public static void setPenSize(DrawingBoardActivity activity, int penSize) {
        activity.mPenSize = penSize;
    }

    public static void callCtrlBg(DrawingBoardActivity activity, int position) {
        activity.ctrlBg(position);
    }

    public static void callCtrlView(DrawingBoardActivity activity, int position) {
        activity.ctrlView(position);
    }

    /**
     * Runs doSave on the calling thread, so callers have to be off the main thread.
     */
    public static Uri callDoSave(DrawingBoardActivity activity, Bitmap bitmap) {
        return activity.doSave(bitmap);
    }
}
