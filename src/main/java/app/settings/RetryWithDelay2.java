/*
 * RxJava 3 retry handler for retryWhen. Each upstream error either becomes a timer of delayMillis,
 * which makes retryWhen resubscribe, or is passed downstream as the final error once maxRetries is
 * used up.
 */
package app.settings;

import java.util.concurrent.TimeUnit;

/**
 * RxJava3.x重试机制实现
 */
public class RetryWithDelay2 implements io.reactivex.rxjava3.functions.Function<io.reactivex.rxjava3.core.Observable<? extends Throwable>, io.reactivex.rxjava3.core.Observable<?>> {

    public final int maxRetries;      // 最大重试次数
    public final int delayMillis;    // 重试间隔毫秒
    /**
     * Starts at 0, is never reset and belongs to the instance, so reusing one instance across
     * subscriptions carries the count over.
     */
    public int retryCount;            // 当前重试计数

    /**
     * 构造方法
     *
     * @param maxRetries  最大允许重试次数
     * @param delayMillis 重试间隔毫秒
     */
    public RetryWithDelay2(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    /**
     * RxJava转换操作符实现
     * @param observable 原始错误流（包含异常信号）
     * @return 包含重试逻辑的新流
     */
    @Override
    public io.reactivex.rxjava3.core.Observable<?> apply(io.reactivex.rxjava3.core.Observable<? extends Throwable> observable) throws Throwable {
        return observable.flatMap(new io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.ObservableSource<?>>() {
            @Override
            public io.reactivex.rxjava3.core.ObservableSource<?> apply(Throwable throwable) throws Throwable {
                // 递增重试计数器
                retryCount++;

                // 重试条件判断
                if (retryCount <= maxRetries) {
                    // 执行延迟重试（使用RxJava定时器）
                    // 参数说明：
                    // 1. 时间间隔值（此处=delayMillis） 
                    // 2. 时间单位（毫秒级）
                    return io.reactivex.rxjava3.core.Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
                }

                // 超过最大重试次数时，向下游传递原始错误
                return io.reactivex.rxjava3.core.Observable.error(throwable);
            }
        });
    }
}
