// Stand-in for the imgedit library's FuncBean: a named edit function entry (name, icon, type).
package com.stark.imgedit.model;

public class FuncBean {
    private final String name;
    private final int iconRes, type;

    public FuncBean(String name, int iconRes, int type) {
        this.name = name;
        this.iconRes = iconRes;
        this.type = type;
    }

    public String getName() {
        return name;
    }
}
