package callback;

import flc.ast.fragment.PosterFragment;
import imagepicker.ImagePicker;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Once the permission is granted, lets the user pick several pictures and hands them to the
 * callback.
 */
public final class PosterPickCallback extends StkPermissionHelper.ACallback {
    public final PosterFragment fragment;
    public final PermissionCallback callback;

    public PosterPickCallback(PosterFragment fragment, PermissionCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        ImagePicker.with(fragment).pickImage().forResult(callback);
    }
}
