package common;

import java.util.ArrayList;
import java.util.List;

import callback.PermissionCallback;
import flc.ast.fragment.PosterFragment;

/**
 * Hands picked pictures on; kind 5 gives them to the Poster page for the poster puzzle.
 */
public final class PicsSelectedCallback implements PermissionCallback {
    public final Object target;
    public final int kind;

    public PicsSelectedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(List<String> paths) {
        if (kind == 5) {
            PosterFragment.onPicsSelected((PosterFragment) target, new ArrayList<>(paths));
        }
    }
}
