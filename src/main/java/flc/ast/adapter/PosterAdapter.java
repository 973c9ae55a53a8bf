/*
 * Lists poster files through a single item provider and shows at most six of them.
 */
package flc.ast.adapter;

import com.stark.usersysui.lib.vip.MultiItemProvider;

import java.io.File;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PosterAdapter extends StkProviderMultiAdapter<File> {
    public PosterAdapter() {
        addItemProvider(new MultiItemProvider(2));
    }

    @Override
    public final int getDefItemCount() {
        // With 10 files this returns 6, and with 4 files it returns 4.
        return Math.min(super.getDefItemCount(), 6);
    }
}
