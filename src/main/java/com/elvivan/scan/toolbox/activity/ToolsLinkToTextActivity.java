/*
 * Screen that turns a pasted link, a picked image or a picked video into text and opens the result
 * screen. The typed link goes to the presenter's parseLink, and a parsed link comes back through
 * setParsedLink. That path, like a picked video, is saved as a local .mp4, compressed by
 * downloadVideo and sent to convertAudioToText. A picked image is compressed off the main thread
 * and then sent to recognizeImage. Each presenter result callback routes the returned content to
 * the show screen, and the member flag is filled from the user info callback.
 */
package com.elvivan.scan.toolbox.activity;

import lifecycle.LifecycleProvider;

import app.http.ApiClient;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dylanc.tracker.Tracker;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.scan.databinding.ActivityToolsLinkToTextBinding;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import app.util.FileUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import bean.LinkResult;
import app.bean.ParsedLinkBean;

import app.presenter.OcrPresenter;

import app.settings.ImageCompressor;
import app.settings.AsyncImageCompressor;
import app.settings.GlideImageEngine;
import app.settings.FileStorage;
import app.helper.PictureSelectorUtil;

import app.toolbox.injection.HiltMvpActivity;

import aop.manager.Permissions;

import app.common.util.NavigationUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.annotation.Keep;

import com.elvivan.scan.toolbox.activity.LinkToTextContract;

@Route(path = "/tools/ToolsLinkToTextActivity")
@Keep
public class ToolsLinkToTextActivity extends HiltMvpActivity<ActivityToolsLinkToTextBinding, LinkToTextContract.LinkToTextContractView, OcrPresenter> implements LinkToTextContract.LinkToTextContractView {

    /**
     * Set only in onUserInfo: true when the user info reports getIsMember() equal to 1, otherwise
     * false.
     */
    public boolean isMember;

    @Override
    public boolean shouldShowTitleBar() {
        // Inverts whatever the base class decides, so this screen's title bar setting is the
        // opposite of the default.
        return !super.shouldShowTitleBar();
    }

    @Override
    public void openVipCenter() {
        Bundle bundle = new Bundle();
        // Tags the VIP center visit with orderFrom "extract" so that screen can tell where the
        // order started.
        bundle.putString("orderFrom", "extract");
        NavigationUtil.navigateActivity(ToolsLinkToTextActivity.this, "/common/mine/VipCenterActivity", bundle);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        ImmersionBar.with(ToolsLinkToTextActivity.this).statusBarColor(com.elvivan.module.common.R.color.transparent)
                .statusBarDarkFont(true).navigationBarColor(com.elvivan.module.common.R.color.black).titleBar(getBinding().consTop).init();
        setClickListeners(getBinding().tvNext, getBinding().tvImage, getBinding().tvVideo, getBinding().tvAudio, getBinding().ivBack);
        // Set after setClickListeners, so this listener replaces whatever that call put on ivBack;
        // tapping back only finishes the activity and never reaches onClick.
        getBinding().ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        // The link is trimmed before it goes to the presenter, so surrounding spaces in the input
        // field are dropped.
        if (v.getId() == com.elvivan.scan.R.id.tv_next) {
            KeyboardUtils.hideSoftInput(ToolsLinkToTextActivity.this);
            showLoading("正在努力转换中\n请稍等哟...");
            getPresenter().parseLink(getBinding().etUrl.getText().toString().trim());
        } else if (v.getId() == com.elvivan.scan.R.id.tv_image) {
            selectImage();
        } else if (v.getId() == com.elvivan.scan.R.id.tv_video || v.getId() == com.elvivan.scan.R.id.tv_audio) {
            selectVideo();
        }
    }

    @Permissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void selectImage() {
        PictureSelectorUtil.startGallery(ToolsLinkToTextActivity.this, new PictureSelectorUtil.OnResultCallback() {
            @Override
            public void onResult(@NonNull String result) {
                LogUtils.d(result);
                // The picked image path goes to the local parseLink, not the presenter method of
                // the same name.
                parseLink(result);
            }
        });
    }

