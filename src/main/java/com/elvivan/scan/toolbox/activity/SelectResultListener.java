/*
 * Receives the gallery picker's result for ToolsMd5Activity and acts on it only when the first
 * item resolves to a path that FileHashUtils reports as a video. In that case it shows the player
 * group, plays the file, puts the source file name in tvOld and passes the path to the activity's
 * background copy. Empty results, unresolved paths, non-video files and cancellation leave the
 * screen unchanged.
 */
package com.elvivan.scan.toolbox.activity;

import app.util.FileHashUtils;

import android.view.View;

import com.elvivan.scan.databinding.ActivityToolsMd5Binding;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import app.helper.PictureSelectorUtil;
import app.util.FileHashUtils;

import java.util.ArrayList;

// Shows the picked video and starts processing it
public class SelectResultListener implements OnResultCallbackListener<LocalMedia> {
    public final ToolsMd5Activity activity;

    public SelectResultListener(ToolsMd5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (result != null && result.size() > 0) {
            // Only the first item is read, which matches the single-selection mode set in
            // selectVideo.
            LocalMedia media = result.get(0);
            String cutPath = PictureSelectorUtil.resolveMediaPath(media);
            if (cutPath != null) {
                boolean isVideo = FileHashUtils.isVideoFile(cutPath);
                if (isVideo) {
                    ((ActivityToolsMd5Binding) ToolsMd5Activity.bindingOf(activity)).group
                            .setVisibility(View.VISIBLE);
                    // The video helper is created in the activity's initView, so this relies on
                    // that having run before the picker returns.
                    ToolsMd5Activity.videoHelperOf(activity).playVideo("", cutPath, "");
                    ((ActivityToolsMd5Binding) ToolsMd5Activity.bindingFor(activity)).tvOld
                            .setText(FileHashUtils.getFileName(cutPath));
                    // The copy runs off the main thread; the new name appears in tvNew later,
                    // through showFilePath.
                    ToolsMd5Activity.loadFile(activity, cutPath);
                }
            }
        }
    }

    @Override
    public void onCancel() {

    }
}
