/*
 * Draws one text phrase, centered and rotated, on each PDF page as iText finishes that page.
 * applyWatermark must run before the first page ends, because onEndPage reads the phrase and the
 * angle it stores.
 */
package app.export;

import com.elvivan.lib_pdf.model.Watermark;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.IOException;

public class WatermarkPageEvent extends PdfPageEventHelper {

    public Watermark watermark;
    public Phrase watermarkPhrase;

    public void applyWatermark(Watermark watermark) throws DocumentException, IOException {
        this.watermark = watermark;

        BaseFont baseFont;
        // Builds the font from the named font and encoding without embedding it in the PDF; a
        // failure surfaces as DocumentException or IOException.
        baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
        Font font = new Font(baseFont);
        font.setColor(this.watermark.getTextColor());
        font.setSize(this.watermark.getTextSize());
        font.setStyle(this.watermark.getFontStyle());
        watermarkPhrase = new Phrase(this.watermark.getWatermarkText(), font);
    }

    public Watermark getWatermark() {
        return watermark;
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        PdfContentByte canvas = writer.getDirectContent();
        // Midpoint of the page box: a 595 by 842 point page with its origin at zero gives 297.5
        // and 421.
        float centerX = (document.getPageSize().getLeft() + document.getPageSize().getRight()) / 2;
        float centerY = (document.getPageSize().getTop() + document.getPageSize().getBottom()) / 2;
        // Draws on the direct content layer above the page content, centering the phrase on that
        // point and rotating it by the watermark angle in degrees.
        ColumnText.showTextAligned(canvas, Element.ALIGN_CENTER, watermarkPhrase, centerX, centerY, watermark.getRotationAngle());
    }
}