    private void parseLink(String url) {
        showLoading("正在努力转换中\n请稍等哟...");
        // Compression runs on the io scheduler and the result is handled on the main thread, so
        // the file work stays off the UI thread while the presenter call and toast stay on it.
        Observable.just(url).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                // The file is passed to compressFileToKb with a limit argument of 4000, and the
                // returned path replaces the original for recognition.
                return ImageCompressor.compressFileToKb(s, 4000);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {

            @Override
            public void accept(String result) throws Throwable {
                getPresenter().recognizeImage(result);
            }
        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Throwable {
                dismissLoading();
                ToastUtils.showShort("转换失败，请重试");
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map's page_name entry is page_from, while the lambda below writes page_name as
        // tools_link_to_text into the tracker params.
        HashMap<String, String> map = new HashMap<>();
        map.put("page_name", "page_from");
        Tracker.setPageTrackNode(this, map, trackParams -> trackParams.put("page_name", "tools_link_to_text"));
        // Member info is requested before the views are wired, and onUserInfo later fills isMember
        // from the reply.
        getPresenter().loadMemberInfo();
        initView();
    }

    @Override
    public void onScanResult(LinkResult result) {
        LogUtils.d(result.getContent());
        // onScanResult, onTransformResult and onParseResult all do the same thing: log the content
        // and open the show screen with it under the key content.
        ARouter.getInstance().build("/tools/ToolsLinkToTextShowActivity").withString("content", result.getContent()).navigation();
    }

    @Override
    public void onTransformResult(LinkResult result) {
        LogUtils.d(result.getContent());
        ARouter.getInstance().build("/tools/ToolsLinkToTextShowActivity").withString("content", result.getContent()).navigation();
    }

    @Override
    public void onParseResult(LinkResult result) {
        LogUtils.d(result.getContent());
        ARouter.getInstance().build("/tools/ToolsLinkToTextShowActivity").withString("content", result.getContent()).navigation();
    }

    @Override
    public void onParseMessage(LinkResult result, String message) {
    }

    @Override
    public void convertInputText() {
        // Reads the same trimmed input field that tv_next sends to the presenter's parseLink.
        getPresenter().convertLinkToText(getBinding().etUrl.getText().toString().trim());
    }

    @Override
    public void onUserInfo(UserInfoBean userInfoBean) {
        isMember = userInfoBean.getIsMember() == 1;
    }

    @Override
    @Permissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void setParsedLink(final ParsedLinkBean bean) {
        showLoading("正在努力转换中\n请稍等哟...");
        String url = bean.getPath();
        // The download target is the document temp dir plus the current time in milliseconds plus
        // .mp4, so two downloads in the same millisecond would share a name.
        String destPath = FileStorage.getDocumentTempDir() + System.currentTimeMillis() + ".mp4";
        // The download is tied to this activity through LifecycleProvider, and on success the
        // saved file path goes into the same compress-then-convert chain as a picked video.
        ApiClient.download(url).toFile(destPath).to(LifecycleProvider.from(this)).subscribe(new Consumer<String>() {

            @Override
            public void accept(String result) throws Throwable {
                downloadVideo(result);
            }
        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Throwable {
                // The throwable's text is shown as the error and then the loading dialog is
                // closed.
                showError(throwable.toString());
                dismissLoading();
            }
        });
    }

    @Permissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void selectVideo() {
        PictureSelector.create(ToolsLinkToTextActivity.this).openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideImageEngine.Companion.getInstance()).setMinSelectNum(1).setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.SINGLE).isDirectReturnSingle(true).isPreviewImage(true).isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty or null selection does nothing and leaves no loading dialog
                        // open, because the dialog is only shown after a valid path is found.
                        if (result == null || result.size() <= 0) {
                        } else {
                            // Only the first item is used; single selection with direct return
                            // means at most one is expected.
                            String url = PictureSelectorUtil.resolveMediaPath(result.get(0));
                            if (url != null && FileUtils.isValidPath(url)) {
                                showLoading("正在努力转换中\n请稍等哟...");
                                downloadVideo(url);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void downloadVideo(String url) {
        // An empty or invalid path returns silently without compressing or calling the presenter.
        if (!TextUtils.isEmpty(url) && FileUtils.isValidPath(url)) {
            // The compressed copy goes into the video dir, named by the current milliseconds, and
            // its path is what gets converted to text.
            AsyncImageCompressor.compressAndNotify(url, FileStorage.getVideoDir() + System.currentTimeMillis() + ".mp4", new AsyncImageCompressor.CompressCallback() {
                @Override
                public void onProgress(int progress) {
                    LogUtils.d(progress);
                }

                @Override
                public void onSuccess(String path) {
                    getPresenter().convertAudioToText(path);
                }

                @Override
                public void onError(String message) {
                    LogUtils.d(message);
                    // On compression failure the message is only logged and the dialog is closed,
                    // with no toast to the user.
                    dismissLoading();
                }
            });
        }
    }
}
