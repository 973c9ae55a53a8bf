/*
 * Lets the user combine the pictures in sPicList in two ways, chosen by two tabs: tab 0 places
 * them into a collage template picked from a horizontal list, and tab 1 joins them into one strip,
 * stacked vertically or side by side. Loading, joining and saving run off the main thread through
 * RxUtil callbacks, which reach this activity's private helpers through the static accessors.
 * Decoded bitmaps are kept in mBmpList, so a template change only swaps the layout and re-adds the
 * same pieces.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleUtils;
import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PuzzleAdapter;
import flc.ast.databinding.ActivityJigsawPuzzleBinding;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

public class JigsawPuzzleActivity extends BaseAc<ActivityJigsawPuzzleBinding> {

    /**
     * Must be set before the activity starts, because initView reads its size at once; that count
     * decides which templates are offered and how many pieces each layout has.
     */
    public static List<String> sPicList;
    /**
     * Decides which toggle viewCtrl(1) clicks when tab 1 opens. No code here assigns it, and
     * doPinTu's parameter of the same name shadows it.
     */
    protected boolean isVertical = true;
    protected boolean isPicTooLarge;
    /**
     * Shared with the background callbacks through getBmpList. A non-empty list stops viewCtrl
     * from loading the pictures again.
     */
    private List<Bitmap> mBmpList;
    private PuzzleAdapter mPuzzleAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_jigsaw_puzzle;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.tvHorizontalPintu.setOnClickListener(this);
        mDataBinding.tvVerticalPintu.setOnClickListener(this);
        mBmpList = new ArrayList<>();
        mDataBinding.rvPuzzle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPuzzleAdapter = new PuzzleAdapter();
        mDataBinding.rvPuzzle.setAdapter(mPuzzleAdapter);
        mPuzzleAdapter.setOnItemClickListener(this);
        // Only layouts built for exactly this many pictures are listed.
        List<PuzzleLayout> puzzleLayouts = PuzzleUtils.getPuzzleLayouts(sPicList.size());
        mPuzzleAdapter.setList(puzzleLayouts);
        initTab();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        // Clicks that come too soon after the previous one are dropped.
        if (!FastClickUtil.isFastClick()) {
            if (view.getId() == R.id.ivStartToolbarBack) {
                onBackPressed();
            } else {
                // Any other view goes to the base class handling.
                super.onClick(view);
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivSave) {
            save();
        } else if (id == R.id.tvHorizontalPintu) {
            // The selected state is set before the join starts, so the pressed button shows as
            // active while the loading dialog is up.
            mDataBinding.tvHorizontalPintu.setSelected(true);
            mDataBinding.tvVerticalPintu.setSelected(false);
            doPinTu(false);
        } else if (id == R.id.tvVerticalPintu) {
            mDataBinding.tvHorizontalPintu.setSelected(false);
            mDataBinding.tvVerticalPintu.setSelected(true);
            doPinTu(true);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both the old and the new rows are notified so the old highlight clears and the new one
        // is drawn.
        int oldSelectPos = mPuzzleAdapter.selectedPosition;
        if (oldSelectPos != position) {
            mPuzzleAdapter.notifyItemChanged(oldSelectPos);
            mPuzzleAdapter.selectedPosition = position;
            mPuzzleAdapter.notifyItemChanged(position);
        }
        // A new layout of the same family and theme is rebuilt rather than reusing the list item.
        // ord 0 means slant and 1 means straight; any other layout type falls back to slant with
        // theme 0. For example, a straight item with theme 2 and 4 pictures gives
        // getPuzzleLayout(1, 4, 2).
        int theme = 0;
        int ord = 0;
        PuzzleLayout puzzleLayout = mPuzzleAdapter.getItem(position);
        if (puzzleLayout instanceof NumberSlantLayout) {
            ord = 0;
            theme = ((NumberSlantLayout) puzzleLayout).getTheme();
        } else if (puzzleLayout instanceof NumberStraightLayout) {
            ord = 1;
            theme = ((NumberStraightLayout) puzzleLayout).getTheme();
        }
        puzzleLayout = PuzzleUtils.getPuzzleLayout(ord, sPicList.size(), theme);
        mDataBinding.puzzleView.setPuzzleLayout(puzzleLayout);
        // The new layout starts empty, so the already decoded bitmaps are added again.
        mDataBinding.puzzleView.addPieces(mBmpList);
    }

    private void initTab() {
        // The string array needs at least two entries, or indexing tabs[1] throws.
        String[] tabs = getResources().getStringArray(R.array.array_tab_puzzle);
        mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText(tabs[0]));
        mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText(tabs[1]));
        mDataBinding.tabLayout.addOnTabSelectedListener(new JigsawTabListener(this));
        // Opens in template mode, which also starts the first picture load.
        viewCtrl(0);
    }

    private void viewCtrl(int pos) {
        // All four views are hidden first, so only the pair for pos is shown. Any pos other than 0
        // or 1 leaves everything hidden.
        mDataBinding.puzzleView.setVisibility(View.GONE);
        mDataBinding.pintuContent.setVisibility(View.GONE);
        mDataBinding.rvPuzzle.setVisibility(View.GONE);
        mDataBinding.pintuPanel.setVisibility(View.GONE);
        switch (pos) {
            case 0:
                mDataBinding.puzzleView.setVisibility(View.VISIBLE);
                mDataBinding.rvPuzzle.setVisibility(View.VISIBLE);
                // Going back to tab 0 after the pictures are decoded skips the reload and the
                // loading dialog.
                if (mBmpList != null && mBmpList.size() != 0) {
                    return;
                }
                showPuzzleViewImage();
                break;
            case 1:
                mDataBinding.pintuContent.setVisibility(View.VISIBLE);
                mDataBinding.pintuPanel.setVisibility(View.VISIBLE);
                if (isVertical) {
                    // performClick runs through onClick, so the fast-click check applies to this
                    // click too.
                    mDataBinding.tvVerticalPintu.performClick();
                } else {
                    mDataBinding.tvHorizontalPintu.performClick();
                }
                break;
        }
    }

    private void showPuzzleViewImage() {
        int layoutType = 0;
        // Up to three pictures use the slant family (type 0); more than three use straight (type
        // 1). Theme 0 is always used. For example, 4 pictures give getPuzzleLayout(1, 4, 0).
        if (sPicList.size() > 3) {
            layoutType = 1;
        }
        mDataBinding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(layoutType, sPicList.size(), 0));
        showDialog(getString(R.string.str_handle_ing));
        RxUtil.create(new JigsawLoadCallback(this));
    }

    private void save() {
        showDialog(getString(R.string.str_saving_pic));
        RxUtil.create(new JigsawSaveCallback(this));
    }

    @WorkerThread
    private Uri doSave(Bitmap bitmap) {
        // The JPEG is written at quality 90 to a private work path and then copied to public
        // storage. The result is null if compress returns false or an IOException is thrown.
        String path = WorkPathUtil.generateJpgFilePath();
        try (FileOutputStream fos = new FileOutputStream(path)) {
            boolean ret = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            if (ret) {
                return FileP2pUtil.copyPrivateImgToPublic(this, path);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void doPinTu(boolean isVertical) {
        showDialog(getString(R.string.str_loading_pic));
        RxUtil.create(new JigsawImageLoadCallback(this, isVertical));
    }

    // Static accessors used by the tab listener and background callbacks
    public static List<Bitmap> getBmpList(JigsawPuzzleActivity activity) {
        return activity.mBmpList;
    }

    /**
     * Does file I/O on the caller's thread, so it must be called from background work.
     */
    public static Uri saveBitmap(JigsawPuzzleActivity activity, Bitmap bitmap) {
        return activity.doSave(bitmap);
    }

    public static Bitmap loadScaledBitmap(JigsawPuzzleActivity activity, String filePath, int width, int height) {
        return activity.getScaleBitmap(filePath, width, height);
    }

    public static Bitmap joinHorizontally(JigsawPuzzleActivity activity, Bitmap b1, Bitmap b2) {
        return activity.horizontalPintu(b1, b2);
    }

    public static Bitmap joinVertically(JigsawPuzzleActivity activity, Bitmap b1, Bitmap b2) {
        return activity.pintu(b1, b2);
    }

    public static void switchView(JigsawPuzzleActivity activity, int pos) {
        activity.viewCtrl(pos);
    }

    /**
     * submit(...).get() blocks until Glide finishes, so this must run off the main thread.
     */
    private Bitmap getScaleBitmap(String filePath, int width, int height) {
        Bitmap bitmap;
        try {
            bitmap = Glide.with(this)
                .asBitmap()
                .load(filePath)
                .submit(width, height)
                .get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            // Fallback when Glide fails or is interrupted. It decodes the full file and scales it
            // to exactly width x height, ignoring aspect ratio. A file that cannot be decoded
            // gives null, and its piece stays empty.
            bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null) bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return bitmap;
    }

    private Bitmap horizontalPintu(Bitmap b1, Bitmap b2) {
        // Both images are made the same height, with b1's height capped at 1024, and their aspect
        // ratios are kept. The multiplication is done before the integer division. For example, b1
        // at 2000x1500 becomes 1365x1024 (2000*1024/1500 = 1365), b2 at 800x600 becomes 1365x1024,
        // and the result is 2730x1024.
        int maxHeight = b1.getHeight();
        if (maxHeight > 1024) {
            maxHeight = 1024;
            b1 = com.blankj.utilcode.util.ImageUtils.scale(b1,
                b1.getWidth() * maxHeight / b1.getHeight(), maxHeight);
        }
        if (b2.getHeight() != maxHeight) {
            int b2Width = b2.getWidth();
            b2Width = b2Width * maxHeight / b2.getHeight();
            // The canvas is sized from the computed width of b2 before b2 itself is scaled to that
            // width.
            Bitmap combo = Bitmap.createBitmap(b1.getWidth() + b2Width, maxHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(combo);
            b2 = com.blankj.utilcode.util.ImageUtils.scale(b2, b2Width, maxHeight);
            canvas.drawBitmap(b1, 0f, 0f, null);
            canvas.drawBitmap(b2, b1.getWidth(), 0f, null);
            return combo;
        } else {
            // b2 already matches the height, so it is drawn unscaled to the right of b1.
            Bitmap combo = Bitmap.createBitmap(b1.getWidth() + b2.getWidth(), maxHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(combo);
            canvas.drawBitmap(b1, 0f, 0f, null);
            canvas.drawBitmap(b2, b1.getWidth(), 0f, null);
            return combo;
        }
    }

    private Bitmap pintu(Bitmap b1, Bitmap b2) {
        // The vertical version of horizontalPintu: the widths are matched, with b1's width capped
        // at 1024. For example, b1 at 600x800 is kept as it is, b2 at 1200x900 becomes 600x450
        // (900*600/1200), and the result is 600x1250.
        int maxWidth = b1.getWidth();
        if (maxWidth > 1024) {
            maxWidth = 1024;
            b1 = com.blankj.utilcode.util.ImageUtils.scale(b1, maxWidth,
                b1.getHeight() * maxWidth / b1.getWidth());
        }
        if (b2.getWidth() != maxWidth) {
            int b2Height = b2.getHeight();
            b2Height = b2Height * maxWidth / b2.getWidth();
            Bitmap combo = Bitmap.createBitmap(maxWidth, b1.getHeight() + b2Height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(combo);
            b2 = com.blankj.utilcode.util.ImageUtils.scale(b2, maxWidth, b2Height);
            canvas.drawBitmap(b1, 0f, 0f, null);
            canvas.drawBitmap(b2, 0f, b1.getHeight(), null);
            return combo;
        } else {
            // b2 already matches the width, so it is drawn unscaled directly below b1.
            Bitmap combo = Bitmap.createBitmap(maxWidth, b1.getHeight() + b2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(combo);
            canvas.drawBitmap(b1, 0f, 0f, null);
            canvas.drawBitmap(b2, 0f, b1.getHeight(), null);
            return combo;
        }
    }
}
