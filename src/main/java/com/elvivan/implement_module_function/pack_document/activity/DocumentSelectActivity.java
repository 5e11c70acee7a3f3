/*
 * Lists the documents of one parent folder from Realm for multi-selection and runs bottom-bar
 * actions on the selection: share, copy/move, merge, delete and more. Selection is the selected
 * flag on detached RealmFoldBean copies held in folds. hasSelection turns that selection into the
 * comma-joined selectedIdsString read by the merge, more and rename flows. Share and save actions
 * first call loadImagesForWord, which copies the original page images into the temp dir off the
 * main thread and hands the paths back on the main thread. Delete and rename reload the list
 * through queryFoldData, which closes the screen once nothing is left.
 */
package com.elvivan.implement_module_function.pack_document.activity;

import app.aspect.document.DocumentSelectBaseActivity;

import app.util.FileHashUtils;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dylanc.tracker.Tracker;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.implement_module_function.pack_document.adapter.DocumentAdapter;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.ChangeToWordImageBean;
import com.elvivan.module.common.bean.CommonItemBean;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.databinding.ActivityDocumentSelectBinding;
import com.elvivan.module.common.widget.dialog.ChangeToWordXpopup;
import com.elvivan.module.common.widget.dialog.CommonListBottomXPopup;
import com.elvivan.module.common.widget.dialog.FoldCopyMoveXPopup;
import com.elvivan.module.common.widget.dialog.FoldMergeXPopup;
import com.elvivan.module.common.widget.dialog.FoldOperationMoreXPopup;
import com.elvivan.module.common.widget.dialog.MessageXPopup;
import app.analytics.TempFileUtils;
import com.elvivan.module.common.widget.dialog.RenameFolderXPopup;
import com.luck.picture.lib.utils.DateUtils;

import document.DocumentSelectPresenter;

import app.settings.ARouterUtil;
import app.settings.FileStorage;
import app.settings.ImageToWordConverter;
import app.settings.ToastHelper;
import app.helper.ConvertHelper;



import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import aspect.TraceAnnotation;
import app.aop.GoToMember;

import androidx.annotation.Keep;

import app.realm.store.RealmHelper;

import export.PdfExportTask;
import export.StitchImagesTask;

import taskhost.ExportCallback;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;


/**
 * ARouter opens this screen by this path; the Autowired fields below are filled from the extras
 * position, foldId and currentId.
 */
@Route(path = "/common/document/ActivityDocumentSelect")
@Keep
public class DocumentSelectActivity extends DocumentSelectBaseActivity<ActivityDocumentSelectBinding, DocumentSelectPresenter.View, DocumentSelectPresenter> implements DocumentSelectPresenter.View {

    public DocumentAdapter adapter;
    /**
     * Holds detached copies from copyFromRealm, so toggling selection needs no transaction and is
     * never written back. Its indexes match adapter positions because the adapter is given this
     * list, and the child click listener relies on that.
     */
    public List<RealmFoldBean> folds = new ArrayList<>();
    /**
     * Flipped only by toggleSelectAll; toggling single items does not update it, so it can
     * disagree with the actual selection.
     */
    public boolean allSelected;
    public FoldMergeXPopup foldMergePopup;
    public FoldOperationMoreXPopup moreOperationPopup;
    public CommonListBottomXPopup sharePopup;
    public RenameFolderXPopup renameFolderPopup;
    /**
     * Written only by hasSelection when at least one item is selected, for example "a,b". It keeps
     * its last value when nothing is selected.
     */
    public String selectedIdsString;
    public FoldCopyMoveXPopup copyMovePopup;
    public ChangeToWordXpopup changeToWordPopup;
    /**
     * Indexed by share option position in showShareDialog, so the share category array must not
     * have more than these four entries.
     */
    public int[] fileIcons = {R.mipmap.ic_common_document_pdf,
            R.mipmap.ic_common_document_word,
            R.mipmap.ic_common_document_long_picture,
            R.mipmap.ic_common_document_picture};

    /**
     * Inverts whatever the base class returns, so this screen uses the opposite title-bar setting
     * and its own top layout instead.
     */
    @Override
    public boolean shouldShowTitleBar() {
        return !super.shouldShowTitleBar();
    }

