package app.oaid;

/**
 * One source of the OpenID; isSupported reports whether this device can use it.
 */
public interface IdProvider {
    /**
     * OpenID提供者
     */

    /**
     * 是否支持此设备
     *
     * @return true-isSupported
     */
    boolean isSupported();

    /**
     * 获取OpenID
     *
     * @param callback 回调
     */
    void getOAID(IdCallback callback);
}
