// Stand-in for the jigsaw library's NumberSlantLayout: splits for a piece count with tilted dividers.
package com.stark.jigsaw.puzzle.template.slant;

import com.stark.jigsaw.puzzle.PuzzleLayout;

public class NumberSlantLayout extends PuzzleLayout {
    public NumberSlantLayout(int pieceCount, int theme) {
        super(pieceCount, theme, 0.06f);
    }

    public int getTheme() {
        return theme;
    }
}
