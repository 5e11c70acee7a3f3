/*
 * Holds four values, a page count, a data string, an angle string and a request id, each with a
 * plain getter and setter.
 */
package com.elvivan.fileoperation.bean;

import androidx.annotation.Keep;

@Keep
public class OperationToExcelBean {

    private int PdfPageSize;
    private String Data;
    private String Angle;
    private String RequestId;

    public String getAngle() {
        return Angle;
    }

    public String getData() {
        return Data;
    }

    public int getPdfPageSize() {
        return PdfPageSize;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setAngle(String angle) {
        Angle = angle;
    }

    public void setData(String data) {
        Data = data;
    }

    public void setPdfPageSize(int pdfPageSize) {
        PdfPageSize = pdfPageSize;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }
}
