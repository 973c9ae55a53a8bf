/*
 * Click handler for deleting a draft file from a list, shared by two screens. The type set at
 * construction picks the receiver: 0 sends the file, its list position and the clicked view to
 * DraftsActivity.deleteDraft. Any other value sends them to HomeFragment.deleteDraft.
 */
package flc.ast.activity;

import android.view.View;

import flc.ast.fragment.HomeFragment;

import java.io.File;

public final class ItemClickListener implements View.OnClickListener{
    public final int type;
    public final Object target;
    public final File file;
    public final int position;

    public ItemClickListener(Object target, File file, int position, int type) {
        this.type = type;
        this.target = target;
        this.file = file;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DraftsActivity.deleteDraft((DraftsActivity)this.target, this.file, this.position, view);
                break;
            default:
                // target must be a HomeFragment for any type other than 0, or the cast throws
                // ClassCastException.
                HomeFragment.deleteDraft((HomeFragment)this.target, this.file, this.position, view);
                break;
        }
    }
}
