/*
 * Handler for RxJava retryWhen: each upstream error either becomes a delayed signal that
 * resubscribes, or is passed on to end the stream. JSON parse errors, network-unavailable errors
 * and HTTP 402 or 302 are never retried. Any other error is retried after a fixed delay in
 * milliseconds, until maxRetries retries have been used.
 */
package app.settings;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.text.ParseException;
import java.util.concurrent.TimeUnit;

public class RetryWithDelay3 implements Function<Observable<? extends Throwable>, Observable<?>> {

  /**
   * Counts retries over this object's whole life and is never reset, so one instance shared across
   * subscriptions shares a single budget.
   */
  public int retryCount;
  public final int maxRetries;
  public final int retryDelay;

  public RetryWithDelay3(int maxRetries, int retryDelay) {
    this.maxRetries = maxRetries;
    this.retryDelay = retryDelay;
  }

  @Override
  public Observable<?> apply(Observable<? extends Throwable> throwableObservable) throws Throwable {
    return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
      @Override
      public ObservableSource<?> apply(Throwable throwable) throws Throwable {

        // 检查错误类型
        if (throwable instanceof ParseException || // json 解析错误
          throwable instanceof ErrorCodes.NetworkException) { // 没有网络
          return Observable.error(throwable); // 不进行重试
        }

        // 检查 HTTP 状态码
        if (throwable instanceof ErrorCodes.HttpStatusException) {
          ErrorCodes.HttpStatusException e =(ErrorCodes.HttpStatusException) throwable;
          if (e.getStatusCode() == 402 || e.getStatusCode() == 302) {
            return Observable.error(throwable); // 不进行重试
          }
        }

        // 重试逻辑
        if (++retryCount <= maxRetries) {
          return Observable.timer(retryDelay, TimeUnit.MILLISECONDS);
        }
        return Observable.error(throwable);
      }
    });
  }
}
