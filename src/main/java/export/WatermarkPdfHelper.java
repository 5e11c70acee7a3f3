/*
 * Page event handler that stamps one text watermark on every page of an iText PDF as each page is
 * finished. setWatermark must be called before any page ends, because onEndPage reads both fields.
 * It stores the watermark and builds the styled phrase from its text, colour, size and style.
 */
package export;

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

/**
 * pdf添加水印
 */
public class WatermarkPdfHelper extends PdfPageEventHelper {

    public Watermark watermark;
    public Phrase phrase;

    public void setWatermark(Watermark watermark)  throws DocumentException, IOException {

        this.watermark=watermark;

        // The false argument creates the base font without embedding it. Font creation errors
        // surface as DocumentException or IOException.
        BaseFont base = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false);
        Font afont = new Font(base);
        afont.setColor(watermark.getTextColor());
        afont.setSize(watermark.getTextSize());
        afont.setStyle(watermark.getFontStyle());
        phrase = new Phrase(watermark.getWatermarkText(), afont);
    }

    public Watermark getWatermark(){
        return watermark;
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
            //getDirectContent 添加在原PDF的顶层,会覆盖之前的内容
            PdfContentByte over = writer.getDirectContent();

            // Centre of the page rectangle, e.g. a 595×842 point page gives (297.5, 421). The
            // phrase is centred there and rotated by the watermark's angle in degrees.
            float x = (document.getPageSize().getLeft() + document.getPageSize().getRight()) / 2;
            float y = (document.getPageSize().getTop() + document.getPageSize().getBottom()) / 2;
            ColumnText.showTextAligned(over, Element.ALIGN_CENTER, phrase, x, y, watermark.getRotationAngle());
    }

}
