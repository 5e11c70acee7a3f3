/*
 * Turns a scanned image into a spreadsheet and shows it. The fold's first image is read from
 * Realm. If that image is not already an http URL, the original is uploaded first. The URL is
 * posted to the table-recognition endpoint, and the base64 reply is decoded into an .xlsx file,
 * which is displayed through a TbsReaderView. On success the stored image is replaced by the
 * recognized URL; on failure the whole fold is deleted and the screen closes. Sharing works only
 * after openFile has set exportPath, and two tabs switch between the reader and the original
 * image.
 */
package com.elvivan.fileoperation.activity;

import lifecycle.LifecycleProvider;

import app.util.FileHashUtils;
import app.common.util.Base64Utils;

import app.http.ApiClient;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.fileoperation.R;
import com.elvivan.fileoperation.bean.OperationToExcelBean;
import com.elvivan.fileoperation.databinding.OpActivityToExcelResultBinding;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.luck.picture.lib.utils.DateUtils;
import com.tencent.smtt.sdk.TbsReaderView;

import app.helper.DocScanHelper;
import app.settings.FileStorage;
import app.settings.OssUploader;
import app.helper.ConvertHelper;

import io.realm.Realm;

import java.io.File;

import aspect.TraceAnnotation;

import com.bumptech.glide.Glide;

import toast.ToastUtils2;

import app.realm.store.RealmHelper;

import me.charity.core.base.activity.BaseBindingActivity;

@Route(path = "/operation/OperationToExcelResultActivity")
public class OperationToExcelResultActivity extends BaseBindingActivity<OpActivityToExcelResultBinding> {
    /**
     * Filled by the router before onCreate reads it, and the only key for every Realm lookup and
     * delete here.
     */
    @Autowired(name = "currentId")
    public String foldId;
    /**
     * A detached copy of the fold's first image, set inside the async transaction and read only in
     * its success callback or later.
     */
    public RealmFileBean fileBean;
    public TbsReaderView.ReaderCallback readerCallback = new TbsReaderView.ReaderCallback() {
        @Override
        public void onCallBackAction(Integer integer, Object o, Object o1) {

        }
    };
    /**
     * Created in onCreate and stopped in onDestroy; its callback ignores every action.
     */
    public TbsReaderView readerView;
    //分享用的文件
    public String exportPath;

    @Override
    public boolean shouldShowTitleBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an id no fold can be found, so the screen toasts and closes before any view or
        // Realm work begins.
        if (TextUtils.isEmpty(foldId)) {
            ToastUtils2.show("数据异常");
            finish();
            return;
        }
        initView();
        // The loading indicator stays up until the recognition result, the recognition error or an
        // upload failure hides it.
        showLoading("");

