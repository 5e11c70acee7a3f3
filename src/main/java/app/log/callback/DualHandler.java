package app.log.callback;

import app.rpc.ClipboardHelper;
import app.rpc.RpcMessage;

import model.Payload;
import model.Subject;

/**
 * 双处理程序 - 提供简化处理和详细处理两种方式
 *
 * @param <T1> subject
 * @param <T2> payload
 */
public interface DualHandler<T1 extends Subject, T2 extends Payload> {

    /**
     * 简化的处理方法（2个参数）
     */
    void handle(T1 t1, T2 t2);

    /**
     * 详细处理方法（3个参数）
     */
    void handleDetailedMessage(T1 t1, RpcMessage message, ClipboardHelper handler);
}
