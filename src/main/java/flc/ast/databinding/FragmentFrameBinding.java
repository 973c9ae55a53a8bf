/*
 * Gives typed access to an edit field and a recycler view in a layout with no bound variables.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFrameBinding extends ViewDataBinding {
  public final EditText editText;

  public final RecyclerView recyclerView;

  public FragmentFrameBinding(DataBindingComponent bindingComponent, View root,
      EditText editText, RecyclerView recyclerView) {
    // No observable local fields are registered, so data changes never trigger rebinds through
    // this binding.
    super((Object) bindingComponent, root, 0);
    this.editText = editText;
    this.recyclerView = recyclerView;
  }
}
