/*
 * Poster editor that places the pictures in sPicList into a puzzle view and offers four tool
 * pages: layout, frame, sticker and text. initData picks a puzzle layout from the picture count
 * and starts a background load that fills mBmpList through the static bridges. Saving writes the
 * poster as a JPEG and copies it to public storage. sPicList must be set before the activity
 * starts, because initView and showPuzzleViewImage read its size.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.stark.jigsaw.puzzle.PuzzleUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPosterPuzzleBinding;
import flc.ast.fragment.FrameFragment;
import flc.ast.fragment.PuzzleFragment;
import flc.ast.fragment.StickerFragment;


import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PosterPuzzleActivity extends BaseAc<ActivityPosterPuzzleBinding> {

    /**
     * Static so the launching screen can hand over the paths. It is read in place, and an empty or
     * null list would break the size-based layout choice.
     */
    public static List<String> sPicList;
    /**
     * Created in initView and filled by the load callback through getBmpList, so it must exist
     * before initData starts that load.
     */
    private List<Bitmap> mBmpList;

    @WorkerThread
    private Uri doSave(Bitmap bitmap) {
        String path = FileUtil.generateFilePath("/work/copy", ".jpg");
        try (FileOutputStream fos = new FileOutputStream(path)) {
            // JPEG at quality 90 out of 100; if compress returns false, the method falls through
            // to return null.
            boolean compressFlag = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            if (compressFlag) {
                // The private file is copied to public storage and that Uri is returned. A null
                // from the copy also reaches the caller as a failure.
                Uri uri = FileP2pUtil.copyPrivateImgToPublic(this, path);
                return uri;
            }
        } catch (IOException e) {
            // An I/O error ends with a null result rather than an exception.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存海报
     */
    private void save() {
        // The dialog stays up until accept runs. SavePosterCallback hides the helper boxes and
        // saves the whole poster; the activity finishes whether the save worked or not.
        showDialog(getString(R.string.saving));
        RxUtil.create(new SavePosterCallback(this));
    }

    private void showPuzzleViewImage() {
        // More than three pictures choose style 1, otherwise style 0, so 4 pictures give style 1
        // and 3 give style 0.
        int style = sPicList.size() > 3 ? 1 : 0;
        mDataBinding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(style, sPicList.size(), 0));
        showDialog(getString(R.string.picture_loading));
        RxUtil.create(new PosterPuzzleLoadCallback(this));
    }

    /**
     * Blocking Glide load sized to the target, so it must run off the main thread. On failure it
     * decodes the file directly and stretches it to exactly the target size, ignoring aspect
     * ratio. A file that cannot be decoded gives null, and its piece stays empty.
     */
    private Bitmap getScaleBitmap(String file, int screenWith, int screenHeight) {
        Bitmap bitmap;
        try {
            // Glide.with(this) ties the request to this activity's lifecycle.
            bitmap = Glide.with(this).asBitmap().load(file).submit(screenWith, screenHeight).get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            Bitmap bt = BitmapFactory.decodeFile(file);
            // The fallback ignores aspect ratio: a 4000 by 3000 photo with a 540 by 1170 target
            // becomes exactly 540 by 1170.
            bitmap = bt == null ? null : Bitmap.createScaledBitmap(bt, screenWith, screenHeight, true);
        }
        return bitmap;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_poster_puzzle;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.frameContainer);

        mDataBinding.setClickListener(this);
        mBmpList = new ArrayList<>();
        // Tab titles come from puzzle_tab_array by page position, so it needs at least four
        // entries for the four pages below.
        String[] arrays = getResources().getStringArray(R.array.puzzle_tab_array);

        /* 布局 */
        PuzzleFragment puzzleFragment = new PuzzleFragment(sPicList.size());
        // The layout page is told the picture count so it can offer layouts for that many pieces.
        puzzleFragment.setCallBack(new PosterPuzzleCallback(this));

        /* 相框 */
        FrameFragment frameFragment = new FrameFragment();
        frameFragment.setCallBack(new PosterPuzzleStyleListener(this, 0));

        /* 贴纸 */
        StickerFragment stickerFragment = new StickerFragment();
        stickerFragment.setCallBack(new PosterPuzzleCallback(this));

        /* 文字 */
        FrameFragment textFrameFragment = new FrameFragment();
        // The second FrameFragment is switched to text mode, and its listener kind 1 tells it
        // apart from the frame page's kind 0.
        textFrameFragment.isText(true);
        textFrameFragment.setCallBack(new PosterPuzzleStyleListener(this, 1));

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(puzzleFragment);
        fragmentList.add(frameFragment);
        fragmentList.add(stickerFragment);
        fragmentList.add(textFrameFragment);
        // Swiping is off, so pages change only when a tab is tapped.
        mDataBinding.viewPager.setUserInputEnabled(false);
        // A limit equal to the page count keeps all four pages created, so their state survives
        // tab switches.
        mDataBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
        mDataBinding.viewPager.setAdapter(new PicFragmentAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList));
        new TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                setTabText(arrays, tab, position);
            }
        }).attach();
    }

    // Static bridges for the load, save and fragment callbacks
    public static Bitmap loadScaledBitmap(PosterPuzzleActivity activity, String file, int width, int height) {
        return activity.getScaleBitmap(file, width, height);
    }

    public static List<Bitmap> getBmpList(PosterPuzzleActivity activity) {
        return activity.mBmpList;
    }

    /**
     * Returns the same list as getBmpList, not a copy, so changes made through either one are
     * shared.
     */
    public static List<Bitmap> getPieces(PosterPuzzleActivity activity) {
        return activity.mBmpList;
    }

    public static Uri saveBitmap(PosterPuzzleActivity activity, Bitmap bitmap) {
        return activity.doSave(bitmap);
    }

    private static void setTabText(String[] arrays, TabLayout.Tab tab, int position) {
        tab.setText(arrays[position]);
    }

    @Override
    public void initData() {
        showPuzzleViewImage();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated clicks are dropped before any id is checked.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Only svSave is handled here; other ids do nothing.
        switch (v.getId()) {
            case R.id.svSave:
                save();
                break;
        }
    }
}
