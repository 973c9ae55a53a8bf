// Stand-in for the jigsaw library's PuzzleUtils: lists and builds the layouts for a piece count.
package com.stark.jigsaw.puzzle;

import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

public final class PuzzleUtils {
    private PuzzleUtils() {
    }

    /** Every slant theme, then every straight theme, for the piece count. */
    public static List<PuzzleLayout> getPuzzleLayouts(int pieceCount) {
        int themes = PuzzleLayout.themes(pieceCount).size();
        List<PuzzleLayout> list = new ArrayList<>();
        for (int t = 0; t < themes; t++) list.add(new NumberSlantLayout(pieceCount, t));
        for (int t = 0; t < themes; t++) list.add(new NumberStraightLayout(pieceCount, t));
        return list;
    }

    /** type 0 = slant, otherwise straight; the theme is clamped to those that exist. */
    public static PuzzleLayout getPuzzleLayout(int type, int pieceCount, int theme) {
        return type == 0 ? new NumberSlantLayout(pieceCount, theme) : new NumberStraightLayout(pieceCount, theme);
    }
}
