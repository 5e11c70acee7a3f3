/*
 * Writes a string to a .txt file off the UI thread, with listener calls at start and completion.
 * filePath starts as a directory prefix and becomes the full file path, which onPostExecute passes
 * on.
 */
package doc.convert;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;

public class TextFileTask extends AsyncTask<String, Void, Void> {

    public String filePath;
    public String fileName;
    public String content;
    public boolean success;
    public final ExportCallbacks.ConvertCallback listener;

    public TextFileTask(String filePath, String fileName, String content, ExportCallbacks.ConvertCallback listener) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.content = content;
        this.listener = listener;
    }


    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        listener.onComplete(success, filePath);
    }


    @Override
    public Void doInBackground(String... strings) {
        // filePath needs a trailing separator, e.g. "/notes/" plus "a" gives "/notes/a.txt".
        filePath = filePath + fileName + ".txt";
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // The stream is opened without append, so any existing contents are replaced.
            FileOutputStream outputStream = new FileOutputStream(file);
            //在写入时，将文字转为字节
            outputStream.write(content.getBytes("UTF-8"));
            outputStream.flush();
            outputStream.close();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Reset here so that a run which throws reports false.
        success = false;
        listener.onStart();
    }
}
