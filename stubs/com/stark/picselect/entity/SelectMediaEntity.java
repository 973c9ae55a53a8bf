// Stands in for the picture-select library's media item: a picture's path and Uri, plus a "chosen" mark.
package com.stark.picselect.entity;

import android.net.Uri;

public class SelectMediaEntity {
    private String path;
    private Uri uri;
    private boolean checked;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public Uri getUri() { return uri; }
    public void setUri(Uri uri) { this.uri = uri; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
