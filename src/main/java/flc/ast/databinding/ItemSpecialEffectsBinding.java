/*
 * Base binding with no view fields, passing its component, root and local-field count straight to
 * the data-binding superclass.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSpecialEffectsBinding extends ViewDataBinding {
  public ItemSpecialEffectsBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
