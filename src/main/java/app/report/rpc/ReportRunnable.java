/*
 * Worker for one DataReportClient.report call: it sends the request through the client's report
 * service and publishes the reply both in its own volatile result and in the shared static
 * lastResult.
 */
package app.report.rpc;

import app.text.Strings;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/**
 *
 * @ClassName: ReportRunnable
 * @Description: 线程类
 *
 */
public class ReportRunnable implements Runnable {

	public final DataReportClient client;
	public final DataReportRequest reportRequest;
	/** This worker's result, which the report call that started it waits for. */
	public volatile DataReportResult result;

	/**
	 * 线程传入参数构造方法
	 *
	 * @param reportRequest
	 */
	public ReportRunnable(DataReportClient client,
						  DataReportRequest reportRequest) {
		this.client = client;
		this.reportRequest = reportRequest;
	}

	public void run() {
		try {
			// If reportData returns null, result stays null and the waiting report call polls
			// until its timeout.
			result = DataReportClient.setLastResult(DataReportClient.getDataReportService(client).reportData(reportRequest));
		} catch (Throwable e) {
			// Any throwable becomes a failed result whose resultCode carries the stack trace, so
			// the waiter still gets a non-null answer.
			DataReportResult failed = new DataReportResult();
			failed.success = false;
			failed.resultCode = "static data rpc upload error, "
					+ Strings.getStackTrace(e);
			Strings.getStackTrace(e);
			result = DataReportClient.setLastResult(failed);
		}
	}
}
