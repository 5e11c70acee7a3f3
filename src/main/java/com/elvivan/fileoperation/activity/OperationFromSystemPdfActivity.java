/*
 * Lists the device's PDF files, lets the user mark some of them, and imports either the marked
 * ones or a single PDF picked in the system file chooser. Both import paths go through
 * refreshPopup: a naming popup supplies a title, the PDFs are converted to image files, and
 * saveFoldToRealm stores those images as one new record and opens the main screen with its id.
 * foldList is shared by the list adapter, the selection toggle, the import-button state and the
 * import itself. The generated id reaches the success callback through currentId.
 */
package com.elvivan.fileoperation.activity;

import com.hjq.bar.OnTitleBarListener;

import com.blankj.utilcode.util.UriUtils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.realm.store.RealmHelper;

import app.helper.FileUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.elvivan.fileoperation.R;
import com.elvivan.fileoperation.adapter.SystemPdfAdapter;
import com.elvivan.fileoperation.databinding.OpActivityFromSystemPdfBinding;
import com.elvivan.fileoperation.widget.dialog.CreatePdfNameXPopup;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.lxj.xpopup.XPopup;

import me.charity.core.base.activity.BaseBindingActivity;
import me.charity.core.frame.decoration.SpacesItemDecoration;

@Route(path = "/operation/OperationFromSystemPdfActivity")
public class OperationFromSystemPdfActivity extends BaseBindingActivity<OpActivityFromSystemPdfBinding> {
    public CreatePdfNameXPopup createPdfNamePopup;
    public String currentId;
    public SystemPdfAdapter adapter;

    /**
     * Rows shown in the list, rebuilt by queryFoldData. Each row's coverImage holds the PDF's file
     * path, and its selected flag is toggled by taps.
     */
    public List<RealmFoldBean> foldList = new ArrayList<>();
    /**
     * Image paths produced by the latest conversion. It is cleared each time the popup opens, so
     * one import never carries paths from an earlier one.
     */
    public List<String> selectHelper = new ArrayList<>();

    @Override
    public boolean shouldShowTitleBar() {
        return !super.shouldShowTitleBar();
    }

    /**
     * In single mode only fbs.get(0) is converted, whatever its selected flag. Otherwise only
     * entries marked selected are converted. The popup object is created once and reused, and its
     * listener is replaced on every call.
     */
    public final void refreshPopup(boolean isSingle, List<RealmFoldBean> fbs) {
        selectHelper.clear();
        if (createPdfNamePopup == null) {
            createPdfNamePopup = new CreatePdfNameXPopup(this);
        }
        createPdfNamePopup.setOnMessageClickListener(new CreatePdfNameXPopup.CreateCallback() {
            @Override
            public void onCreated(String value) {
                // Each outcome of the save below ends with hideLoading.
                showLoading("");
                final ArrayList<File> files = new ArrayList<>();
                if (isSingle) {
                    // The PDF's path is carried in coverImage, as set by setupPickFile and
                    // queryFoldData.
                    files.add(new File(fbs.get(0).getCoverImage()));
                } else {
                    for (RealmFoldBean fufb : fbs) {
                        if (fufb.isSelected()) {
                            File file = new File(fufb.getCoverImage());
                            files.add(file);
                        }
                    }
                }
                FileUtils.convertPdfToImages(files, OperationFromSystemPdfActivity.this, new FileUtils.PdfConvertCallback() {
                    @Override
                    public void onSuccess2(ArrayList<String> paths) {
                        selectHelper.addAll(paths);
                        // value is the name typed into the popup and becomes the new record's
                        // title.
                        saveFoldToRealm(selectHelper,value);
                        hideLoading();
                    }

                    @Override
                    public void onError2() {
                        hideLoading();
                        ToastUtils.showShort("文件异常，请重新选择");
                    }
                });
            }
        });
        // With dismissOnTouchOutside false, a tap outside the popup does not close it.
        new XPopup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000"))
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .asCustom(createPdfNamePopup).show();
    }

    /**
     * The import button is enabled and shown as selected only while at least one row is marked.
     * The scan stops at the first marked row.
     */
    public final void refresh() {
        boolean selected = false;
        for (RealmFoldBean fbs : foldList) {
            if (fbs.isSelected()) {
                selected = true;
                break;
            }
        }
        binding.tvImport.setSelected(selected);
        binding.tvImport.setEnabled(selected);
    }

