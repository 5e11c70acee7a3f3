/*
 * Runs Rx delays and intervals whose ticks reach a TickListener on the Android main thread. All
 * three starters store their Disposable in one static slot, so each new start overwrites the
 * previous handle and disposeSubscription cancels only the latest one. Handles that were
 * overwritten are no longer reachable through this class.
 */
package app.helper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class TimerScheduler
{
    /**
     * Single shared handle, written from onSubscribe and read by disposeSubscription and by the
     * one-shot timer's completion check.
     */
    public static Disposable subscription;

    public static void disposeSubscription()
    {
        if(subscription != null && !subscription.isDisposed())
            subscription.dispose();
    }

    public static Disposable setSubscription(Disposable s)
    {
        subscription = s;
        return s;
    }

    /**
     * The second argument is passed as the interval period in milliseconds, after an initial delay
     * of timePeriod; ticks carry 0, 1, 2 and so on.
     */
    public static Disposable startInterval(long timePeriod, long repetitions, TickListener listener)
    {
        Observable.interval(timePeriod, repetitions, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d)
                    {
                        setSubscription(d);
                    }

                    @Override
                    public void onNext(@NonNull Long time)
                    {
                        if (listener != null) listener.onTick(time);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        // onSubscribe runs during subscribe(), so the slot already holds this interval's handle
        // when it is returned here.
        return subscription;
    }

    public static void startTimer(long timePeriod, TickListener listener)
    {
        Observable.timer(timePeriod, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // Kept so that completion or error clears the shared slot only if no later
                    // start has replaced it.
                    private Disposable own;

                    @Override
                    public void onSubscribe(@NonNull Disposable d)
                    {
                        own = d;
                        setSubscription(d);
                    }

                    @Override
                    public void onNext(@NonNull Long time)
                    {
                        if (listener != null) listener.onTick(time);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (subscription == own) disposeSubscription();
                    }

                    @Override
                    public void onComplete() {
                        // Clears the shared slot on completion, but only while it still
                        // holds this timer's own subscription.
                        if (subscription == own) disposeSubscription();
                    }
                });
    }

    /**
     * Uses the same value for delay and period: 500 gives ticks at 500, 1000 and 1500 ms carrying
     * 0, 1 and 2.
     */
    public static Disposable startRepeating(long timePeriod, TickListener listener)
    {
        return startInterval(timePeriod, timePeriod, listener);
    }

    public interface TickListener
    {
        void onTick(long time);
    }
}
