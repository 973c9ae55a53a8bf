/*
 * Lists template ids through one item provider.
 */
package flc.ast.adapter;

import com.stark.usersysui.lib.vip.MultiItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class TemplateAdapter extends StkProviderMultiAdapter<Integer> {
    public TemplateAdapter() {
        addItemProvider(new MultiItemProvider(4));
    }
}
