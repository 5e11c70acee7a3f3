/*
 * Handles one message's data, replying through the given callback.
 */
package jsbridge;

/**
 * 消息处理器接口
 */

public interface MessageHandler {

    void handle(String data, BridgeCallback callback);
}
