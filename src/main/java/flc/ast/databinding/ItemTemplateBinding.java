/*
 * Exposes one image view for a layout with no bound variables; the constructor keeps the given
 * view and registers no observable local fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTemplateBinding extends ViewDataBinding {
  public final ImageView imageView;

  public ItemTemplateBinding(DataBindingComponent bindingComponent, View root,
      ImageView imageView) {
    super((Object) bindingComponent, root, 0);
    this.imageView = imageView;
  }
}
