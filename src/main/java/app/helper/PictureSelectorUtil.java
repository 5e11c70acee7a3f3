/*
 * Opens a single-image picker from an Activity or a Fragment, with or without a camera tile, and
 * hands the chosen image's local file path to a caller's callback. Each public entry point carries
 * a @Permissions annotation naming the permissions it needs and delegates to a private builder
 * that configures PictureSelector with the Glide image engine, a four-column grid and single
 * selection. The selector's result listener takes the first item, turns it into a file path
 * through resolveMediaPath, and calls back only when that file exists and a callback was given;
 * every other outcome shows a failure toast, while cancelling is silent.
 */
package app.helper;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import app.settings.GlideImageEngine;
import toast.ToastUtils2;
import app.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.util.ArrayList;
import aop.manager.Permissions;

public class PictureSelectorUtil {

    /**
     * Receives an absolute path to an existing file; it is never called with null, because failed
     * picks go to the toast instead.
     */
    public interface OnResultCallback {
        void onResult(String path);
    }

    /**
     * Gallery only, no camera tile; the annotation lists storage permissions but not CAMERA,
     * unlike startCameraGallery.
     */
    @Permissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public static void startGallery(final Activity activity, final OnResultCallback onResultCallback) {
        doStartGallery(activity, onResultCallback);
    }

    @Permissions({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public static void startCameraGallery(final Activity activity, final OnResultCallback onResultCallback) {
        doStartCameraGallery(activity, onResultCallback);
    }

    /**
     * All four builders share one configuration and differ only in the host passed to create
     * (Activity or Fragment) and in whether isDisplayCamera is set.
     */
    private static void doStartGallery(final Activity activity, final OnResultCallback onResultCallback) {
        // SINGLE selection with isDirectReturnSingle means tapping one image returns straight
        // away, so the result list normally holds one item and setMinSelectNum(1) keeps an empty
        // confirm from being accepted.
        PictureSelector
                .create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.Companion.getInstance())
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(true)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first entry is used; an empty or null list falls through to the
                        // toast below.
                        if (result != null && result.size() > 0) {
                            final String path = resolveMediaPath(result.get(0));
                            // resolveMediaPath already returns null for a missing file, so this
                            // second check guards against the file vanishing between the two calls
                            // and against a null path.
                            if (FileUtils.isFileExists(path)) {
                                // A null callback is not skipped quietly: it drops out of the
                                // nested ifs and reaches the failure toast, even though the image
                                // was found.
                                if (onResultCallback != null) {
                                    onResultCallback.onResult(path);
                                    return;
                                }
                            }
                        }
                        // Reached for an empty result, an unresolvable or missing file, or a null
                        // callback; the early return above is the only way to avoid it.
                        ToastUtils2.show("图片获取失败");
                    }

                    // Cancelling the picker is deliberately silent, with no toast and no callback.
                    @Override
                    public void onCancel() {
                    }

                });
    }

    /**
     * Same as doStartGallery except isDisplayCamera(true), which adds a camera tile to the grid so
     * the user can shoot a new photo; this is why the public wrapper also lists CAMERA.
     */
    private static void doStartCameraGallery(final Activity activity, final OnResultCallback onResultCallback) {
        PictureSelector
                .create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.Companion.getInstance())
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(true)
                .isDisplayCamera(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            final String path = resolveMediaPath(result.get(0));
                            if (FileUtils.isFileExists(path)) {
                                if (onResultCallback != null) {
                                    onResultCallback.onResult(path);
                                    return;
                                }
                            }
                        }
                        ToastUtils2.show("图片获取失败");
                    }

                    @Override
                    public void onCancel() {
                    }

                });
    }

    /**
     * Fragment overload: creating the selector from the Fragment ties its result delivery to that
     * Fragment rather than to its Activity.
     */
    @Permissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public static void startGallery(final Fragment fragment, final OnResultCallback onResultCallback) {
        doStartGalleryFragment(fragment, onResultCallback);
    }

    @Permissions({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public static void startCameraGallery(final Fragment fragment, final OnResultCallback onResultCallback) {
        doStartCameraGalleryFragment(fragment, onResultCallback);
    }

    /**
     * Mirrors doStartGallery, with create(fragment) as the only change.
     */
    private static void doStartGalleryFragment(final Fragment fragment, final OnResultCallback onResultCallback) {
        PictureSelector
                .create(fragment)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.Companion.getInstance())
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(true)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            final String path = resolveMediaPath(result.get(0));
                            if (FileUtils.isFileExists(path)) {
                                if (onResultCallback != null) {
                                    onResultCallback.onResult(path);
                                    return;
                                }
                            }
                        }
                        ToastUtils2.show("图片获取失败");
                    }

                    @Override
                    public void onCancel() {
                    }

                });
    }

    /**
     * Mirrors doStartCameraGallery, with create(fragment) as the only change.
     */
    private static void doStartCameraGalleryFragment(final Fragment fragment, final OnResultCallback onResultCallback) {
        PictureSelector
                .create(fragment)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.Companion.getInstance())
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(true)
                .isDisplayCamera(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            final String path = resolveMediaPath(result.get(0));
                            if (FileUtils.isFileExists(path)) {
                                if (onResultCallback != null) {
                                    onResultCallback.onResult(path);
                                    return;
                                }
                            }
                        }
                        ToastUtils2.show("图片获取失败");
                    }

                    @Override
                    public void onCancel() {
                    }

                });
    }

    // Content URIs are converted to a file path; returns null if no such file exists.
    public static String resolveMediaPath(LocalMedia media) {
        String path = media.getAvailablePath();
        if (PictureMimeType.isContent(path)) {
            final Uri uri = Uri.parse(path);
            final File file = UriUtils.uri2File(uri);
            // A URI that cannot be turned into a file ends resolution here with null.
            if (file == null) {
                return null;
            }
            path = file.getAbsolutePath();
        }
        // Both plain paths and paths converted from URIs get the same existence check, so a stale
        // path from the media store also yields null.
        if (FileUtils.isFileExists(path)) {
            return path;
        }
        return null;
    }

}
