/*
 * Screen listing the contents of one document folder, identified by currentId, with subfolders
 * shown ahead of files in the chosen sort order. onResume and every sort, create, rename and
 * delete callback call loadFolds, which queries Realm asynchronously, refills the shared folds
 * list on the UI thread and then hands it to the adapter. Item clicks are routed by child view id
 * to an operations popup (copy/move, rename, delete), a selection screen, a file detail screen, or
 * a nested instance of this same screen with the path title extended. Each popup is built lazily
 * once and reused on later shows.
 */
package com.elvivan.implement_module_function.pack_document.activity;


import app.helper.ARouterUtil;


import app.db.realm.RealmTransactions;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.implement_module_function.pack_document.adapter.DocumentAdapter;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.databinding.ActivityDocumentInnerBinding;
import com.elvivan.module.common.widget.dialog.CreateFolderXPopup;
import com.elvivan.module.common.widget.dialog.FoldOperationXPopup;
import com.elvivan.module.common.widget.dialog.FoldRangeXPopup;
import com.elvivan.module.common.widget.dialog.RenameFolderXPopup;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.TimeUtils;



import app.aspect.document.DocumentInnerBaseActivity;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import com.lxj.xpopup.XPopup;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import dagger.hilt.android.AndroidEntryPoint;
import androidx.annotation.Keep;

@AndroidEntryPoint
@Route(path = "/common/document/DocumentInnerActivity")
public class DocumentInnerActivity extends DocumentInnerBaseActivity<ActivityDocumentInnerBinding> {

    /**
     * Id of the folder being shown; loadFolds matches it as the header row's id and as the
     * folderId of children, and it is passed on to the screens opened from here.
     */
    @Keep
    @Autowired(name = "currentId")
    String currentId;

    /**
     * Slash-separated path of folder titles; setupTitle expects at least one '/', and opening a
     * subfolder appends "/" plus that subfolder's title.
     */
    @Keep
    @Autowired(name = "title")
    String currentTitle;

    /**
     * List handed to the adapter in loadFolds; click positions index into it, so it must keep the
     * adapter's order: folders first, then files.
     */
    private List<RealmFoldBean> folds = new ArrayList<>();

    private DocumentAdapter adapter;

    private FoldRangeXPopup rangePopup;

    private RenameFolderXPopup renameFolderPopup;

    private CreateFolderXPopup createFolderPopup;

    private FoldOperationXPopup operationPopup;

    //当前排序类型
    private String orderField = "updateTime";

