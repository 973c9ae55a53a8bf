package callback;

import java.util.List;

import flc.ast.activity.PicEditActivity;
import flc.ast.fragment.ResourcesFragment;
import imagepicker.ImagePicker;
import pickoptions.PickOptions;
import pickrequest.PickRequest;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Once the permission is granted, lets the user pick one picture and opens picture edit on the tab
 * of from (2 filter, 5 sticker) with the item at position applied.
 */
public final class ResourcesPermissionCallback extends StkPermissionHelper.ACallback implements PickRequest.Callback {
    public final ResourcesFragment fragment;
    public final int from;
    public final int position;

    public ResourcesPermissionCallback(ResourcesFragment fragment, int from, int position) {
        this.fragment = fragment;
        this.from = from;
        this.position = position;
    }

    @Override
    public void onGranted() {
        PickRequest request = ImagePicker.with(fragment).pickImage();
        ((PickOptions) request.options).maxCount = 1;
        request.forResult(this);
    }

    @Override
    public void onResult(List<String> paths) {
        PicEditActivity.sFilePath = paths.get(0);
        PicEditActivity.sMode = from;
        PicEditActivity.sPos = position;
        PicEditActivity.isFromResources = true;
        fragment.startActivity(PicEditActivity.class);
    }
}
