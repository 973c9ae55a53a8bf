// Stand-in for the jigsaw library's NumberStraightLayout: rectangular splits for a piece count.
package com.stark.jigsaw.puzzle.template.straight;

import com.stark.jigsaw.puzzle.PuzzleLayout;

public class NumberStraightLayout extends PuzzleLayout {
    public NumberStraightLayout(int pieceCount, int theme) {
        super(pieceCount, theme, 0f);
    }

    public int getTheme() {
        return theme;
    }
}
