// Stands in for the picture-select library's media item: a picture's path, plus a "chosen" mark.
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private String path;
    private boolean checked;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
