package jsbridge;

/**
 * 事件回调接口
 */
public interface BridgeCallback {


    /**
     * 用来传递消息的回调
     *
     * @param callbackMsg 回调消息
     */
    void onResponse(String callbackMsg);
}
