/*
 * Shows the twenty sticker drawables in a horizontal strip. On a tap, it decodes the chosen one
 * into a bitmap and adds it to the sticker view of the activity held by the registered callback.
 * It reuses the puzzle fragment's layout and binding, using only the recycler view. Taps do
 * nothing until setCallBack has been given a callback, which must be a PosterPuzzleCallback
 * because the code casts to it to reach the activity.
 */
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

public class StickerFragment extends BaseNoModelFragment<FragmentPuzzleBinding> {
    private StickerAdapter mStickerAdapter;
    private StickerCallback mCallBack;

    @Override
    public int onCreate() {
        // Uses the same layout resource as PuzzleFragment, matching the FragmentPuzzleBinding type
        // declared above.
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
        Collections.addAll(list, R.drawable.ic_sticker1, R.drawable.ic_sticker2, R.drawable.ic_sticker3, R.drawable.ic_sticker4);
        Collections.addAll(list, R.drawable.ic_sticker5, R.drawable.ic_sticker6, R.drawable.ic_sticker7, R.drawable.ic_sticker8);
        Collections.addAll(list, R.drawable.ic_sticker9, R.drawable.ic_sticker10, R.drawable.ic_sticker11, R.drawable.ic_sticker12);
        Collections.addAll(list, R.drawable.ic_sticker13, R.drawable.ic_sticker14, R.drawable.ic_sticker15, R.drawable.ic_sticker16);
        Collections.addAll(list, R.drawable.ic_sticker17, R.drawable.ic_sticker18, R.drawable.ic_sticker19, R.drawable.ic_sticker20);
        // A position in this list is the index that the click handler reads back, from 0 to 19.
        mStickerAdapter.setList(list);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (mCallBack != null) {
            // getItem gives the drawable id, and decodeResource turns it into a bitmap on every
            // tap, with nothing cached between taps.
            int resId = mStickerAdapter.getItem(position);
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), resId);
            ((PosterPuzzleCallback) mCallBack).activity.mDataBinding.stickerView.addBitmap(bmp);
        }
    }

    public void setCallBack(StickerCallback callBack) {
        mCallBack = callBack;
    }
}
