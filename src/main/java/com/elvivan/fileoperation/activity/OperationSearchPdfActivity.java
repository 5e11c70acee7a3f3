/*
 * Lists PDF files that MediaStore knows about, filters them by the text in the search box, and on
 * a tap asks for a name, converts the chosen PDF into page images and saves them as a new Realm
 * fold. onCreate wires the list, the buttons and the text watcher, then calls queryFoldData, which
 * reads paths from queryPdfPaths and wraps each existing file in an unsaved RealmFoldBean whose
 * cover image field carries the PDF path. A list tap hands that path to showCreatePdfNameDialog,
 * whose callback converts the file and calls saveFoldWithImages. After the save commits, the main
 * screen opens with the new fold's id.
 */
package com.elvivan.fileoperation.activity;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.fileoperation.adapter.SystemPdfSearchAdapter;
import com.elvivan.fileoperation.databinding.OpActivityTopdfSearchBinding;
import com.elvivan.fileoperation.widget.dialog.CreatePdfNameXPopup;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;

import app.helper.FileUtils;



import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;


import app.realm.store.RealmHelper;

import me.charity.core.base.activity.BaseBindingActivity;
import me.charity.core.frame.decoration.SpacesItemDecoration;
import com.lxj.xpopup.XPopup;
import com.chad.library.adapter.base.listener.OnItemClickListener;

@Route(path = "/operation/OperationSearchPdfActivity")
public class OperationSearchPdfActivity extends BaseBindingActivity<OpActivityTopdfSearchBinding> {

    /**
     * Display-only beans, never written to Realm; their indexes match adapter positions because
     * the adapter is given this same list.
     */
    public List<RealmFoldBean> foldList = new ArrayList<>();
    public SystemPdfSearchAdapter adapter;
    /**
     * Holds the image paths produced by the most recent PDF conversion.
     */
    public List<String> selectedPaths = new ArrayList<>();
    /**
     * Written inside the Realm transaction and read later in the success callback, which passes it
     * on as "currentId".
     */
    public String currentFoldId;
    /**
     * Trimmed search text; an empty value disables filtering.
     */
    public String searchKeyword = "";

    /**
     * Returns paths newest first, or null when the resolver gives no cursor. For {".pdf", ".PDF"}
     * the loop builds the selection "_data LIKE '%.pdf' OR _data LIKE '%.PDF'", so each extension
     * matches only as a path suffix.
     */
    public static ArrayList<String> queryPdfPaths(Context context, String[] extensions) {
        ArrayList<String> paths = new ArrayList<String>();
        Uri FILE_URI = MediaStore.Files.getContentUri("external");
        String[] projection = new String[] {
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.TITLE
        };
        // 定义查询条件
        String selection = "";
        for (int i = 0; i < extensions.length; i++) {
            if (i != 0) {
                selection = selection + " OR ";
            }
            selection = selection + MediaStore.Files.FileColumns.DATA + " LIKE '%" + extensions[i] + "'";
        }
        // 获取查询结果的Cursor
        Cursor c = context.getContentResolver().query(
                FILE_URI,
                projection,
                selection,
                null,
                MediaStore.Files.FileColumns.DATE_MODIFIED  // 按修改日期升序
        );
        if (c == null) {
            return null;
        }
        // Rows come back in ascending modification order, so walking backward from the last row
        // yields newest first; an empty result skips the loop and returns an empty list.
        if (c.moveToLast()) {// 从最后一条开始，按修改日期从新到旧遍历
            do {
                // Column 0 is DATA because of the projection order; TITLE is fetched but not read.
                String path = c.getString(0);
                paths.add(path);
            } while (c.moveToPrevious());
        }
        c.close();
        return paths;
    }

    @Override
    public boolean shouldShowTitleBar() {
        // Inverts the base class default, so the title bar shows only when the base class would
        // hide it.
        return !super.shouldShowTitleBar();
    }

    public CreatePdfNameXPopup popup;

    /**
     * Builds one RealmFileBean per path, with original and working image both set to that path,
     * and uses the last image as the cover. An empty list makes get(-1) throw, so callers must
     * pass at least one path.
     */
    public final void saveFoldWithImages(List<String> imagePaths, String title) {
        RealmHelper.executeTransaction(new RealmHelper.RealmTransaction() {
            @Override
            public void execute(Realm realm) {
                RealmFoldBean fold = new RealmFoldBean();
                // A fresh UUID on each call means copyToRealmOrUpdate always inserts a new fold
                // instead of overwriting one.
                currentFoldId = UUID.randomUUID().toString();
                fold.setId(currentFoldId);
                fold.setTitle(title);
                fold.setFolder(false);
                for (int i = 0; i < imagePaths.size(); i++) {
                    String imagePath = imagePaths.get(i);
                    RealmFileBean child = new RealmFileBean();
                    child.setId(UUID.randomUUID().toString());
                    child.setOriginalImage(imagePath);
                    child.setImage(imagePath);
                    fold.getImages().add(child);
                }
                RealmFileBean coverImage = fold.getImages().get(fold.getImages().size() - 1);
                fold.setCoverImage(coverImage.getImage());
                realm.copyToRealmOrUpdate(fold);
            }
        }, new RealmHelper.RealmSuccessCallback() {
            @Override
            public void onSuccess() {
                // Runs only after the transaction succeeds, so the main screen receives an id that
                // already exists in Realm.
                Bundle bundle = new Bundle();
                bundle.putString("currentId", currentFoldId);
                startActivity("/app/entrance/MainActivity", bundle);
            }
        });
    }

