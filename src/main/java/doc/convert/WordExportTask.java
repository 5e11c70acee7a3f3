/*
 * Builds a .docx document with Apache POI from a list of paragraph options and writes it to disk
 * off the UI thread. Each paragraph option holds alignment, indentation and a list of text runs.
 * The whole document is assembled in memory first; the file is created and written only after
 * every paragraph is built. outputPath starts as a directory prefix and becomes the full path, or
 * null when there is nothing to write. It is passed to the listener with the success flag.
 */
package doc.convert;

import android.os.AsyncTask;

import com.elvivan.lib_pdf.model.TextToWordOptions;
import com.elvivan.lib_pdf.model.TextToWordParagraphOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;

public class WordExportTask extends AsyncTask<String, Void, Void> {

    public String fileName;
    public boolean success;
    /**
     * Filled once by the constructor; addAll copies the caller's element references, so later
     * changes to that list don't affect the task.
     */
    public ArrayList<TextToWordParagraphOptions> paragraphs = new ArrayList<>();
    public String outputPath;
    public final ExportCallbacks.ConvertCallback listener;

    public WordExportTask(List<TextToWordParagraphOptions> options, String filePath, String fileName, ExportCallbacks.ConvertCallback listener) {
        this.listener = listener;
        paragraphs.addAll(options);
        outputPath = filePath;
        this.fileName = fileName;

    }


    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        listener.onComplete(success, outputPath);
    }


    @Override
    public Void doInBackground(String... strings) {
        // An empty list reports null as the path, so the listener must handle null.
        if (paragraphs.size() == 0) {
            success = false;
            outputPath = null;
            return null;
        }
        // Plain concatenation, so a trailing separator is needed: "/docs/" plus "memo" gives
        // "/docs/memo.docx".
        outputPath = outputPath + fileName + ".docx";
        XWPFDocument document = new XWPFDocument();
        try {
            for (int j = 0; j < paragraphs.size(); j++) {
                TextToWordParagraphOptions textToWordParagraphOptions = paragraphs.get(j);
                XWPFParagraph p =
                        document.createParagraph();
                //设置这一段的对齐方式
                p.setAlignment(textToWordParagraphOptions.getParagraphAlignment());
                p.setIndentationRight(textToWordParagraphOptions.getIndentationRight());
                p.setIndentationLeft(textToWordParagraphOptions.getIndentationLeft());
                p.setIndentationFirstLine(textToWordParagraphOptions.getIndentationFirstLine());
                // The paragraph is already created and formatted, so an entry without runs still
                // yields an empty paragraph in the output.
                if (textToWordParagraphOptions.getList() == null || textToWordParagraphOptions.getList().size() == 0)
                    continue;
                for (int i = 0; i < textToWordParagraphOptions.getList().size(); i++) {
                    // Runs are appended in list order, each with its own text formatting.
                    XWPFRun run = p.createRun();
                    TextToWordOptions options = textToWordParagraphOptions.getList().get(i);
                    run.setText(options.getText());
                    run.setBold(options.isBold());
                    run.setItalic(options.isItalic());
                    run.setColor(options.getColor());
                    run.setFontSize(options.getFontSize());
                    run.setStrike(options.isStrike());
                    // addCarriageReturn adds a line break after this run's text, inside the same
                    // paragraph.
                    if (options.isAddReture()) {
                        run.addCarriageReturn();
                    }
                }
            }


            File file = new File(outputPath);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // The stream is opened without append, so an existing file is overwritten.
            FileOutputStream outputStream = new FileOutputStream(file);
            document.write(outputStream);
            outputStream.flush();
            outputStream.close();
            success = true;
        } catch (Exception e) {
            success = false;
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Reset before each run so that a failure inside the try reports false.
        success = false;
        listener.onStart();
    }
}
