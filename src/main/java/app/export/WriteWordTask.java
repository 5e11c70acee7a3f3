/*
 * Builds a .docx document with Apache POI from paragraph option lists on a background thread and
 * reports the outcome through a callback. The constructor copies the given list, and onPreExecute
 * resets success and calls onStart. doInBackground turns each paragraph option into a paragraph of
 * formatted runs and writes the file, then onPostExecute passes success and the path to
 * onComplete.
 */
package app.export;

import android.os.AsyncTask;

import com.elvivan.lib_pdf.model.TextToWordOptions;
import com.elvivan.lib_pdf.model.TextToWordParagraphOptions;

import app.stub.TaskHost;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;

public class WriteWordTask extends AsyncTask<String, Void, Void> {

    public boolean success;

    public ArrayList<TextToWordParagraphOptions> paragraphs = new ArrayList<>();
    public String filePath;
    public String fileName;
    public final TaskHost.TaskCallback callback;

    public WriteWordTask(List<TextToWordParagraphOptions> content, String exportPath, String fileName, TaskHost.TaskCallback callback) {
        this.callback = callback;
        // Copies the element references into this task's own list, so later additions to or
        // removals from the caller's list do not change what gets written; a null content list
        // throws here.
        paragraphs.addAll(content);
        this.filePath = exportPath;
        this.fileName = fileName;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        callback.onComplete(success, filePath);
    }

    @Override
    public Void doInBackground(String... strings) {
        // With no paragraphs no file is created, and the callback receives false and a null path
        // instead of the export folder.
        if (paragraphs.size() == 0) {
            success = false;
            filePath = null;
            return null;
        }

        // The separator rule matches the text export: "/data/out/" plus "report" gives
        // "/data/out/report.docx".
        filePath += fileName + ".docx";
        XWPFDocument document = new XWPFDocument();

        try {
            for (int i = 0; i < paragraphs.size(); i++) {

                TextToWordParagraphOptions p = paragraphs.get(i);

                XWPFParagraph paragraph = document.createParagraph();

                paragraph.setAlignment(p.getParagraphAlignment());
                paragraph.setIndentationRight(p.getIndentationRight());
                paragraph.setIndentationLeft(p.getIndentationLeft());
                paragraph.setIndentationFirstLine(p.getIndentationFirstLine());


                // The paragraph has already been created and formatted, so a paragraph with no
                // runs still appears in the document as an empty paragraph.
                if (p.getList() == null || p.getList().size() == 0) {
                    continue;
                }

                for (int j = 0; j < p.getList().size(); j++) {

                    XWPFRun run = paragraph.createRun();

                    // Elements are cast to TextToWordOptions; any other type throws
                    // ClassCastException, which the catch below turns into success being false.
                    TextToWordOptions options = (TextToWordOptions) p.getList().get(j);
                    run.setText(options.getText());
                    run.setBold(options.isBold());
                    run.setItalic(options.isItalic());
                    run.setColor(options.getColor());
                    run.setFontSize(options.getFontSize());
                    run.setStrike(options.isStrike());

                    // Adds a line break after this run's text while staying inside the same
                    // paragraph.
                    if (options.isAddReture()) {
                        run.addCarriageReturn();
                    }
                }
            }

            File file = new File(filePath);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }

            FileOutputStream stream = new FileOutputStream(file);

            document.write(stream);
            stream.flush();
            stream.close();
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
        success = false;
        callback.onStart();
    }

}
