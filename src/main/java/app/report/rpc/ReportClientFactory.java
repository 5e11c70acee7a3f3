/*
 * Hands out service objects for a context and gateway: createReportService returns the shared
 * DataReportClient and createRpcService delegates to RpcServiceFactory, both returning null for a
 * null context, while getChannel always returns null.
 */
package app.report.rpc;

import android.content.Context;

import app.rpc.RpcService;
import app.rpc.RpcServiceFactory;

/**
 * 工厂类，通过工厂类来获取报表客户端实例
 *
 */
public class ReportClientFactory {

    public static String getChannel() {
        return null;
    }

    public static ReportService createReportService(Context context, String gateway) {
        if (context == null) {
            return null;
        }

        return DataReportClient.getInstance(context, gateway);
    }

    public static RpcService createRpcService(Context context, String gateway) {
        if (context == null) {
            return null;
        }

        return RpcServiceFactory.create(context, gateway);
    }
}
