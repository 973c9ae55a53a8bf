/*
 * Queries the device for media of type 1 off the UI thread and drops entries whose file no longer
 * exists. On completion it hands the remaining list to the activity's picture adapter and then
 * closes the loading dialog.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import media.MediaLoader;

import stark.common.basic.utils.RxUtil;

public final class SelectPicLoadCallback implements RxUtil.Callback {
    public final SelectPicActivity activity;

    public SelectPicLoadCallback(SelectPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        SelectPicActivity selectPicActivity = this.activity;
        SelectPicActivity.getPicAdapter(selectPicActivity).setList(list);
        selectPicActivity.dismissDialog();
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        SelectPicActivity selectPicActivity = this.activity;
        List<SelectMediaEntity> loadMedia = MediaLoader.loadMedia(selectPicActivity.mContext, 1);
        // Removing an item in place shifts later items left, so i steps back to recheck the same
        // index; for example, removing index 2 moves the old index 3 into slot 2.
        for (int i = 0; i < loadMedia.size(); i++) {
            if (!FileUtils.isFileExists(loadMedia.get(i).getPath())) {
                loadMedia.remove(i);
                i--;
            }
        }
        observableEmitter.onNext(loadMedia);
    }
}
