/*
 * Supplies a retry policy shaped for RxJava's retryWhen: each upstream error becomes a delay timer
 * while retries remain, then is re-emitted as an error. The attempts field accumulates across
 * every error one instance sees.
 */
package app.helper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>>
{
    public final int maxRetries;
    public final int delayMillis;
    public int attempts;

    public RetryWithDelay(final int maxRetries, final int delayMillis)
    {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public Observable<?> apply(final Observable<? extends Throwable> observable) throws Throwable
    {

        return observable.flatMap(new Function<Throwable, ObservableSource<?>>()
        {
            @Override
            public ObservableSource<?> apply(Throwable throwable) throws Throwable
            {
                // Pre-increment counts this error first: with maxRetries 2, errors one and two
                // each wait delayMillis, and the third is passed on.
                if (++attempts <= maxRetries)
                {
                    return Observable.timer(delayMillis,
                            TimeUnit.MILLISECONDS);
                }

                return Observable.error(throwable);
            }
        });
    }
}
