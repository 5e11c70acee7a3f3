/*
 * Concatenates the PDFs whose paths are passed to doInBackground into one new file, optionally
 * encrypted, and reports the outcome through the listener on the UI thread. Pages are copied in
 * argument order, and within each file in page order. outputPath is rewritten from a directory
 * prefix to the full file path before the listener sees it.
 */
package doc.convert;

import android.os.AsyncTask;

import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfReader;

import java.io.FileOutputStream;

public class PdfMergeTask extends AsyncTask<String, Void, Void> {

    public final ExportCallbacks.MergeListener listener;
    public String outputPath;
    public String outputName;
    public final String ownerPassword;
    public final String userPassword;
    public final boolean encrypt;
    public Boolean success;

    /**
     * The owner password comes before the listener and the user password comes last, but
     * setEncryption later takes the user password first.
     */
    public PdfMergeTask(String outputName, String outputPath, boolean addPwd, String ownerPwd,
                        ExportCallbacks.MergeListener listener, String userPwd) {
        this.outputName = outputName;
        this.outputPath = outputPath;
        this.listener = listener;
        this.encrypt = addPwd;
        this.ownerPassword = ownerPwd;
        this.userPassword = userPwd;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        listener.onComplete(success, outputPath);
    }

    @Override
    public Void doInBackground(String... strings) {
        try {
            Document document=new Document();
            outputName=outputName + ".pdf";
            // Plain concatenation, so outputPath must end with a separator, e.g. "/pdf/" plus
            // "all.pdf".
            outputPath = outputPath + outputName;

            PdfCopy pdfCopy=new PdfCopy(document,new FileOutputStream(outputPath));
            // 2068: printing and copying allowed; 2: AES-128
            if (encrypt)
                pdfCopy.setEncryption(userPassword.getBytes(), ownerPassword.getBytes(),
                        2068,
                        2);
            document.open();
            for (String path:strings){
                PdfReader pdfReader=new PdfReader(path);
                int pages=pdfReader.getNumberOfPages();
                // PdfReader numbers pages from 1, so the loop runs from 1 through pages inclusive.
                for (int i=1;i<=pages ;i++){
                    pdfCopy.addPage(pdfCopy.getImportedPage(pdfReader,i));
                }
            }
            // Set before close, so an exception from close still reaches the catch and resets it
            // to false.
            success = true;
            document.close();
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
        listener.onStart();
    }
}
