// Stands in for the image picker entry point: starts a pick request from an activity or fragment.
package imagepicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import pickrequest.PickRequest;

public final class ImagePicker {
    private final FragmentActivity activity;

    private ImagePicker(FragmentActivity activity) { this.activity = activity; }

    public static ImagePicker with(FragmentActivity activity) { return new ImagePicker(activity); }

    public static ImagePicker with(Fragment fragment) { return new ImagePicker(fragment.requireActivity()); }

    public PickRequest pickImage() { return new PickRequest(activity); }
}
