package app.oaid;

/**
 * Result receiver for IdProvider.getOAID: success arrives through onOAID, failure through onError.
 */
public interface IdCallback {
    /**
     * 获取成功
     *
     * @param oaid get oaid
     */
    void onOAID(String oaid);

    /**
     * 获取失败
     *
     * @param error 错误
     */
    void onError(Exception error);
}