    @Override
    public void onPageReady() {
    }

    @Autowired(name = "position")
    @Deprecated
    public int mPosition;

    @Autowired(name = "foldId")
    @Deprecated
    public String foldId;

    @Autowired(name = "currentId")
    @Deprecated
    public String currentId;

    @Override
    public void onCreate(@Nullable Bundle b) {
        super.onCreate(b);
        HashMap<String, String> map = new HashMap<>();
        map.put("page_name", "page_from");
        Tracker.setPageTrackNode(this, map, params -> params.put("page_name", "document_select"));
        // titleBar pads topLayout by the status bar height so it sits below the transparent status
        // bar.
        ImmersionBar.with(this).statusBarColor(R.color.transparent)
                .statusBarDarkFont(true).navigationBarColor(R.color.black).titleBar(getBinding().topLayout).init();
        // All of these views route to onClick, which tells them apart by view id.
        setClickListeners(getBinding().shareText, getBinding().moveCopyText, getBinding().combineText,
                getBinding().deleteText, getBinding().moreText, getBinding().cancelText, getBinding().selectAllText);

        // Only pull-to-refresh is used; a pull reloads the same query and closes the refresh
        // indicator right after starting it.
        getBinding().refreshLayout.setEnableLoadMore(false);
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                queryFoldData();
                getBinding().refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        // The adapter must exist before queryFoldData, because its success callback calls
        // adapter.setList.
        initAdapter();
        queryFoldData();
        LogUtils.dTag("当前index已过来", "0000", mPosition);
        // Scrolls to the index the caller passed as "position"; the default is 0.
        binding.fileList.scrollToPosition(mPosition);
    }

