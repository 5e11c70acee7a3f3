package app.log.callback;

/**
 * 事件处理器
 */
public interface EventHandler<T> {
    /**
     * 处理事件
     * @param event 要处理的事件
     */
    void onEvent(T event, long myTime,long time);
}
