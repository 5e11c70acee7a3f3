/*
 * Stamps one text watermark at the centre of each PDF page as iText finishes it. setWatermark must
 * be called before pages are written, because onEndPage draws the phrase built there and takes the
 * rotation angle from the same watermark object.
 */
package doc.convert;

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
    public Phrase phrase;

    //设置水印文本
    public void setWatermark(Watermark watermark) throws DocumentException, IOException {
        this.watermark = watermark;
        // STSong-Light with UniGB-UCS2-H is iText's CJK font pairing, so Chinese watermark text
        // renders; NOT_EMBEDDED leaves the glyphs to the viewer's fonts.
        BaseFont baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
        Font font = new Font(baseFont);
        font.setColor(this.watermark.getTextColor());
        font.setSize(this.watermark.getTextSize());
        font.setStyle(this.watermark.getFontStyle());
        phrase = new Phrase(this.watermark.getWatermarkText(), font);
    }

    public Watermark getWatermark() {
        return watermark;
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        // The direct content layer draws over the page's own content, so the watermark sits on top
        // of it.
        PdfContentByte canvas = writer.getDirectContent();

        // 获取页面的中心点
        float x = (document.getPageSize().getLeft() + document.getPageSize().getRight()) / 2;
        float y = (document.getPageSize().getTop() + document.getPageSize().getBottom()) / 2;


        // 在页面中心绘制文本
        ColumnText.showTextAligned(canvas, Element.ALIGN_CENTER,
                phrase, x, y, watermark.getRotationAngle());

    }
}
