/*
 * Binds gradient color beans to list rows, sets each row's image from the bean's resource, and
 * shows the check mark only on the row whose position equals selectedPosition.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.bean.GradientColorBean;
import flc.ast.databinding.ItemGradientColorBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class GradientColorAdapter extends BaseDBRVAdapter<GradientColorBean, ItemGradientColorBinding> {
    /**
     * -1 means no row is selected, because adapter positions start at 0.
     */
    public int selectedPosition = -1;

    public GradientColorAdapter() {
        super(R.layout.item_gradient_color, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder baseDataBindingHolder, GradientColorBean bean) {
        super.convert(baseDataBindingHolder, bean);
        ((ItemGradientColorBinding) baseDataBindingHolder.getDataBinding()).setGradientColor(bean);
        // Changing selectedPosition by itself does not redraw visible rows. The check moves only
        // when rows are bound again.
        baseDataBindingHolder.setVisible(R.id.ivSelected, baseDataBindingHolder.getBindingAdapterPosition() == this.selectedPosition);
        baseDataBindingHolder.setImageResource(R.id.ivImage, bean.getRes());
    }
}
