/*
 * Shows the picture with a horizontal list of effects. Tapping a free effect renders the picture
 * through the GPUImage view with that effect's filter. A paid effect first goes through the pay
 * event and is applied only when a pay callback reports it paid. Saving runs in the background:
 * getSaveBitmap redraws the picture from file with the current filter, and callDoSave writes it as
 * a JPEG and copies it to public storage. Static accessors give helper callback classes access to
 * private members.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import effects.SpecialEffectItem;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.SpecialEffectsAdapter;
import flc.ast.databinding.ActivitySpecialEffectsBinding;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * Applies a GPUImage effect to the picture at sFilePath and saves the result. Paid effects go
 * through the pay service first.
 */
public class SpecialEffectsActivity extends BaseAc<ActivitySpecialEffectsBinding> {

    /**
     * Set by the opening screen before start and read once in initView.
     */
    public static String sFilePath;
    /**
     * This screen's own copy, so a later change to sFilePath does not swap the picture being
     * edited.
     */
    private String mImagePath;
    private SpecialEffectsAdapter mAdapter;
    private List<SpecialEffectItem> mEffects;
    /**
     * The last applied effect. While it is null, getSaveBitmap saves the picture as loaded.
     */
    private SpecialEffectItem mEffect;

    @Override
    public int onCreate() {
        return R.layout.activity_special_effects;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rootLayout);
        mImagePath = sFilePath;
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new SpecialEffectsAdapter();
        mDataBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Starts the background load, while the effect names are filled in at once without waiting
        // for it.
        RxUtil.create(new SpecialEffectsLoadCallback(this));
        mEffects = SpecialEffectItem.getEffects();
        List<Integer> names = new ArrayList<>();
        for (SpecialEffectItem effect : mEffects) {
            // Names are added in mEffects order, so an adapter position is also an index into
            // mEffects.
            names.add(effect.nameRes);
        }
        mAdapter.setList(names);
    }

    @Override
    public void onClick(View v) {
        // Fast repeat taps are dropped before any handling, back included.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            // Every other view goes on to the base class's click handling.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSave) {
            showDialog(getString(R.string.saving));
            RxUtil.create(new SpecialEffectsSaveCallback(this));
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        SpecialEffectItem effect = mEffects.get(position);
        if (effect.isVip) {
            // Nothing is applied or selected here; the pay callback is given the effect and acts
            // only after the answer.
            EventStatProxy.getInstance().getUserSysEvent().payEvent(this, "special_effect",
                    new SpecialEffectsPayCallback(this, effect, 1));
        } else {
            applyEffect(effect);
        }
    }

    /**
     * Shows the picture through GPUImage with the effect's filter.
     */
    private void applyEffect(SpecialEffectItem effect) {
        mEffect = effect;
        // indexOf finds the entry because effect comes from mEffects itself. Entries do not
        // override equals, so an entry from another getEffects call would give -1.
        mAdapter.setSelectedIndex(mEffects.indexOf(effect));
        mDataBinding.gpuImageView.setVisibility(View.VISIBLE);
        mDataBinding.ivImage.setVisibility(View.GONE);
        // The file is decoded again on every applied effect.
        mDataBinding.gpuImageView.setImage(ImageUtils.getBitmap(mImagePath));
        mDataBinding.gpuImageView.setFilter(effect.createFilter());
    }

    @WorkerThread
    private Uri doSave(Bitmap bitmap) {
        // Each save gets a new work-path file, so earlier saves are not overwritten.
        String path = WorkPathUtil.generateJpgFilePath();
        try (FileOutputStream fos = new FileOutputStream(path)) {
            // Compresses to JPEG at quality 90. The public copy is made only if compress succeeds;
            // a failed compress or an IOException returns null.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                return FileP2pUtil.copyPrivateImgToPublic(this, path);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getImagePath(SpecialEffectsActivity activity) {
        return activity.mImagePath;
    }

    /**
     * The picture with the applied effect rendered by GPUImage, or the picture itself.
     */
    @WorkerThread
    public static Bitmap getSaveBitmap(SpecialEffectsActivity activity) {
        // Decodes a fresh bitmap from the file rather than reading the view, so the saved picture
        // keeps the file's size, not the view's size.
        Bitmap bitmap = ImageUtils.getBitmap(activity.mImagePath);
        if (activity.mEffect == null) {
            return bitmap;
        }
        // Uses the GPUImage object behind the view, which holds the filter last set by
        // applyEffect.
        return activity.mDataBinding.gpuImageView.getGPUImage().getBitmapWithFilterApplied(bitmap);
    }

    public static Uri callDoSave(SpecialEffectsActivity activity, Bitmap bitmap) {
        return activity.doSave(bitmap);
    }

    // Pay results: only a paid answer applies the effect.
    public static void onEffectPayOk(SpecialEffectsActivity activity, SpecialEffectItem effect, boolean isPaid) {
        onEffectItemPayOk(activity, effect, isPaid);
    }

    /**
     * An unpaid answer leaves the current effect and selection as they were.
     */
    public static void onEffectItemPayOk(SpecialEffectsActivity activity, SpecialEffectItem effect, boolean isPaid) {
        if (isPaid) {
            activity.applyEffect(effect);
        }
    }

    public static void onEffectClickPayOk(SpecialEffectsActivity activity, SpecialEffectItem effect, boolean isPaid) {
        onEffectItemPayOk(activity, effect, isPaid);
    }

    public static void onEffectDefaultPayOk(SpecialEffectsActivity activity, SpecialEffectItem effect, boolean isPaid) {
        onEffectItemPayOk(activity, effect, isPaid);
    }
}
