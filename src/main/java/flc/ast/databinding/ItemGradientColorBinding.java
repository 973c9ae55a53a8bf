/*
 * Holds the name text view of a list item and the gradient-color bean it shows. Subclasses must
 * implement setGradientColor so that a new bean reaches the text on the next binding pass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.bean.GradientColorBean;

public abstract class ItemGradientColorBinding extends ViewDataBinding {
  public final TextView textName;

  /**
   * Holder only; assigning it directly does not schedule a pass.
   */
  public GradientColorBean mGradientColor;

  public ItemGradientColorBinding(DataBindingComponent bindingComponent, View root,
      TextView textName) {
    super((Object) bindingComponent, root, 0);
    this.textName = textName;
    // Lets the pending rebind find this binding once the root is attached.
    setRootTag(root);
  }

  public abstract void setGradientColor(GradientColorBean gradientColor);
}
