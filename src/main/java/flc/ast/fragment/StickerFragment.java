package flc.ast.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.activity.PosterPuzzleCallback;
import flc.ast.adapter.StickerAdapter;
import flc.ast.databinding.FragmentPuzzleBinding;

import java.util.ArrayList;
import java.util.Collections;

import callback.StickerCallback;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * Reuses the puzzle layout and binding, and only its recyclerView is used.
 */
public class StickerFragment extends BaseNoModelFragment<FragmentPuzzleBinding> {
    private StickerAdapter mStickerAdapter;
    private StickerCallback mCallBack;

    @Override
    public int onCreate() {
        return R.layout.fragment_puzzle;
    }

    @Override
    public void initView() {
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mStickerAdapter = new StickerAdapter();
        mDataBinding.recyclerView.setAdapter(mStickerAdapter);
        mStickerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        ArrayList<Integer> list = new ArrayList<>();
        // each call puts a group of sticker drawable ids into the list
        Collections.addAll(list, 2131231865, 2131231876, 2131231878, 2131231879);
        Collections.addAll(list, 2131231880, 2131231881, 2131231882, 2131231883);
        Collections.addAll(list, 2131231884, 2131231866, 2131231867, 2131231868);
        Collections.addAll(list, 2131231869, 2131231870, 2131231871, 2131231872);
        Collections.addAll(list, 2131231873, 2131231874, 2131231875, 2131231877);
        mStickerAdapter.setList(list);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Without a callback, taps do nothing.
        if (mCallBack != null) {
            int resId = mStickerAdapter.getItem(position);
            // Each tap decodes a new bitmap from the resource. mCallBack must be a
            // PosterPuzzleCallback, or the cast below throws.
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), resId);
            ((PosterPuzzleCallback) mCallBack).activity.mDataBinding.stickerView.addBitmap(bmp);
        }
    }

    /**
     * Passing null turns taps into no-ops.
     */
    public void setCallBack(StickerCallback callBack) {
        mCallBack = callBack;
    }
}
