/*
 * Abstract data binding for the Poster page that keeps final references to eight views in the
 * order the constructor receives them. Unlike the NoVariableBinding layouts, it leaves the binding
 * methods to a concrete subclass, and it registers zero observable fields, so no data change
 * causes a rebind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.RoundImageView;

/**
 * Holds the Poster page's views: the ad containers, the three entries, the works and template
 * lists and the empty view.
 */
public abstract class FragmentPosterBinding extends ViewDataBinding {
    public final RelativeLayout event1Container;
    public final RelativeLayout event5Container;
    /**
     * Declared as a RoundImageView, unlike the other two entries, which are plain ImageViews.
     */
    public final RoundImageView drawingBoardEntry;
    public final ImageView posterPuzzleEntry;
    public final ImageView draftsEntry;
    public final RecyclerView rvPoster;
    public final RecyclerView rvTemplate;
    public final TextView emptyView;

    public FragmentPosterBinding(DataBindingComponent bindingComponent, View root, RelativeLayout event1Container,
            RelativeLayout event5Container, RoundImageView drawingBoardEntry, ImageView posterPuzzleEntry,
            ImageView draftsEntry, RecyclerView rvPoster, RecyclerView rvTemplate, TextView emptyView) {
        // The 0 is the observable local field count, so ViewDataBinding sets up no field listeners
        // for this layout.
        super((Object) bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.drawingBoardEntry = drawingBoardEntry;
        this.posterPuzzleEntry = posterPuzzleEntry;
        this.draftsEntry = draftsEntry;
        this.rvPoster = rvPoster;
        this.rvTemplate = rvTemplate;
        this.emptyView = emptyView;
    }
}
