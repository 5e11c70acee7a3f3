/*
 * Forwards PDF drawing and setup calls to the native engine singleton and keeps no state of its
 * own beyond the shared instance in vatInvoiceCardUtil. Each drawing or setter method calls
 * PDF_Engine.getInstance() afresh. That call returns null when the native library failed to load,
 * and every such call then throws NullPointerException. Engine setup and teardown go through the
 * initRecognizer and releaseRecognizer methods inherited from AbstractPdfSdk.
 */
package com.pelrofen.pdf.sdk;

import android.app.Application;
import android.content.Context;

import com.pelrofen.pdf.AbstractPdfSdk;
import com.pelrofen.pdfengine.PDF_Engine;

public class PdfConvertUtil extends AbstractPdfSdk {
    /**
     * initPDFEngine and releasePDFEngine use this shared instance in place of this, so calling
     * them on any instance acts on this one.
     */
    public static PdfConvertUtil vatInvoiceCardUtil = new PdfConvertUtil();

    public int createPDFCanvas(Context app, String path, float width, float height) {
        return PDF_Engine.getInstance().createCanvas(app, path, width, height);
    }

    public void drawImage(String filename, float left, float bottom, float width,
                          float height) {
        PDF_Engine.getInstance().drawImage(filename, left, bottom, width, height);
    }

    public void drawLine(float startX, float startY, float endX, float endY) {
        PDF_Engine.getInstance().drawLine(startX, startY, endX, endY);

    }

    public void drawText(String content, float posX, float posY,
                         int orientation) {
        // Rotation is fixed at 0, and orientation is passed in the engine's rendering_mode
        // position.
        PDF_Engine.getInstance().drawText(content, posX, posY, 0, orientation);

    }

    public int initPDFEngine(Application app, String key) {
        return vatInvoiceCardUtil.initRecognizer(app, key);
    }

    public void newPage(float width, float height) {
        PDF_Engine.getInstance().newPage(width, height);

    }

    public void releasePDFEngine() {
        vatInvoiceCardUtil.releaseRecognizer();
    }

    public int save2PdfFile() {
        return PDF_Engine.getInstance().save2PdfFile();
    }

    public void setFillColor(int color) {
        PDF_Engine.getInstance().setFillColor(color);
    }

    public int setFont(String fontName, float fontSize) {
        return PDF_Engine.getInstance().setFont(fontName, fontSize);
    }

    public void setLineWidth(float lineWidth) {
        PDF_Engine.getInstance().setLineWidth(lineWidth);
    }

    public void setPPI(float ppi) {
        PDF_Engine.getInstance().setPPI(ppi);
    }

    public void setStrokeColor(int color) {
        PDF_Engine.getInstance().setStrokeColor(color);
    }

    public void setTextRenderingMode(int textRendingMode) {
        PDF_Engine.getInstance().setTextRenderingMode(textRendingMode);

    }
}
