// Stands in for the stark Rx helper: runs work on the io scheduler and hands the result to the main thread.
package stark.common.basic.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RxUtil {
    private RxUtil() {}

    public interface Callback<T> {
        void doBackground(ObservableEmitter<T> emitter);
        void accept(T t);
    }

    /** Errors (thrown in either step) are printed, never rethrown. Null results reach accept as null. */
    @SuppressWarnings("unchecked")
    public static <T> void create(Callback<T> cb) {
        Observable.<Object[]>create(e -> {
                    try {
                        cb.doBackground(new BoxingEmitter<>(e));
                    } catch (Throwable t) {
                        if (!e.tryOnError(t)) t.printStackTrace();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(box -> cb.accept((T) box[0]), Throwable::printStackTrace);
    }

    /** Rx forbids null items; each value travels wrapped in a one-element array. */
    private static final class BoxingEmitter<T> implements ObservableEmitter<T> {
        private final ObservableEmitter<Object[]> e;
        BoxingEmitter(ObservableEmitter<Object[]> e) { this.e = e; }
        @Override public void onNext(T t) { e.onNext(new Object[]{t}); }
        @Override public void onError(Throwable t) { if (!e.tryOnError(t)) t.printStackTrace(); }
        @Override public void onComplete() { e.onComplete(); }
        @Override public void setDisposable(Disposable d) { e.setDisposable(d); }
        @Override public void setCancellable(Cancellable c) { e.setCancellable(c); }
        @Override public boolean isDisposed() { return e.isDisposed(); }
        @Override public ObservableEmitter<T> serialize() { return new BoxingEmitter<>(e.serialize()); }
        @Override public boolean tryOnError(Throwable t) { return e.tryOnError(t); }
    }
}
