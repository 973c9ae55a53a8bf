/*
 * After each edit, copies the text with leading and trailing whitespace trimmed to one of three
 * places, depending on kind. Kind 0 writes into DrawingBoardActivity's tvText, kind 1 into
 * PicEditActivity's tvText, and any other kind into the FrameFragment's callback through setText.
 * The target must be of the type its kind expects, or the cast throws.
 */
package flc.ast.activity;

import android.text.Editable;
import android.text.TextWatcher;

import flc.ast.fragment.FrameFragment;

public final class TextChangeWatcher implements TextWatcher{

    public final Object target;
    public final int kind;

    public TextChangeWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                DrawingBoardActivity drawingBoardActivity = (DrawingBoardActivity) this.target;
                // Trimming turns "  hi " into "hi", and a text of only spaces shows as empty.
                String string = editable.toString().trim();
                drawingBoardActivity.mDataBinding.tvText.setText(string);
                break;
            case 1:
                PicEditActivity picEditActivity = (PicEditActivity) this.target;
                String string2 = editable.toString().trim();
                picEditActivity.mDataBinding.tvText.setText(string2);
                break;
            default:
                String text = editable.toString().trim();
                FrameFragment frameFragment = (FrameFragment) this.target;
                // With no callback set on the fragment, the change is dropped.
                if (FrameFragment.getCallBack(frameFragment) != null) {
                    FrameFragment.getCallBack(frameFragment).setText(text);
                    return;
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
