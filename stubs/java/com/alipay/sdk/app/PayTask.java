package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's cashier call (not the SDK's code; it replaces the served class of
 * this name). The served one reaches Alipay's gateway and its app or web cashier, a billing
 * service that is not rebuilt here. No payment is ever made: each order is answered as Alipay
 * answers an order that was not paid (resultStatus 4000), so the app's failed-payment path runs.
 */
public class PayTask {
    /** The cashier would open over this activity; none is shown. */
    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "订单支付失败");
        return result;
    }
}
