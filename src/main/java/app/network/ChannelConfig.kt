package app.network

/**
 * The install's identity as the requests and SDKs ask for it: channel, token, device number and
 * device ids, all kept in HeaderStore, plus the attribution SDK's app key.
 */
object ChannelConfig {
    @JvmStatic fun getChannel() = HeaderStore.packageChannel
    @JvmStatic fun channel() = HeaderStore.packageChannel
    @JvmStatic fun getAdChannel() = HeaderStore.packageChannel
    @JvmStatic fun getChannelId() = HeaderStore.packageChannel
    @JvmStatic fun appKey() = "YOUR_TTGY_APP_KEY"
    @JvmStatic fun getToken() = HeaderStore.userToken
    @JvmStatic fun getUserAgent() = HeaderStore.userAgent
    @JvmStatic fun getImei() = HeaderStore.mobileIMEI
    @JvmStatic fun getMac() = HeaderStore.macAddress
    @JvmStatic fun getAndroidId() = HeaderStore.androidID
    @JvmStatic fun getOaid() = HeaderStore.mobileOAID
    @JvmStatic fun oaid() = HeaderStore.mobileOAID
    @JvmStatic fun setOaid(value: String) { HeaderStore.mobileOAID = value }

    /** The device number the server hands out; sent as the deviceno header and as tourist_device. */
    @JvmStatic fun getDeviceNo() = HeaderStore.deviceNO
    @JvmStatic fun getDeviceId() = HeaderStore.deviceNO
    @JvmStatic fun touristDevice() = HeaderStore.deviceNO
    @JvmStatic fun touristDeviceId() = HeaderStore.deviceNO
    @JvmStatic fun getTouristDevice() = HeaderStore.deviceNO
    @JvmStatic fun setDeviceNo(value: String) { HeaderStore.deviceNO = value }
    @JvmStatic fun saveDeviceNo(value: String) { HeaderStore.deviceNO = value }
}
