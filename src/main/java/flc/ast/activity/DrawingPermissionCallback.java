/*
 * Runs once the permission request made through StkPermissionHelper is granted. It opens the image
 * picker on the drawing board activity, limited to one picture. The pick result goes to a
 * ResultCallback built around this object.
 */
package flc.ast.activity;

import callbacks.ResultCallback;
import imagepicker.ImagePicker;
import pickoptions.PickOptions;
import pickrequest.PickRequest;
import stark.common.basic.utils.StkPermissionHelper;

public final class DrawingPermissionCallback extends StkPermissionHelper.ACallback {
    public final DrawingBoardActivity activity;

    public DrawingPermissionCallback(DrawingBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        PickRequest request = ImagePicker.with(activity).pickImage();
        ((PickOptions) request.options).maxCount = 1;
        request.forResult(new ResultCallback(this, 27));
    }
}
