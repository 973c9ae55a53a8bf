/*
 * Exposes the single recycler view of a layout with no bound variables; the constructor stores it
 * and registers zero local fields.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPuzzleBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public FragmentPuzzleBinding(DataBindingComponent bindingComponent, View root,
      RecyclerView recyclerView) {
    super((Object) bindingComponent, root, 0);
    this.recyclerView = recyclerView;
  }
}
