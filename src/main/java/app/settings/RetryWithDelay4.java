/*
 * Error-stream function in the shape RxJava's retryWhen expects. Each error is logged and sent as
 * a tracking event. The error is then either re-emitted to end the stream, or answered with a
 * timer that resubscribes after delayMillis. ParseException, NetworkException and HTTP 402 or 302
 * are passed straight on. Other errors retry until retryCount reaches maxRetries.
 */
package app.settings;

import app.analytics.EventTracker;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;

import exception.HttpStatusException;
import exception.NetworkException;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay4 implements io.reactivex.rxjava3.functions.Function<io.reactivex.rxjava3.core.Observable<? extends Throwable>, io.reactivex.rxjava3.core.Observable<?>> {

    public final int maxRetries;
    public final int delayMillis;
    /**
     * Never reset, so a reused instance keeps counting from earlier failures.
     */
    public int retryCount = 0;

    public RetryWithDelay4(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<?> apply(io.reactivex.rxjava3.core.Observable<? extends Throwable> attempts) throws Throwable {
        return attempts.flatMap(new io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.ObservableSource<?>>() {
            @Override
            public io.reactivex.rxjava3.core.ObservableSource<?> apply(Throwable throwable) throws Throwable {
                LogUtils.dTag("看看这些错误否", "0000", throwable.toString());

                try {
                    // Wrapped so that a failure while tracking cannot replace the original error.
                    EventTracker.trackEvent(ActivityUtils.getTopActivity(), "zngq.error", EventTracker.buildEventMap("source", throwable.toString()));

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (throwable instanceof java.text.ParseException || throwable instanceof NetworkException) {
                    return io.reactivex.rxjava3.core.Observable.error(throwable);
                }

                if (throwable instanceof HttpStatusException) {
                    // 402 和 302 不重试
                    if (((HttpStatusException) throwable).getCode() == 402 || ((HttpStatusException) throwable).getCode() == 302) {
                        return io.reactivex.rxjava3.core.Observable.error(throwable);
                    }
                }
                // Post-increment compares before counting: with maxRetries 3, failures one to
                // three get a timer and the fourth gets the error, so there are at most 3 retries.
                if (RetryWithDelay4.this.retryCount++ < RetryWithDelay4.this.maxRetries) {
                    // The timer's single emission is what triggers the resubscription after the
                    // delay.
                    return io.reactivex.rxjava3.core.Observable.timer(RetryWithDelay4.this.delayMillis, TimeUnit.MILLISECONDS);
                } else {
                    return io.reactivex.rxjava3.core.Observable.error(throwable);
                }
            }
        });
    }
}
