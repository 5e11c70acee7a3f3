/*
 * Runs main-thread tick callbacks from RxJava: a repeating interval or a one-shot delay. All
 * timers share one static handle that cancelTimer disposes. A newly started timer overwrites that
 * handle without disposing the old one, so cancelTimer stops only the most recently started timer.
 */
package app.settings;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxTimer {

    /**
     * Handle of the most recently started timer, whether interval or one-shot.
     */
    public static Disposable timerDisposable;

    /**
     * Does nothing if no timer has started, or if the stored one is already disposed.
     */
    public static void cancelTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * Ticks are numbered 0, 1, 2, … starting after delay milliseconds, then one every period
     * milliseconds, delivered on the main thread until disposed.
     */
    public static Disposable startInterval(long delay, long period, final TickListener listener) {
        // 每隔 period 时间执行一次
        Observable.interval(delay, period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (listener != null) {
                            listener.onTick(aLong);
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        setTimerDisposable(d);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
        // The handle is already set here, because subscribe calls onSubscribe before it returns.
        return timerDisposable;
    }

    /**
     * The first tick comes after one full period, not at once.
     */
    public static Disposable startInterval(long period, final TickListener listener) {
        // 每隔 period 时间执行一次
        return startInterval(period, period, listener);
    }

    /**
     * Emits a single tick with value 0 after delay milliseconds on the main thread, then
     * completes.
     */
    public static void startTimer(long delay, final TickListener listener) {
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // Lets onComplete tell whether the shared handle still belongs to this timer
                    // or has been replaced by a newer one.
                    private Disposable own;

                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        own = d;
                        setTimerDisposable(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull Long aLong) {
                        if (listener != null) {
                            listener.onTick(aLong);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        // Unlike onComplete, this disposes whatever timer is stored, even when it
                        // is a newer one.
                        cancelTimer();
                    }

                    @Override
                    public void onComplete() {
                        // Disposes the stored handle only while it still belongs to this timer.
                        if (timerDisposable == own) {
                            cancelTimer();
                        }
                    }
                });
    }


    /**
     * Overwrites without disposing the previous handle.
     */
    public static void setTimerDisposable(Disposable timerDisposable) {
        RxTimer.timerDisposable = timerDisposable;
    }

    public interface TickListener {

        /**
         * Receives the emission index: 0, 1, 2, … for an interval, and always 0 for a one-shot
         * timer.
         */
        void onTick(long ticker);
    }
}
