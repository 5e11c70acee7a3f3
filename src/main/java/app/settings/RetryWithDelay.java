/*
 * Decides, for each upstream error, whether an RxJava stream should resubscribe, in the shape of a
 * retryWhen handler.
 */
package app.settings;

import rxhttp.wrapper.exception.HttpStatusCodeException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {

    public final int delayMillis;

    public RetryWithDelay(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> observable) throws Throwable {
        // Each error either becomes a timer that fires after delayMillis and triggers another
        // attempt, or is passed on to end the stream.
        return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) throws Throwable {
                // Only HTTP status 402 and 302 stop retrying; any other error, including non-HTTP
                // ones, is retried with no limit on attempts.
                if (throwable instanceof HttpStatusCodeException) {
                    HttpStatusCodeException httpexp = (HttpStatusCodeException) throwable;
                    // 状态码为402或302时不再重试
                    if (httpexp.getStatusCode() == 402 || httpexp.getStatusCode() == 302) {
                        return Observable.error(throwable);
                    }
                }
                return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
            }
        });
    }
}