        // The reader is attached before the lookup so that openFile has a view to render the
        // spreadsheet into.
        readerView = new TbsReaderView(this, readerCallback);
        binding.rlRoot.addView(readerView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        RealmHelper.executeAsync(new RealmHelper.RealmTransaction() {
            @Override
            public void execute(Realm realm) {
                RealmFoldBean foldFirst = realm.where(RealmFoldBean.class).equalTo("id", foldId).findFirst();
                // copyFromRealm detaches the image bean so that its fields can still be read after
                // the transaction, in onSuccess and in uploadOriginalImage.
                fileBean = realm.copyFromRealm(foldFirst.getImages().get(0));
            }
        }, new RealmHelper.RealmSuccessCallback() {
            @Override
            public void onSuccess() {
                Glide.with(OperationToExcelResultActivity.this)
                        .load(fileBean.getOriginalImage())
                        .into(binding.image);
                //开始识别表格
                if (fileBean.getImage().startsWith("http")) {
                    recognizeTable(fileBean.getImage());
                } else {
                    uploadOriginalImage();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (readerView != null) {
            readerView.onStop();
        }
        super.onDestroy();
    }

    public final void initView() {
        setClickListeners(binding.finish, binding.share, binding.countResult, binding.originalImage);
        binding.title.setFoldId(foldId);
        ImmersionBar.with(this).titleBar(binding.topView).init();
        // The result tab starts selected, and onClick uses these selected flags to ignore taps on
        // the tab that is already active.
        binding.countResult.setSelected(true);
        binding.originalImage.setSelected(false);
    }


    @TraceAnnotation
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.share) {
            // exportPath is set only in openFile, so until the spreadsheet has been written and
            // copied, sharing shows a wait message.
            if (TextUtils.isEmpty(exportPath)) {
                ToastUtils2.show("数据加载中，请稍等");
            } else {
                ConvertHelper.shareFile(this, exportPath, null);
            }
        } else if (i == R.id.count_result) {
            if (binding.countResult.isSelected()) {
                return;
            }
            binding.countResult.setSelected(true);
            binding.originalImage.setSelected(false);
            // The result tab shows the reader container and its error text and hides the image;
            // the original-image tab below does the reverse.
            binding.image.setVisibility(View.GONE);
            binding.rlRoot.setVisibility(View.VISIBLE);
            binding.tvError.setVisibility(View.VISIBLE);
        } else if (i == R.id.original_image) {
            if (binding.originalImage.isSelected()) {
                return;
            }
            binding.countResult.setSelected(false);
            binding.originalImage.setSelected(true);
            binding.image.setVisibility(View.VISIBLE);
            binding.rlRoot.setVisibility(View.GONE);
            binding.tvError.setVisibility(View.GONE);
        } else if (i == R.id.finish) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Back and the finish button both go to the main entrance route rather than the previous
        // screen.
        startActivity("/app/entrance/MainActivity");
    }

    //识别表格
    public final void recognizeTable(final String imageUrl) {
        // The response carries the spreadsheet as base64 data, and both handlers are bound to this
        // activity's lifecycle.
        ApiClient.post("/index/Statisticalquantity/tableIdentification")
                .add("image_url", imageUrl)
                .asResponse(OperationToExcelBean.class)
                .to(LifecycleProvider.bindLifecycle(this))
                .subscribe(operationToExcelBean -> saveAndOpenExcel(imageUrl, operationToExcelBean),
                        throwable -> onRecognitionError(throwable));
    }

    //保存和打开excel
    private void saveAndOpenExcel(final String imageUrl, OperationToExcelBean operationToExcelBean) throws Throwable {
        hideLoading();
        //保存和打开
        byte[] bytes = Base64Utils.decode(operationToExcelBean.getData());
        String filePath = FileStorage.getDocumentDir();
        // The name is a fixed prefix plus the current time formatted by DateUtils, saved under the
        // documents directory.
        String fileName = "全能扫描王CS-" + DateUtils.getYearDataFormat(System.currentTimeMillis()) + ".xlsx";
        DocScanHelper.writeBytesToFile(bytes, filePath + fileName);
        openFile(filePath + fileName, fileName);
        // Storing the recognized URL as the fold's image lets a later run pass the http check in
        // onCreate and skip the upload.
        updateFoldImage(imageUrl);
    }

    //识别失败
    private void onRecognitionError(Throwable throwable) throws Throwable {
        hideLoading();
        ToastUtils.showShort("识别失败，请稍后重试");
        // A failed recognition removes the whole fold before the screen closes, so no record of
        // this scan is left.
        deleteFoldFromRealm();
        finish();
    }

    //删除该文件夹
    public final void deleteFoldFromRealm() {
        RealmHelper.execute(new RealmHelper.RealmTransaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(RealmFoldBean.class).equalTo("id", foldId).findFirst().deleteFromRealm();
            }
        });
    }

    //打开excel
    public final void openFile(String filePath, String fileName) {
        File file = new File(filePath);
        if (!file.exists()) {
            Toast.makeText(OperationToExcelResultActivity.this, "文件不存在", Toast.LENGTH_LONG).show();
            return;
        }
        Bundle bundle = new Bundle();
        // The reader and sharing both use a copy in the temp directory, not the documents file;
        // that directory is also passed as the reader's tempPath.
        exportPath = FileStorage.getTempFileDir() + fileName;
        FileHashUtils.copyFile(FileHashUtils.getFile(filePath), FileHashUtils.getFile(exportPath));
        bundle.putString("filePath", exportPath);
        bundle.putString("tempPath", FileStorage.getTempFileDir());
        // If preOpen rejects the extension, the document is not opened and the error text explains
        // why instead.
        boolean success = readerView.preOpen(getFileExtension(fileName), false);
        if (success) {
            readerView.openFile(bundle);
        } else {
            binding.tvError.setText("文档加载失败\n请稍后再试");
        }
    }

    public final String getFileExtension(String filePath) {
        // Takes everything after the last dot, e.g. "a.b.xlsx" gives "xlsx"; a name with no dot
        // gives index -1 + 1 = 0, which returns the whole name.
        return filePath.substring(filePath.lastIndexOf(".") + 1);
    }

    //上传原图
    public final void uploadOriginalImage() {
        // Uploads the local original image; only onSuccess and onFailed act, and the start and
        // progress events are ignored.
        OssUploader.getInstance().uploadScanWhenReady(fileBean.getOriginalImage(), new OssUploader.UploadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(long bytesWritten, long contentLength) {

            }

            @Override
            public void onSuccess(String url) {
                //开始识别表格
                recognizeTable(url);
            }

            @Override
            public void onFailed(String msg) {
                // Without the upload there is nothing to recognise: the loading ends and the
                // uploader's message shows.
                ThreadUtils.runOnUiThread(() -> {
                    hideLoading();
                    ToastUtils2.show(msg);
                });
            }
        });
    }

    //更新Realm的图片数据 表格图片
    public final void updateFoldImage(final String imageUrl) {
        // The write is posted to the UI thread, so it runs there whatever thread delivered the
        // recognition result.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RealmHelper.execute(new RealmHelper.RealmTransaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmFoldBean foldBean = realm.where(RealmFoldBean.class).equalTo("id", foldId).findFirst();
                        // Only the fold's first image changes, the same one onCreate copied into
                        // fileBean.
                        RealmFileBean realmFileBean = foldBean.getImages().get(0);
                        realmFileBean.setImage(imageUrl);
                    }
                });
            }
        });
    }
}
