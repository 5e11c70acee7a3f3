/*
 * Lists document paths found through MediaStore and lets a tap on tvClick open the system content
 * picker, filtered to PDFs. onCreate first wires the click. It then calls findFilesByExtensions
 * synchronously on the calling thread and writes the joined paths into tvName. The picker's result
 * goes only to a callback that logs its result code.
 */
package com.elvivan.fileoperation.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.elvivan.fileoperation.databinding.OpActivityToWordBinding;

import java.util.ArrayList;

import me.charity.core.base.activity.BaseBindingActivity;

@Route(path = "/operation/OperationToWordActivity")
public class OperationToWordActivity extends BaseBindingActivity<OpActivityToWordBinding> {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("application/pdf");
                // The callback logs the result code only; the returned Intent and any chosen
                // document are not read.
                mStartActivityLauncher.launch(intent, new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        LogUtils.d(result.getResultCode());
                    }
                });


            }
        });


        // A null return means the query failed; an empty list keeps the size log and the loop
        // below from throwing.
        ArrayList<String> files = findFilesByExtensions(this, new String[]{".pdf", ".doc", "xls"});
        if (files == null) files = new ArrayList<>();
        LogUtils.d(files.size());
        // Each path is followed by two newlines, so paths a.pdf and b.doc are shown as a.pdf, a
        // blank line, b.doc, a blank line.
        StringBuilder s = new StringBuilder();
        for (String e : files) {
            s.append(e).append("\n").append("\n");
        }
        binding.tvName.setText(s.toString());


    }


    /**
     * Returns the paths of all external files whose path ends with one of the given extensions,
     * most recently modified first, or null if the query fails.
     */
    public static ArrayList<String> findFilesByExtensions(Context context, String[] extensions) {
        ArrayList<String> files = new ArrayList<>();
        Uri filesUri = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.TITLE};
        String selection = "";
        String[] selectionArgs = new String[extensions.length];
        // One LIKE clause is built per extension and joined by OR. For {".pdf", ".doc"} the
        // selection is "_data LIKE ? OR _data LIKE ?" with arguments "%.pdf" and "%.doc", which
        // match any path ending in those suffixes.
        for (int i = 0; i < extensions.length; i++) {
            if (i != 0) selection = selection + " OR ";
            selection = selection + MediaStore.Files.FileColumns.DATA + " LIKE ?";
            selectionArgs[i] = "%" + extensions[i];
        }
        Cursor cursor = context.getContentResolver().query(filesUri, projection, selection, selectionArgs, MediaStore.Files.FileColumns.DATE_MODIFIED);
        if (cursor == null) return null;
        // The sort order names only DATE_MODIFIED, so rows come oldest first, and walking back
        // from the last row yields newest first. An empty result skips the loop, and an empty list
        // is returned.
        if (cursor.moveToLast()) {
            do {
                // Index 0 is DATA, the first projected column; TITLE is fetched but never read.
                files.add(cursor.getString(0));
            } while (cursor.moveToPrevious());
        }
        cursor.close();
        return files;
    }


}
