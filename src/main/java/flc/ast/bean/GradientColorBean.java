package flc.ast.bean;

/**
 * A gradient background: its drawable and its shown name.
 */
public class GradientColorBean {
    private final int res;
    private final String name;

    public GradientColorBean(int res, String name) {
        this.res = res;
        this.name = name;
    }

    public int getRes() {
        return res;
    }

    public String getName() {
        return name;
    }
}
