/*
 * Sends report requests and log messages through two service proxies that the constructor gets
 * from an h built on the context, with an aa built from the gateway. getInstance keeps one shared
 * client. report runs each request on its own ReportRunnable thread and polls that worker's
 * result, which the worker also stores in the static lastResult. logCollect calls the bug-track
 * service directly and reads a success flag from its JSON reply.
 */
package app.report.rpc;

import android.content.Context;

import app.text.Strings;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.w;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Title: DataReportClient
 * @Description: 静态数据上报客户端
 */
public class DataReportClient implements ReportService {

    /**
     * The latest result any worker produced, shared by all instances; report reads its own worker's.
     */
    public static DataReportResult lastResult;
    public w rpcClient = null;
    /**
     * Both proxies come from rpcClient with the same description; report returns null and
     * logCollect false when theirs is null.
     */
    public BugTrackMessageService bugTrackService = null;
    public DataReportService dataReportService = null;

    public static DataReportClient instance;

    public DataReportClient(Context context, String gateway) {
        aa serviceDescription = new aa();
        serviceDescription.a(gateway);

        this.rpcClient = new h(context);
        this.bugTrackService = this.rpcClient.a(
            BugTrackMessageService.class, serviceDescription);
        this.dataReportService = this.rpcClient.a(
            DataReportService.class, serviceDescription);
    }

    /**
     * Only the first call's context and gateway are used; later calls get the existing instance.
     */
    public static synchronized DataReportClient getInstance(Context context, String gateway) {
        if (instance == null) {
            instance = new DataReportClient(context, gateway);
        }

        return instance;
    }

    public static DataReportService getDataReportService(DataReportClient client) {
        return client.dataReportService;
    }

    /**
     * Returns what it stores, so a worker sets its own field and the shared one in one expression.
     */
    public static DataReportResult setLastResult(DataReportResult result) {
        return lastResult = result;
    }

    public static DataReportResult getLastResult() {
        return lastResult;
    }

    @Override
    public DataReportResult report(DataReportRequest request) throws InterruptedException {

        // A null request returns null without starting a worker.
        if (request == null) {
            return null;
        }

        // 300000 ms; in 50 ms steps the loop can sleep 6001 times, since it still runs when
        // timeout reaches 0.
        int timeout = 600000 / 2;

        if (this.dataReportService != null) {
            // Each call waits on its own worker's result, so overlapping calls and a late worker
            // from an earlier call never hand over another request's result.
            ReportRunnable reportRunnable = new ReportRunnable(this, request);
            Thread reportThread = new Thread(reportRunnable);

            reportThread.start();

            // Stops as soon as the worker sets a result; on timeout the thread keeps running and
            // null is returned.
            while (reportRunnable.result == null && timeout >= 0) {
                Thread.sleep(50);
                timeout = timeout - 50;
            }
            return reportRunnable.result;
        }

        return null;
    }

    @Override
    public boolean logCollect(String message) throws JSONException {
        if (Strings.isEmpty(message)) {
            return false;
        }

        boolean success = false;
        if (this.bugTrackService != null) {
            String result = null;

            // If the call throws, result stays null and false is returned.
            try {
                result = bugTrackService.logCollect(Strings.escape(message));
            } catch (Throwable e) {
            }

            // For a reply such as {"success":true} this gives true; a non-Boolean success value
            // makes the cast throw.
            if (!Strings.isEmpty(result)) {
                JSONObject jsonObj = new JSONObject(result);
                success = (Boolean) jsonObj.get("success");
            }
        }

        return success;
    }

}