    /**
     * Clears folds, then loads entries whose folderId equals foldId and that are neither count
     * folders nor folders, newest updateTime first. On success it preselects the entry whose id
     * equals currentId, gives the list to the adapter and refreshes the title. If the list is
     * empty, for example after every document was deleted, it shows a toast and finishes.
     */
    public final void queryFoldData() {
        folds.clear();

        RealmHelper.executeTransaction(new RealmHelper.RealmTransaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<RealmFoldBean> list = realm.where(RealmFoldBean.class).equalTo("folderId",
                        foldId).equalTo("isCountFolder", false).equalTo("isFolder", false).sort("updateTime",
                        Sort.DESCENDING).findAll();

                folds.addAll(realm.copyFromRealm(list));
            }
        }, new RealmHelper.RealmSuccessCallback() {
            @Override
            public void onSuccess() {
                for (RealmFoldBean bean : folds) {
                    // currentId is cleared to "" by updateTitle, so only the first load preselects
                    // the entry; later reloads after rename, delete or refresh select nothing,
                    // since no id equals "".
                    if (bean.getId().equals(currentId)) {
                       bean.setSelected(true);
                    }
                }
                adapter.setList(folds);
                updateTitle();

                if (adapter.getItemCount() == 0) {
                    ToastHelper.showToast("文件已清空~");
                    finish();
                }


            }
        });
    }

    /**
     * Each child click toggles the selected flag of folds at adapter position i, redraws only that
     * row and recounts the title.
     */
    public final void initAdapter() {
        adapter = new DocumentAdapter(this);
        getBinding().fileList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().fileList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                RealmFoldBean bean = folds.get(i);
                bean.setSelected(!bean.isSelected());
                DocumentSelectActivity.this.adapter.notifyItemChanged(i);
                updateTitle();
            }
        });
    }

    /**
     * Clearing currentId here stops later reloads from reselecting the entry passed in. The count
     * covers all selected items; with 3 of 5 selected the title reads 已选择3项.
     */
    public final void updateTitle() {
        currentId = "";
        int selectedCount = 0;
        for (RealmFoldBean bean : folds) {
            if (bean.isSelected()) {
                selectedCount++;
            }
        }
        getBinding().titleText.setText(String.format("已选择%d项", selectedCount));
    }

    /**
     * Applies the new allSelected value to every non-folder item. The query already excludes
     * folders, so in practice every listed item is affected. The label then shows the opposite
     * action.
     */
    public final void toggleSelectAll() {
        allSelected = !allSelected;
        getBinding().selectAllText.setText(allSelected ? "取消全选" :
                "全选");
        for (RealmFoldBean item : folds) {
            if (!item.isFolder()) {
                item.setSelected(allSelected);
            }
        }
        adapter.notifyDataSetChanged();
        updateTitle();
    }

    /**
     * Joins selected ids with commas, strips the trailing comma and stores the result in
     * selectedIdsString, then reports whether at least count ids were selected. Example: a and b
     * selected gives "a,b," then "a,b", which splits into 2 parts, so hasSelection(2) is true and
     * hasSelection(3) is false.
     */
    public final boolean hasSelection(int count) {
        StringBuilder sb = new StringBuilder();
        for (RealmFoldBean fold : folds) {
            if (fold.isSelected()) {
                sb.append(fold.getId());
                sb.append(",");
            }
        }

        String selectedIds;
        // An empty builder means nothing is selected; the method returns false without touching
        // selectedIdsString.
        if (TextUtils.isEmpty(sb.toString())) {
            return false;
        } else {
            if (sb.toString().endsWith(",")) {
                selectedIds = sb.substring(0, sb.length() - 1);
            } else {
                selectedIds = sb.toString();
            }
            selectedIdsString = selectedIds;

            String[] l = selectedIds.split(",");
            if (l.length >= count) {
                return true;
            }

        }

        return false;
    }

    /**
     * Share, copy/move and delete need one selected item and merge needs two. The hasSelection
     * call also refreshes selectedIdsString before the dialog reads it. The more button opens its
     * popup without a check, because its listener checks selection itself.
     */
    @Override
    @TraceAnnotation
    public void onClick(@NonNull View view) {
        if (view.getId() == R.id.tv_share) {
            if (hasSelection(1)) {
                // The number of selected ids decides which share formats are offered.
                showShareDialog(getSelectedIds().size());
            } else {
                ToastUtils.showShort("请至少选择一项！");
            }
        } else if (view.getId() == R.id.tv_move_copy) {
            if (hasSelection(1)) {
                showCopyMoveDialog();
            } else {
                ToastUtils.showShort("请至少选择一项！");
            }


        } else if (view.getId() == R.id.tv_combine) {
            if (hasSelection(2)) {
                showMergeDialog();
            } else {
                ToastUtils.showShort("请至少选择两项！");
            }

        } else if (view.getId() == R.id.tv_delete) {
            if (hasSelection(1)) {
                confirmDelete();
            } else {
                ToastUtils.showShort("请至少选择一项！");
            }

        } else if (view.getId() == R.id.tv_more) {
            showMoreDialog();
        } else if (view.getId() == R.id.tv_cancel) {
            finish();
        } else if (view.getId() == R.id.tv_select_all) {
            toggleSelectAll();
        }
    }

    //合并
    public final void showMergeDialog() {
        // The popup and its listener are built once and reused on later opens.
        if (foldMergePopup == null) {
            foldMergePopup = new FoldMergeXPopup(this);
            foldMergePopup.setListener(new FoldMergeXPopup.SelectListener() {

                @Override
                public void onSelected(final int position) {
                    // Starts FoldMergeRangeActivity with the selected ids, the option chosen in
                    // the popup and this folder as parent. A RESULT_OK result closes this screen
                    // as well. selectedIdsString is read when the option is picked, so it holds
                    // the value from the last hasSelection call.
                    Intent intent = new Intent(DocumentSelectActivity.this, FoldMergeRangeActivity.class);
                    intent.putExtra("selectIds", selectedIdsString);
                    intent.putExtra("position", position);
                    intent.putExtra("parentId", foldId);
                    mStartActivityLauncher.launch(intent, resultCode -> {
                        // 在这里处理已知的结果代码
                        if (resultCode.getResultCode() == RESULT_OK) {
                            finish();
                        }
                    });
                }
            });

        }

        new XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000")).isDestroyOnDismiss (true).asCustom(foldMergePopup).show();

    }

    /**
     * Builds the more popup once. Option 0 saves the selected documents' images, option 1 opens
     * DocumentDetailActivity with the selected ids as currentId, and any other option opens rename
     * for selectedIdsString.
     */
    public final void showMoreDialog() {
        if (moreOperationPopup == null) {
            moreOperationPopup = new FoldOperationMoreXPopup(this);
            moreOperationPopup.setListener(new FoldOperationMoreXPopup.MoreOperationListener() {
                @Override
                public void onOperation(int position) {
                    // The button shows this popup even with nothing selected, so the selection is
                    // checked again here. The check also refreshes selectedIdsString.
                    if (!hasSelection(1)) {
                        ToastUtils.showShort("请至少选择一项！");
                        return;
                    }

                    if (position == 0) {
                        loadImagesForWord(imagePaths -> ConvertHelper.saveImages(DocumentSelectActivity.this, imagePaths));
                    } else if (position == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("currentId", selectedIdsString);
                        ARouterUtil.startActivity("/common/document/DocumentDetailActivity", bundle);
                    } else {
                        showRenameDialog(selectedIdsString);
                    }

                }
            });
        }

        // Two or more selected items switch the popup to its multi-item layout; the call also
        // refreshes selectedIdsString.
        moreOperationPopup.setMultiUI(hasSelection(2));
        new XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000")).isDestroyOnDismiss (true).asCustom(moreOperationPopup).show();
    }

    //分享
    public final void showShareDialog(int len) {
        ArrayList<CommonItemBean> list = new ArrayList<>();
        String[] itemArray = getResources().getStringArray(R.array.common_xpopup_share_category);
        int size;
        if (len > 1) {
            size = 2;
        } else {
            size = itemArray.length;
        }

        for (int i = 0; i < size; i++) {
            int status = 1;
            if (i != 0 && i != 1) {
                status = 0;
            }
            list.add(new CommonItemBean(fileIcons[i], itemArray[i], status));
        }

        sharePopup = new CommonListBottomXPopup(this, list);
        sharePopup.setListener(new CommonListBottomXPopup.ItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // Every format first copies the selected documents' images into the temp dir, then
                // passes the copied paths to the chosen export.
                loadImagesForWord(imagePath -> {
                    if (position == 0) {//pdf
                        sharePdf(imagePath);
                    } else if (position == 1) {//word
                        imageToWordShare(imagePath);
                    } else if (position == 2) {//长图
                        sharePdfFiles(imagePath);
                    } else if (position == 3) {
                        ConvertHelper.shareFiles(DocumentSelectActivity.this, imagePath);
                    }

                });

            }
        });

        sharePopup.setTitle("选择要分享的格式");
        new XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000")).isDestroyOnDismiss (true).asCustom(sharePopup).show();
    }

    /**
     * The popup is built once, and its fold id is set again on each open. Submitting a new name
     * reloads the list so the change shows.
     */
    public final void showRenameDialog(String id) {
        if (renameFolderPopup == null) {
            renameFolderPopup = new RenameFolderXPopup(this);
            renameFolderPopup.setOnMessageClickListener(new RenameFolderXPopup.FoldNameListener() {
                @Override
                public void onSubmit(String folderName) {
                    queryFoldData();
                }

                @Override
                public void onCancel() {
                    RenameFolderXPopup.FoldNameListener.super.onCancel();
                }
            });
        }

        renameFolderPopup.setFoldId(id);
        new XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000")).isDestroyOnDismiss (true).asCustom(renameFolderPopup).show();
    }

    //生成长图并分享
    public final void sharePdfFiles(List<String> imagePaths) {
        // Stitches the images into one long image in the document temp dir. The file name is a
        // fixed prefix plus the current date. On success the single output path is shared; on
        // failure a retry toast is shown.
        StitchImagesTask exportTask = new StitchImagesTask(this,
                "全能扫描王CS-" + DateUtils.getYearDataFormat(System.currentTimeMillis()),
                FileStorage.getDocumentTempDir(), new ExportCallback() {
            @Override
            public void onStart() {
                showLoading("制作中");
            }

            @Override
            public void onFinished(boolean success, String outputPath) {
                dismissLoading();
                if (success) {
                    ArrayList<String> pdfPaths = new ArrayList<>();
                    pdfPaths.add(outputPath);
                    ConvertHelper.shareFiles(DocumentSelectActivity.this, pdfPaths);
                } else {
                    ToastUtils.showShort("制作异常，请重试");
                }
            }
        });
        exportTask.execute(imagePaths.toArray(new String[0]));
    }

    @GoToMember("order_from_word")
    public final void imageToWordShare(List<String> imagePath) {
        // Up to 10 images are converted at once. Example: 12 images instead open a popup that
        // lists every image, each initially unmarked, and converts only the paths the popup
        // returns.
        if (imagePath.size() <= 10) {
            convertImagesToPdf(imagePath);
            return;
        }

        ArrayList<ChangeToWordImageBean> array = new ArrayList<>();

        for (int i = 0; i < imagePath.size(); i++) {
            String path = imagePath.get(i);
            array.add(new ChangeToWordImageBean(path, false));
        }

        if (changeToWordPopup == null) {
            changeToWordPopup = new ChangeToWordXpopup(this);
        }
        changeToWordPopup.setMListener(imagePaths -> convertImagesToPdf(imagePaths));
        changeToWordPopup.setData(array);

        new XPopup.Builder(this).navigationBarColor(Color.parseColor(
                "#000000")).asCustom(changeToWordPopup).show();
    }

    /**
     * Builds a Word file from the images with ImageToWordConverter, showing the loading indicator
     * meanwhile. On success it shares wordPath with no type; on failure it shows the converter's
     * error text.
     */
    public final void convertImagesToPdf(List<String> imagePath) {
        ImageToWordConverter converter = new ImageToWordConverter(DocumentSelectActivity.this, imagePath);
        converter.setCallback(new ImageToWordConverter.ConvertCallback() {
            @Override
            public void onStart() {
                showLoading("制作中");
            }

            @Override
            public void onSuccess(String wordPath) {
                dismissLoading();
                ConvertHelper.shareFile(DocumentSelectActivity.this, wordPath, null);
            }

            @Override
            public void onFailed(String error) {
                dismissLoading();
                ToastUtils.showShort(error);
            }
        });
        converter.start();

    }

    @GoToMember("order_from_pdf")
    public final void sharePdf(List<String> imageList) {
        // The cast needs an ArrayList at runtime; the lists coming from loadImagesForWord are
        // built by RxJava toList or new ArrayList. PdfShareCallback handles loading and sharing
        // the result.
        new PdfExportTask(this, (ArrayList<String>) imageList, FileStorage.getDocumentTempDir(),
                "全能扫描王CS-" + DateUtils.getYearDataFormat(System.currentTimeMillis()),
                new PdfShareCallback(this)).execute(new String[0]);
    }

    /**
     * Lets PdfShareCallback, which holds only an activity reference, hide this activity's loading
     * indicator.
     */
    public static void dismissLoadingOf(DocumentSelectActivity activity) {
        activity.dismissLoading();
    }

    public static void showLoadingOf(DocumentSelectActivity activity, String text) {
        activity.showLoading(text);
    }

    /**
     * Receives the copied temp-dir paths, on the main thread when called from loadImagesForWord.
     */
    public interface ImageListCallback {
        void onImagesReady(List<String> imagePaths);
    }

    /**
     * Unlike loadImagesForWord, this counts selected folders too; here its size only chooses the
     * share formats.
     */
    public final ArrayList<String> getSelectedIds() {
        ArrayList<String> list = new ArrayList<>();
        for (RealmFoldBean fold : folds) {
            if (fold.isSelected()) {
                list.add(fold.getId());
            }
        }

        return list;
    }

    /**
     * Reads Realm synchronously on the calling thread and collects the original image path of
     * every page of each selected non-folder document, in list order and then page order. Example:
     * two documents of 3 and 2 pages give 5 paths. The copy stage then maps each path to a
     * temp-dir file named by FileHashUtils.getFileName.
     */
    public final void loadImagesForWord(ImageListCallback callback) {
        Realm realm = RealmHelper.getInstance().getRealm();
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < folds.size(); i++) {
            if (folds.get(i).isSelected() && !folds.get(i).isFolder()) {
                String id = folds.get(i).getId();
                RealmFoldBean data = realm.where(RealmFoldBean.class).equalTo("id", id).findFirst();
                List<RealmFileBean> items = realm.copyFromRealm(data.getImages());
                for (RealmFileBean item : items) {
                    String url = item.getOriginalImage();
                    images.add(url);
                }
            }
        }

        // The hash comparison and copy run on the io thread; only the result reaches the main thread.
        Observable.fromIterable(images).subscribeOn(Schedulers.io()).map(new Function<String,
                String>() {
            @Override
            public String apply(String s) throws Throwable {
                String namePath = FileHashUtils.getFileName(s);
                // The temp dir string is joined straight to the file name, so identical source
                // names map to the same temp file.
                String desPath = FileStorage.getDocumentTempDir() + namePath;

                // A missing or differing temp copy is replaced by a fresh copy. A failed copy
                // yields "" instead of a path, which keeps list positions aligned.
                if (!FileHashUtils.checkIsSame(FileHashUtils.getFileByPath(s),
                        FileHashUtils.getFileByPath(desPath))
                        && !FileHashUtils.copy(s, desPath)) {
                    return "";
                }

                return desPath;
            }
        }).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> list) throws Throwable {
                //存到本地的文件，需要分享的
                callback.onImagesReady(list);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                ToastUtils.showShort(throwable.toString());
                // Any error still calls the callback, with an empty list, after a toast with the
                // error text.
                callback.onImagesReady(new ArrayList<>());
            }
        });

    }

    /**
     * Deletion happens only after the user confirms in this dialog; cancelling keeps the default
     * behaviour.
     */
    public final void confirmDelete() {
        MessageXPopup popup = new MessageXPopup(this);
        popup.setContents("提示", "您确定要删除吗？", "取消", "确定");
        popup.setOnMessageClickListener(new MessageXPopup.MessageClickListener() {
            @Override
            public void onSubmit() {
                deleteSelectedFolders();
            }

            @Override
            public void onCancel() {
                MessageXPopup.MessageClickListener.super.onCancel();
            }
        });

        new XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000")).isDestroyOnDismiss (true).asCustom(popup).show();
    }

    /**
     * Runs one synchronous transaction for each selected non-folder document. Detached copies are
     * taken before deleteAllFromRealm, so their images can still be read to delete the files on
     * disk. The final queryFoldData redraws the list and finishes the screen when no document is
     * left.
     */
    public final void deleteSelectedFolders() {
        final Realm realm = RealmHelper.getInstance().getRealm();

        for (int i = 0; i < folds.size(); i++) {
            if (folds.get(i).isSelected() && !folds.get(i).isFolder()) {
                String id = folds.get(i).getId();
                final RealmResults<RealmFoldBean> results = realm.where(RealmFoldBean.class).equalTo("id", id).findAll();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        List<RealmFoldBean> list = realm.copyFromRealm(results);
                        //删除真实文件
                        TempFileUtils.deleteFoldListImages(list);
                        //删除实际文件夹
                        results.deleteAllFromRealm();
                    }
                });

            }


        }

        queryFoldData();
    }

    /**
     * 复制或移动选中的文件
     */
    public final void showCopyMoveDialog() {
        if (copyMovePopup == null) {
            copyMovePopup = new FoldCopyMoveXPopup(this);
            copyMovePopup.setListener(new FoldCopyMoveXPopup.SelectListener() {
                @Override
                public void onSelected(int type) {
                    // Builds the ids with a leading comma; a and b selected give ",a,b". Type 1
                    // means copy and any other type means move. This folder is passed as
                    // currentId, with isRoot set to true.
                    String originId = "";
                    for (RealmFoldBean item : folds) {
                        if (item.isSelected()) {
                            originId += "," + item.getId();
                        }
                    }

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isRoot", true);
                    bundle.putBoolean("isCopy", type == 1);
                    bundle.putString("originId", originId);
                    bundle.putString("currentId", foldId);
                    ARouterUtil.startActivity("/common/document/CopyMoveActivity", bundle);
                }
            });
        }

        new XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000")).isDestroyOnDismiss (true).asCustom(copyMovePopup).show();

    }

}
