// Stand-in for the imgedit library's ImageDisplayType: how ImageViewTouch fits its picture.
package com.stark.imgedit.view.imagezoom;

public enum ImageDisplayType { NONE, FIT_TO_SCREEN, FIT_IF_BIGGER }
