package app.report.rpc;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

/**
 * Reporting contract; report may return null when no result arrives in time.
 */
public interface ReportService {

    /**
     *
     * @param request The report request
     * @return A result object to indicates the upload result, or null
     * @throws InterruptedException
     */
    public DataReportResult report(DataReportRequest request) throws InterruptedException;

    /**
     * Returns whether the collector acknowledged the message.
     */
    public boolean logCollect(String message) throws JSONException;
}
