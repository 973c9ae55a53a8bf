// Stands in for the stark provider adapter: a BRVAH provider adapter with one provider (item type 0).
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    public StkProviderMultiAdapter() { super(null); }

    @Override
    protected int getItemType(List<? extends T> data, int position) { return 0; }
}
