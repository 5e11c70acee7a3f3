/*
 * Writes a string to a .txt file on a background thread and reports the outcome through a
 * callback. onPreExecute resets success and calls onStart, doInBackground writes the file and sets
 * success, and onPostExecute passes success and the final path to onComplete.
 */
package app.export;

import android.os.AsyncTask;

import app.stub.TaskHost;

import java.io.File;
import java.io.FileOutputStream;

public class WriteTextTask extends AsyncTask<String, Void, Void> {

    public boolean success;

    public String content;
    public String filePath;
    public String fileName;
    public final TaskHost.TaskCallback callback;

    public WriteTextTask(String exportPath, String fileName, String content, TaskHost.TaskCallback callback) {
        this.filePath = exportPath;
        this.fileName = fileName;
        this.content = content;
        this.callback = callback;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        callback.onComplete(success, filePath);

    }

    @Override
    public Void doInBackground(String... strings) {
        // Name and extension are appended directly, so exportPath must end with a separator:
        // "/data/out/" plus "notes" gives "/data/out/notes.txt".
        filePath += fileName + ".txt";

        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // Opening without append replaces any existing file content; the text is written as
            // UTF-8 bytes.
            FileOutputStream stream = new FileOutputStream(file);

            stream.write(content.getBytes("UTF-8"));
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
