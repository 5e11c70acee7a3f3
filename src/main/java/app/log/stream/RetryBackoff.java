/*
 * Exponential backoff timer, in milliseconds on the system clock. Constructors consume the first
 * delay, and shouldRetry reports true inside the current window; once the window expires, it opens
 * a longer one.
 */
package app.log.stream;

/**
 * 当组件失败并且需要暂时中止时，该类决定何时重试
 */

public class RetryBackoff {
    public final static long DEFAULT_DELAY = 20;
    public static long UNSET = -1;

    public long fixedTime;
    public long nextTime;

    /* instance 参数 */
    public long delay = DEFAULT_DELAY;
    /* 静态参数 */
    public static long MAX_DELAY = 5 * 64 * 1024L;  /* 延迟 最长 */
    public static long growthFactor = 4;

    /**
     * 使用当前时间作为基时间创建对象
     */
    public RetryBackoff() {
        fixedTime = UNSET;
        nextTime = currentTime() + advanceDelay();
    }

    /**
     * 使用固定基准时间的构造函数
     *
     * @param fixedTime 使用固定的基准时间而不是系统的时间，即设置为常量
     */
    public RetryBackoff(long fixedTime) {
        this.fixedTime = fixedTime;
        nextTime = currentTime() + advanceDelay();
    }

    public final long currentTime() {
        if (fixedTime != UNSET) {
            return fixedTime;
        }
        return System.currentTimeMillis();
    }

    /*
     *获取当前延迟并更新延迟
     **/
    public final long advanceDelay() {
        long currentDelay = delay;
        if (currentDelay < MAX_DELAY) {
            // Delays run 20, 80, 320 … 81920, 327680 and then stay at 327680. MAX_DELAY and
            // growthFactor are static and shared by all instances.
            delay = delay * growthFactor;
        }
        return currentDelay;
    }

    /**
     * 当前时间未超过下次允许的时间时返回 true；
     * 否则更新下次允许的时间并返回 false
     */
    public boolean shouldRetry() {
        long currentTime = currentTime();
        if (currentTime > nextTime) {
            nextTime = currentTime + advanceDelay(); /* 放行 并 更新下次时间 */
            return false;
        } else {
            return true;
        }
    }

    /**
     * 设置固定的基准时间
     */
    public void setFixedTime(long fixedTime) {
        // nextTime is not recomputed. Under a fixed time the clock never moves, so shouldRetry
        // keeps returning true.
        this.fixedTime = fixedTime;
    }

}