    /**
     * Together with orderField this drives both Realm sorts; the defaults show the most recently
     * updated entries first.
     */
    private Sort sortOrder = Sort.DESCENDING;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();
    }

    // 取父类默认值的反值
    @Override
    public boolean shouldShowTitleBar() {
        return !super.shouldShowTitleBar();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume, not only at creation, refreshes the list each time the screen
        // returns to the foreground.
        loadFolds();
    }

    private void setupViews() {
        // 沉浸式状态栏设置
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .titleBar(getBinding().consTop)
                .init();

        // Clicks on these views reach onClick below, which dispatches on the view id.
        setClickListeners(
                getBinding().ivBack,
                getBinding().ivCreateFile,
                getBinding().ivCreateFold,
                getBinding().ivOrder,
                getBinding().ivSelect
        );

        setupAdapter();

        setupTitle();
    }

    private void setupTitle() {
        int start = 0;
        // Example: "All/Work/Notes" gives end 8, so "All/Work" is drawn gray and "/Notes" darker;
        // the last slash stays with the final segment.
        int end = currentTitle.lastIndexOf("/");

        String startContent = currentTitle.substring(start, end);
        String endContent = currentTitle.substring(end, currentTitle.length());

        // 标题路径分两段着色
        SpanUtils.with(getBinding().tvAll)
                .append(startContent).setForegroundColor(ColorUtils.getColor(R.color.c_999999))
                .append(endContent).setForegroundColor(ColorUtils.getColor(R.color.c_333333))
                .create();
    }

    private void setupAdapter() {
        adapter = new DocumentAdapter(this);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The child view id picks the action; any id other than the two checked here opens
                // the item.
                if (view.getId() == R.id.view_check_fold) {
                    showFoldOperation(position);
                } else if (view.getId() == R.id.view_check) {

                    // The selection screen gets the clicked item as currentId and this folder as
                    // foldId.
                    RealmFoldBean fold = folds.get(position);

                    Bundle bundle = new Bundle();
                    bundle.putString("currentId", fold.getId());
                    bundle.putString("foldId", currentId);
                    ARouterUtil.startActivity("/common/document/ActivityDocumentSelect", bundle);
                } else {

                    RealmFoldBean fold = folds.get(position);

                    // Files open the detail screen; folders push another instance of this activity
                    // one level deeper.
                    if (!fold.isFolder()) {

                        Bundle bundle = new Bundle();
                        bundle.putString("currentId", fold.getId());
                        ARouterUtil.startActivity("/common/document/DocumentDetailActivity", bundle);

                    } else {

                        Bundle bundle = new Bundle();
                        bundle.putString("currentId", fold.getId());
                        // Appending keeps the whole path, e.g. title "All" and folder "Work" give
                        // "All/Work", which the next screen's setupTitle splits and colors.
                        bundle.putString("title", currentTitle + "/" + fold.getTitle());

                        ARouterUtil.startActivity("/common/document/DocumentInnerActivity", bundle);
                    }
                }
            }
        });

        getBinding().rvContent.setAdapter(adapter);
    }

    private void loadFolds() {
        // The transaction builds a new list, and the shared list is swapped on the main thread.
        // The adapter receives it only in onSuccess.
        RealmTransactions.executeAsync(new RealmTransactions.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {

                // Header row for this folder, copied to an unmanaged object so its title can be
                // read later on the UI thread.
                final RealmFoldBean foldBean = realm.copyFromRealm(realm.where(RealmFoldBean.class).equalTo("id", currentId).findFirst());

                // Folders and files are queried separately with the same sort, so folders always
                // precede files whatever orderField is; children are the rows whose folderId
                // equals currentId.
                final RealmResults<RealmFoldBean> foldResults = realm.where(RealmFoldBean.class).equalTo("folderId", currentId).equalTo("isFolder", true)
                        .sort(orderField, sortOrder)
                        .findAll();
                final RealmResults<RealmFoldBean> fileResults = realm.where(RealmFoldBean.class).equalTo("folderId", currentId).equalTo("isFolder", false)
                        .sort(orderField, sortOrder)
                        .findAll();

                // Unmanaged copies are collected because the list is read on the UI thread, away
                // from this Realm instance.
                final List<RealmFoldBean> loaded = new ArrayList<>();
                loaded.addAll(realm.copyFromRealm(foldResults));
                loaded.addAll(realm.copyFromRealm(fileResults));

                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Refilling in place keeps the same list object the adapter received from
                        // an earlier setList.
                        folds.clear();
                        folds.addAll(loaded);
                        // An empty folder hides the list view entirely.
                        getBinding().rvContent.setVisibility(folds.size() == 0 ? View.GONE : View.VISIBLE);
                        getBinding().tvTitle.setText(foldBean.getTitle());
                    }
                });

            }
        }, new RealmTransactions.SuccessCallback() {
            @Override
            public void onSuccess() {
                adapter.setList(folds);
            }
        });
    }

    private void showSortPopup() {
        // The popup and its listener are built once; the listener writes this activity's sort
        // fields.
        if (rangePopup == null) {
            rangePopup = new FoldRangeXPopup(this);
            rangePopup.setListener(new FoldRangeXPopup.RangeListener() {
                @Override
                public void onSelected(int type) {
                    // Types 0 to 3 choose createTime or updateTime, ascending then descending; any
                    // other value sorts by title ascending. Type 3 restores the default order.
                    if (type == 0) {
                        orderField = "createTime";
                        sortOrder = Sort.ASCENDING;
                    } else if (type == 1) {
                        orderField = "createTime";
                        sortOrder = Sort.DESCENDING;
                    } else if (type == 2) {
                        orderField = "updateTime";
                        sortOrder = Sort.ASCENDING;
                    } else if (type == 3) {
                        orderField = "updateTime";
                        sortOrder = Sort.DESCENDING;
                    } else {
                        orderField = "title";
                        sortOrder = Sort.ASCENDING;
                    }

                    // Reload so both queries use the new orderField and sortOrder.
                    loadFolds();
                }
            });
        }

        new XPopup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000"))
                .isDestroyOnDismiss(true)
                .asCustom(rangePopup)
                .show();
    }

    /**
     * Synchronously creates a non-folder entry under currentId with a random UUID key and a
     * generated title, attaches a new image record to its image list, then requests a reload.
     */
    public final void selectImage() {
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                final RealmFoldBean foldBean = realm.createObject(RealmFoldBean.class, UUID.randomUUID().toString());
                foldBean.setTitle("文件夹---" + TimeUtils.date2String(new Date()));
                foldBean.setFolder(false);
                foldBean.setFolderId(currentId);
                foldBean.setCoverImage("/storage/emulated/0/DCIM/Screenshots/Screenshot_2022-08-30-15-08-40-67.jpg");


                RealmFileBean fileBean = new RealmFileBean();
                fileBean.setId(UUID.randomUUID().toString());
                fileBean.setTitle("图片---" + TimeUtils.date2String(new Date()));
                fileBean.setOriginalImage("/storage/emulated/0/DCIM/Screenshots/Screenshot_2022-08-30-15-08-40-67.jpg");

                foldBean.setImages(new RealmList<>());

                foldBean.getImages().add(fileBean);
                foldBean.getImages().add(fileBean);

                loadFolds();
            }
        });
    }

    private void showCreateFolderPopup() {
        if (createFolderPopup == null) {

            createFolderPopup = new CreateFolderXPopup(this);
            createFolderPopup.setOnMessageClickListener(new CreateFolderXPopup.FolderListener() {
                @Override
                public void onReset() {
                    loadFolds();
                }
            });

            // The parent id is set only when the popup is first built; currentId is not reassigned
            // within this activity, so the reused popup keeps the right parent.
            createFolderPopup.setFoldId(currentId);
        }

        // Back presses and outside touches are turned off, so the dialog closes through its own
        // controls.
        new XPopup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000"))
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(createFolderPopup)
                .show();
    }

    @Override
    public void onClick(@NonNull View view) {
        super.onClick(view);

        if (view.getId() == R.id.iv_back) {

            finish();

        } else if (view.getId() == R.id.iv_create_file) {

            // The camera screen receives this folder's id as currentId.
            Bundle bundle = new Bundle();
            bundle.putString("currentId", currentId);

            ARouterUtil.startActivity("/camera/CameraExActivity", bundle);

        } else if (view.getId() == R.id.iv_create_fold) {

            showCreateFolderPopup();

        } else if (view.getId() == R.id.iv_order) {
            showSortPopup();
        } else if (view.getId() == R.id.iv_select) {

            Bundle bundle = new Bundle();
            // Unlike the per-item select action, only foldId is passed here, with no currentId.
            bundle.putString("foldId", currentId);

            ARouterUtil.startActivity("/common/document/ActivityDocumentSelect", bundle);
        }
    }

    private void showFoldOperation(int position) {
        if (operationPopup == null) {
            operationPopup = new FoldOperationXPopup(this);
            operationPopup.setListener(new FoldOperationXPopup.OperationListener() {
                @Override
                public void onOperation(int type, String foldId) {
                    // Type 0 opens copy/move with the chosen item as both origin and starting
                    // folder, type 1 renames it, and every other type deletes it.
                    if (type == 0) {

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isRoot", true);
                        bundle.putString("originId", foldId);
                        bundle.putString("currentId", foldId);

                        ARouterUtil.startActivity("/common/document/CopyMoveActivity", bundle);

                    } else if (type == 1) {
                        showRenameFolder(foldId);
                    } else {
                        deleteFold(foldId);
                    }
                }
            });
        }

        // Content is set on every show because the one popup instance serves whichever row was
        // tapped.
        operationPopup.setContentData(folds.get(position));

        new XPopup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000"))
                .isDestroyOnDismiss(true)
                .asCustom(operationPopup)
                .show();
    }

    private void showRenameFolder(String id) {

        if (renameFolderPopup == null) {
            renameFolderPopup = new RenameFolderXPopup(this);
            renameFolderPopup.setOnMessageClickListener(new RenameFolderXPopup.FoldNameListener() {
                @Override
                public void onSubmit(String title) {
                    loadFolds();
                }
            });
        }

        // The target id is reset before each show because the popup is shared across rows;
        // onSubmit ignores the new title and reloads from Realm instead.
        renameFolderPopup.setFoldId(id);

        new XPopup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000"))
                .isDestroyOnDismiss(true)
                .asCustom(renameFolderPopup)
                .show();
    }


    private void deleteFold(String id) {
        // The row is looked up by id and deleted inside an async transaction; postReload is passed
        // as the success callback.
        RealmTransactions.executeAsync(realm -> {
            RealmFoldBean fold = realm
                    .where(RealmFoldBean.class)
                    .equalTo("id", id)
                    .findFirst();

            fold.deleteFromRealm();
        }, this::postReload);
    }

    private void postReload() {
        // Starts the reload on the UI thread, the same thread onResume and the popup callbacks use
        // to call loadFolds.
        ThreadUtils.runOnUiThread(() -> loadFolds());
    }
}
