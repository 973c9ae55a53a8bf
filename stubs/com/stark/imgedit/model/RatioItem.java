// Stand-in for the imgedit library's RatioItem: one crop aspect-ratio choice (label, width/height, icon).
package com.stark.imgedit.model;

public class RatioItem {
    private final String text;
    private final float ratio;
    private final int iconRes;

    public RatioItem(String text, float ratio, int iconRes) {
        this.text = text;
        this.ratio = ratio;
        this.iconRes = iconRes;
    }

    public String getText() {
        return text;
    }

    public float getRatio() {
        return ratio;
    }

    public int getIconRes() {
        return iconRes;
    }
}
