/*
 * Shows a horizontal strip of fourteen fixed colors, with an optional text field, and reports the
 * tapped color to whatever ColorCallback the owner has registered. The owner must call isText
 * before the view is built, because initView reads the flag once to show or hide the field. The
 * callback, by contrast, is read on each tap, so setting it later still takes effect. A tap marks
 * the item as selected in the adapter before the color goes out.
 */
package flc.ast.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.activity.TextChangeWatcher;
import flc.ast.adapter.ColorAdapter;
import flc.ast.databinding.FragmentFrameBinding;

import java.util.ArrayList;
import java.util.List;

import callback.ColorCallback;

import stark.common.basic.base.BaseNoModelFragment;

public class FrameFragment extends BaseNoModelFragment<FragmentFrameBinding> {

    private ColorAdapter mColorAdapter;
    /**
     * Read only in initView, so calling isText after the view exists does not change the field's
     * visibility.
     */
    private boolean isText = false;

    private ColorCallback mCallBack;

    // Gives other classes read access to the fragment's color callback
    public static ColorCallback getCallBack(FrameFragment fragment) {
        return fragment.mCallBack;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_frame;
    }

    @Override
    public void initView() {
        mDataBinding.editText.setVisibility(isText ? View.VISIBLE : View.GONE);

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mColorAdapter = new ColorAdapter();
        mDataBinding.recyclerView.setAdapter(mColorAdapter);
        // The fragment itself is the click listener, so taps arrive in onItemClickCallback below.
        mColorAdapter.setOnItemClickListener(this);
        mDataBinding.editText.addTextChangedListener(new TextChangeWatcher(this,2));
    }

    @Override
    public void initData() {
        // List order decides position: position 0 is white, 1 is black, and so on through 13.
        List<Integer> list = new ArrayList<>();
        list.add(Color.parseColor("#FFFFFF"));
        list.add(Color.parseColor("#000000"));
        list.add(Color.parseColor("#FF7A7A"));
        list.add(Color.parseColor("#FFCA7B"));
        list.add(Color.parseColor("#F7FF84"));
        list.add(Color.parseColor("#95D764"));
        list.add(Color.parseColor("#FFA8A8"));
        list.add(Color.parseColor("#51FFB0"));
        list.add(Color.parseColor("#6DF9FF"));
        list.add(Color.parseColor("#446AFF"));
        list.add(Color.parseColor("#A362FF"));
        list.add(Color.parseColor("#E661FF"));
        list.add(Color.parseColor("#00A27F"));
        list.add(Color.parseColor("#FF5555"));
        mColorAdapter.setList(list);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mColorAdapter.setSelectPosition(position);
        // With no callback registered, a tap only moves the selection highlight.
        if (mCallBack != null) {
            // getItem(position) returns the int color; for example, position 1 sends 0xFF000000.
            mCallBack.setColor(mColorAdapter.getItem(position));
        }
    }

    public void isText(boolean text) {
        isText = text;
    }

    public void setCallBack(ColorCallback callBack) {
        mCallBack = callBack;
    }
}
