/*
 * Renders a list of styled text entries into a PDF on a background thread, optionally
 * password-protected and watermarked. The options object carries the file name, page size and
 * colour, protection and watermark settings, and the entries. Each entry with text becomes one
 * paragraph with its own style, size, colour and alignment. prepareOutputFile turns outputDir from
 * a directory into the full file path, and that path goes to the listener with the success flag.
 */
package doc.convert;

import android.graphics.Color;
import android.os.AsyncTask;

import com.elvivan.lib_pdf.model.TextToPDFOptions;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class TextToPdfTask extends AsyncTask<String, String, String> {
    public TextToPDFOptions options;
    public String outputDir;
    public boolean success;

    public ExportCallbacks.PdfListener listener;

    public TextToPdfTask(ArrayList<String> mInTexts, String outPutPath, String fileName, ExportCallbacks.PdfListener listener) {
        this.listener = listener;
        this.options = new TextToPDFOptions.Builder().setFileName(fileName).setmInTexts(mInTexts).build();
        this.outputDir = outPutPath;
    }

    public TextToPdfTask(TextToPDFOptions options, String outputDir, ExportCallbacks.PdfListener listener) {
        this.options = options;
        this.outputDir = outputDir;
        this.listener = listener;
    }

    //输出文件名，输出路径、输入内容和样式
    public TextToPdfTask(String outPutPath, String fileName, ArrayList<TextToPDFOptions.TextBean> list, ExportCallbacks.PdfListener listener) {
        this.listener = listener;
        this.options = new TextToPDFOptions.Builder().setFileName(fileName).setTextBeans(list).build();
        this.outputDir = outPutPath;
    }

    /**
     * Takes the red, green and blue channels of an Android packed colour int and drops the alpha
     * channel.
     */
    public final BaseColor toBaseColor(int color) {
        return new BaseColor(Color.red(color), Color.green(color), Color.blue(color));
    }

    @Override
    public String doInBackground(String... strings) {
        // With no entries, no file is written and the listener gets the directory path unchanged.
        if (options.getmInTexts().size() == 0) {
            success = false;
            return null;
        }
        // This must run before the FileOutputStream below, because it appends the file name to
        // outputDir.
        prepareOutputFile();
        Rectangle documentRect = new Rectangle(PageSize.getRectangle(options.getPageSize()));
        // The page colour is passed as a packed int directly to BaseColor.
        documentRect.setBackgroundColor(new BaseColor(options.getPageColor()));
        Document document = new Document(documentRect);

        PdfWriter writer;
        try {
            writer = PdfWriter.getInstance(document,
                    new FileOutputStream(outputDir));
            writer.setPdfVersion(PdfWriter.VERSION_1_7);
            // 2068: printing and copying allowed; 2: AES-128
            if (options.isPasswordProtected())
                writer.setEncryption(options.getPassword().getBytes(), options
                                .getmMasterPwd().getBytes(),
                        2068,
                        2);

            //检查是否添加水印
            if (options.isWatermarkAdded()) {
                WatermarkPageEvent watermarkPageEvent = new WatermarkPageEvent();
                // Set watermark text here
                watermarkPageEvent.setWatermark(options.getWatermark());
                // Registered before document.open, so the event is in place for every page
                // written.
                writer.setPageEvent(watermarkPageEvent);
            }
            document.open();
            //中文字体
            BaseFont baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false);
            for (int i = 0; i < options.getmInTexts().size(); i++) {
                TextToPDFOptions.TextBean textBean = options.getmInTexts().get(i);
                // Entries with null text add nothing, so they leave no blank paragraph.
                if (textBean.text != null) {
                    // A new Font is built for each entry from the one shared BaseFont, so style,
                    // size and colour don't carry over between paragraphs.
                    Font font = new Font(baseFont);
                    font.setStyle(textBean.style);
                    font.setSize(textBean.mFontSize);
                    font.setColor(new BaseColor(textBean.mFontColor));
                    Paragraph paragraph = new Paragraph(textBean.text, font);
                    paragraph.setAlignment(textBean.align);
                    document.add(paragraph);
                }
            }
            document.close();
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }


        return null;
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);

        listener.onComplete(success, outputDir);
    }

    public final void prepareOutputFile() {
        File file = new File(outputDir);
        // mkdir creates only the last path element, so its parent must already exist.
        if (!file.exists())
            file.mkdir();
        //让输出文件的路径包含文件名
        outputDir = outputDir + options.getOutFileName() + ".pdf";
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Starts true because doInBackground only ever sets it to false, on empty input or an
        // exception.
        success = true;
        listener.onStart();
    }
}
