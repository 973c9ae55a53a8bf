// Stand-in for the imgedit library's ImageViewTouch: an image view that fits its picture with a matrix.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewTouch extends AppCompatImageView {
    private ImageDisplayType displayType = ImageDisplayType.FIT_TO_SCREEN;
    private boolean scaleEnabled = true;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        fit();
    }

    public void setDisplayType(ImageDisplayType type) {
        displayType = type;
        fit();
    }

    /**
     * In this stub the flag is only stored and nothing reads it, so the view never zooms by pinch;
     * in the ImageViewTouch library, enabling scale lets pinch gestures zoom the picture.
     */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** Maps bitmap pixel coordinates to this view's coordinates. */
    public Matrix getImageViewMatrix() {
        Matrix m = new Matrix(getImageMatrix());
        Drawable d = getDrawable();
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
            Bitmap b = ((BitmapDrawable) d).getBitmap();
            m.preScale(d.getIntrinsicWidth() / (float) b.getWidth(), d.getIntrinsicHeight() / (float) b.getHeight());
        }
        m.postTranslate(getPaddingLeft(), getPaddingTop());
        return m;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) fit();
    }

    private void fit() {
        Drawable d = getDrawable();
        float vw = getWidth() - getPaddingLeft() - getPaddingRight(), vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d == null || displayType == null || vw <= 0 || vh <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        Matrix m = new Matrix();
        if (displayType != ImageDisplayType.NONE) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            if (displayType == ImageDisplayType.FIT_TO_SCREEN || src.width() > vw || src.height() > vh) {
                m.setRectToRect(src, new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
            } else {
                m.setTranslate((vw - src.width()) / 2f, (vh - src.height()) / 2f);
            }
        }
        setImageMatrix(m);
    }
}