    /**
     * Precondition: paths must not be empty, because the cover is read from the last image. With
     * no paths, index -1 is read and the call throws. Each path becomes one file entry whose
     * original and current image are the same path. For paths [a, b, c], the record gets three
     * images and cover c. The record is never a folder.
     */
    public final void saveFoldToRealm(List<String> paths,String value) {
        RealmHelper.executeTransaction(new RealmHelper.RealmTransaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmFoldBean aboat = new RealmFoldBean();
                        // Stored in a field so the success callback, which runs outside this
                        // transaction, can pass the same id on.
                        currentId = UUID.randomUUID().toString();
                        aboat.setId(currentId);
                        aboat.setTitle(value);
                        aboat.setFolder(false);
                        for (int i = 0; i < paths.size(); i++) {
                            RealmFileBean cardInfo = new RealmFileBean();
                            cardInfo.setId(UUID.randomUUID().toString());
                            cardInfo.setOriginalImage(paths.get(i));
                            cardInfo.setImage(paths.get(i));
                            aboat.getImages().add(cardInfo);
                        }
                        aboat.setCoverImage(aboat.getImages().get(aboat.getImages().size() - 1).getImage());
                        // The id is freshly generated, so this adds a new record rather than
                        // changing one.
                        realm.copyToRealmOrUpdate(aboat);
                    }
                }
                , new RealmHelper.RealmSuccessCallback() {
                    @Override
                    public void onSuccess() {
                        Bundle bundle = new Bundle();
                        bundle.putString("currentId", currentId);
                        // The main screen receives the new record's id under the key "currentId".
                        startActivity("/app/entrance/MainActivity", bundle);
                    }
                }
        );
    }

    /**
     * Asks the system chooser for a PDF. The result is used only when the returned Uri's path ends
     * in ".pdf" and can be resolved to a File; in any other case nothing happens and no message is
     * shown.
     */
    public final void setupPickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        mStartActivityLauncher.launch(intent, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getData() != null && result.getData().getData() != null) {
                    if (result.getData().getData().getPath().endsWith(".pdf")) {
                        File file = UriUtils.uri2File(result.getData().getData());
                        if (file == null) {
                            return;
                        }
                        List<RealmFoldBean> filePaths = new ArrayList<>();
                        RealmFoldBean fb = new RealmFoldBean();
                        fb.setCoverImage(file.getPath());
                        filePaths.add(fb);
                        // The picked file is wrapped as a one-row list so the single-file branch
                        // of refreshPopup can read it.
                        refreshPopup(true, filePaths);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.tv_import) {
            // The whole list is passed; refreshPopup keeps only the marked rows.
            refreshPopup(false, foldList);
        } else if (viewId == R.id.tv_wx || viewId == R.id.tv_qq || viewId == R.id.iv_wx
                || viewId == R.id.iv_qq) {
            startActivity("/operation/OperationGuideActivity");
        } else if (viewId == R.id.iv_system || viewId == R.id.tv_system_manager) {
            setupPickFile();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent and keeps the title bar clear of it.
        ImmersionBar.with(this)
                .statusBarColor(com.elvivan.module.common.R.color.transparent)
                .titleBar(binding.titleBar)
                .init();

        adapter = new SystemPdfAdapter(this);
        binding.rvContent.setAdapter(adapter);
        SpacesItemDecoration decoration = new SpacesItemDecoration(this, 1);
        decoration.configureSpacing(com.elvivan.module.common.R.color.white, me.charity.core.R.dimen.dp_8);
        getBinding().rvContent.addItemDecoration(decoration);

        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {finish();}

            @Override
            public void onTitleClick(TitleBar titleBar) {
                // Tapping the title opens the PDF search screen.
                startActivity("/operation/OperationSearchPdfActivity");
            }
        });

        setClickListeners(binding.tvImport,
                binding.ivWx,
                binding.ivQq,
                binding.ivSystem,
                binding.tvSystemManager);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Flips the row's mark, redraws just that row, then recomputes whether import is
                // allowed.
                foldList.get(position).setSelected(!foldList.get(position).isSelected());
                OperationFromSystemPdfActivity.this.adapter.notifyItemChanged(position);
                refresh();
            }
        });
        // In this class the list is loaded only here, at creation.
        queryFoldData();
    }

    /**
     * Looks up PDF paths through the media store. It skips paths whose file no longer exists and
     * builds one row per file, with the file name as title, its modification time as update time
     * and the path as coverImage.
     */
    public final void queryFoldData() {
        foldList.clear();
        List<String> imageExt = new ArrayList<>();
        imageExt.add(".pdf");
        ArrayList<String> fileList = queryPdfPaths(this, imageExt.toArray(new String[imageExt.size()]));
        for (String filePath : fileList) {
            File file = new File(filePath);
            if (!file.exists()){
                continue;
            }
            long lastModified = file.lastModified();
            String fileName = file.getName();
            RealmFoldBean fb = new RealmFoldBean();
            fb.setTitle(fileName);
            fb.setUpdateTime(lastModified);
            fb.setCoverImage(filePath);
            foldList.add(fb);
        }
        adapter.setList(foldList);
    }


    /**
     * Builds one LIKE clause per extension joined with OR. For example, {".pdf", ".PDF"} gives
     * "_data LIKE '%.pdf' OR _data LIKE '%.PDF'", which matches paths ending in either. The
     * extensions are inserted into the SQL text as given. Results are sorted by modification date
     * ascending. If the provider returns no cursor, the method returns null rather than an empty
     * list.
     */
    public static ArrayList<String> queryPdfPaths(Context context, String[] extensions) {
        ArrayList<String> filePaths = new ArrayList<>();
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] projection = new String[]{
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.TITLE
        };

        String selection = "";
        for (int i = 0; i < extensions.length; i++) {
            if (i != 0) {
                selection += " OR ";
            }
            selection += MediaStore.Files.FileColumns.DATA + " LIKE '%" + extensions[i] + "'";
        }
        String order = MediaStore.Files.FileColumns.DATE_MODIFIED;
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, null, order);

        if (cursor == null){
            return null;
        }

        // Newest first: walk the ascending result from the end
        if (cursor.moveToLast()) {
            do {
                // Index 0 is DATA, the first column in the projection, so each entry is the file
                // path.
                String path = cursor.getString(0);
                filePaths.add(path);
            } while (cursor.moveToPrevious());
        }
        // Releases the cursor once every row has been copied.
        cursor.close();
        return filePaths;
    }
}
