// Stands in for the stark base activity: binds the layout from onCreate() and routes clicks to callbacks.
package stark.common.basic.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public abstract class BaseNoModelActivity<DB extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {
    public DB mDataBinding;
    public Context mContext;
    private ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    protected abstract int onCreate();
    protected abstract void initView();
    protected abstract void initData();

    @Override public void onClick(View v) { onClickCallback(v); }
    public void onClickCallback(View v) {}
    @Override public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) { onItemClickCallback(adapter, view, position); }
    @Override public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) { onItemClickCallback(adapter, view, position); }
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {}

    public void showDialog(String msg) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(msg);
        if (!mDialog.isShowing() && !isFinishing()) mDialog.show();
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }

    public void startActivity(Class<?> cls) { startActivity(new Intent(this, cls)); }

    @Override
    protected void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }
}
