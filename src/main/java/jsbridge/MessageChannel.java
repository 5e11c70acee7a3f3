package jsbridge;

/**
 * 消息通道
 *
 */

public interface MessageChannel {

    /**
     * 处理消息
     *
     * @param data     消息
     * @param callback 回调
     */
    void handle(String data, BridgeCallback callback);

    /**
     * 发送消息
     *
     * @param msg 消息
     */
    void send(String msg);
}