    /**
     * The popup is built only on the first call and reused after that; its listener is set on every call.
     */
    public final void showCreatePdfNameDialog(final String filePath) {
        if (popup == null) {
            popup = new CreatePdfNameXPopup(this);
        }
            // Replaced on every call so the callback converts the file from the latest tap, not
            // the first one.
            popup.setOnMessageClickListener(new CreatePdfNameXPopup.CreateCallback() {
                @Override
                public void onCreated(final String s) {
                    showLoading("");
                    File file = new File(filePath);
                    ArrayList<File> inputImageFiles = new ArrayList<>();
                    inputImageFiles.add(file);
                    // The single PDF is sent as a one-element list; the resulting page images
                    // arrive in onSuccess2.
                    FileUtils.convertPdfToImages(inputImageFiles, OperationSearchPdfActivity.this, new FileUtils.PdfConvertCallback() {
                        @Override
                        public void onSuccess2(ArrayList<String> outputImagePaths) {
                            // Cleared first so that only this conversion's pages are saved under
                            // the new name.
                            selectedPaths.clear();
                            selectedPaths.addAll(outputImagePaths);
                            saveFoldWithImages(selectedPaths, s);
                            hideLoading();
                        }

                        @Override
                        public void onError2() {
                            hideLoading();
                            ToastUtils.showShort("文件异常，请重新选择");
                        }
                    });
                }

                @Override
                public void onCancel() {
                }
            });

        // Outside touches do not dismiss the dialog, so it closes only through the popup's own
        // confirm or cancel.
        new XPopup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000"))
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .asCustom(popup)
                .show();
    }

    @Override
    public void onClick(@NonNull View view) {
        super.onClick(view);
        // Back closes the screen; the search button reruns the same query the text watcher
        // triggers.
        if (view.getId() == com.elvivan.fileoperation.R.id.iv_back) {
            finish();
        } else if (view.getId() == com.elvivan.fileoperation.R.id.tv_search) {
            queryFoldData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(com.elvivan.module.common.R.color.transparent) // 透明状态栏
                .titleBar(getBinding().consTop)
                .init();

        adapter = new SystemPdfSearchAdapter(this);
        getBinding().rvContent.setAdapter(adapter);
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(this, LinearLayoutManager.VERTICAL);
        itemDecoration.configureSpacing(com.elvivan.module.common.R.color.white, me.charity.core.R.dimen.dp_8);
        getBinding().rvContent.addItemDecoration(itemDecoration);
        setClickListeners(getBinding().ivBack, getBinding().tvSearch);
        // Opens the keyboard immediately, since typing is the main action on this screen.
        KeyboardUtils.showSoftInput(getBinding().etSearch);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The cover image field holds the PDF path set in queryFoldData, not an image.
                RealmFoldBean fold = foldList.get(position);
                showCreatePdfNameDialog(fold.getCoverImage());
            }
        });
        getBinding().etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reruns the full MediaStore query rather than filtering the previous
                // results.
                searchKeyword = getBinding().etSearch.getText().toString().trim();
                queryFoldData();
            }
        });
        queryFoldData();
    }

    public final void queryFoldData() {
        // The list is cleared before refilling, and the adapter shares this instance.
        foldList.clear();
        ArrayList<String> paths = queryPdfPaths(this, new String[]{".pdf"});
        for (String path : paths) {
            // Keeps a path when the keyword is empty or the full path contains it,
            // case-sensitively. For example, "port" matches "/Download/report.pdf", and a keyword
            // can also match a directory name.
            if (!TextUtils.isEmpty(searchKeyword) && path.contains(searchKeyword) || TextUtils.isEmpty(searchKeyword)) {
                File outputFile = new File(path);
                // MediaStore rows can point to files that no longer exist on disk; those rows are
                // skipped.
                if (outputFile.exists()) {
                    long updateTime = outputFile.lastModified();
                    String fileName = outputFile.getName();

                    RealmFoldBean fold = new RealmFoldBean();
                    fold.setTitle(fileName);
                    fold.setUpdateTime(updateTime);
                    fold.setCoverImage(path);
                    foldList.add(fold);
                }else {
                    continue;
                }
            }
        }
        adapter.setList(foldList);
    }
}
