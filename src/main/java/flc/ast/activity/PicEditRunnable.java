/*
 * Runnable that calls one of two PicEditActivity bridges depending on kind. A kind of 0 runs
 * scrollTabToSelected, and any other value runs clickPenButton, so one class serves both posted
 * tasks.
 */
package flc.ast.activity;

public final class PicEditRunnable implements Runnable{
    public final PicEditActivity activity;
    public final int kind;

    public PicEditRunnable(PicEditActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PicEditActivity.scrollTabToSelected(this.activity);
                break;
            default:
                PicEditActivity.clickPenButton(this.activity);
                break;
        }
    }
}
