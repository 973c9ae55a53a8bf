/*
 * Describes each entry of the effects list by its name string, paid flag and kind, and turns the
 * kind into a new GPUImage filter. getEffects builds the list in display order. List position,
 * kind and switch case line up one to one, so an adapter position picks both the entry and its
 * filter.
 */
package effects;

import java.util.Arrays;
import java.util.List;

import flc.ast.R;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;

/**
 * One GPUImage effect of the special effects screen: its name and whether it is paid.
 */
public final class SpecialEffectItem {
    public final int nameRes;
    public final boolean isVip;
    /**
     * Selects the filter in createFilter. getEffects gives kinds 0 to 7, each equal to its list
     * position.
     */
    public final int kind;

    public SpecialEffectItem(int nameRes, boolean isVip, int kind) {
        this.nameRes = nameRes;
        this.isVip = isVip;
        this.kind = kind;
    }

    /**
     * The effects in list order; the first three are free.
     */
    public static List<SpecialEffectItem> getEffects() {
        // Builds new instances on every call, and the class does not override equals, so indexOf
        // only finds items taken from the same returned list. Arrays.asList also makes the list
        // fixed in size.
        return Arrays.asList(new SpecialEffectItem(R.string.effect_none, false, 0),
                new SpecialEffectItem(R.string.effect_sepia, false, 1),
                new SpecialEffectItem(R.string.effect_gray, false, 2),
                new SpecialEffectItem(R.string.effect_sketch, true, 3),
                new SpecialEffectItem(R.string.effect_toon, true, 4),
                new SpecialEffectItem(R.string.effect_emboss, true, 5),
                new SpecialEffectItem(R.string.effect_pixel, true, 6),
                new SpecialEffectItem(R.string.effect_invert, true, 7));
    }

    /**
     * Returns a new filter on every call. Kind 0, and any kind outside 1 to 7, fall to the plain
     * GPUImageFilter, which draws the picture unchanged, so "none" still renders through GPUImage.
     */
    public GPUImageFilter createFilter() {
        switch (kind) {
            case 1:
                return new GPUImageSepiaToneFilter();
            case 2:
                return new GPUImageGrayscaleFilter();
            case 3:
                return new GPUImageSketchFilter();
            case 4:
                return new GPUImageToonFilter();
            case 5:
                return new GPUImageEmbossFilter();
            case 6:
                return new GPUImagePixelationFilter();
            case 7:
                return new GPUImageColorInvertFilter();
            default:
                return new GPUImageFilter();
        }
    }
}
