/*
 * Callback contract for a single-result source: subscription, success, error or completion.
 */
package unnamed;

public interface ResultObserver {

    void onSubscribe(io.reactivex.disposables.Disposable d);

    void onSuccess(Object t);

    void onError(Throwable e);

    void onComplete();

}
