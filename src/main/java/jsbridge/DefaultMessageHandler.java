/*
 * Fallback handler that ignores the incoming data and answers any non-null callback with one fixed
 * reply string.
 */
package jsbridge;

/**
 * 默认的消息处理器
 */

public class DefaultMessageHandler implements MessageHandler {

    public String defaultHandlerName = "DefaultHandler";

    @Override
    public void handle(final String data, BridgeCallback callback) {
        if (callback != null) {
            callback.onResponse("DefaultHandler response data");
        }
    }
}
