/*
 * Shows the root-level document list, meaning the records whose folderId is empty, and routes each
 * tap to a screen chosen by the record's folderType. loadFolds refills the shared folds list
 * inside a Realm transaction with detached copies: root folders come first, then root non-folders,
 * and each group is ordered by the current sortField and sortOrder. The success callback then
 * hands the list to the adapter. Item clicks index into that same list by position, so its order
 * must match what the adapter shows. The folder-operation, rename, create and sort popups are
 * built on first use and kept in fields, and each triggers loadFolds after a change, as do
 * onResume and pull-to-refresh.
 */
package com.elvivan.scan.document;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.Keep;

import aop.manager.Permissions;
import aspect.TraceAnnotation;

import app.fragment.BaseHiltFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dylanc.tracker.Tracker;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.module.common.adapter.DocumentAdapter;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.widget.dialog.CreateFolderXPopup;
import com.elvivan.module.common.widget.dialog.FoldOperationXPopup;
import com.elvivan.module.common.widget.dialog.FoldRangeXPopup;
import com.elvivan.module.common.widget.dialog.MessageXPopup;
import com.elvivan.module.common.widget.dialog.RenameFolderXPopup;
import com.elvivan.scan.R;
import com.elvivan.scan.databinding.FragmentDocumentBinding;



import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;



import app.common.util.NavigationUtil;

import app.realm.store.RealmHelper;

import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * Registered under a router path so other screens can look it up by that string rather than by
 * class.
 */
@Keep
@Route(path = "/app/document/DocumentFragment")
public class DocumentFragment extends BaseHiltFragment<FragmentDocumentBinding> {


    @Override
    public void onFirstResume() {
        bindClickListeners(
                getBinding().layerOutFile,
                getBinding().topSearch,
                getBinding().ivVip,
                getBinding().consChange,
                getBinding().ivCreateFile,
                getBinding().ivCreateFold,
                getBinding().ivOrder,
                getBinding().ivSelect
        );

        ImmersionBar.setTitleBarMarginTop(this, getBinding().ivCreateFile);
        ImmersionBar.setTitleBar(this, getBinding().fileBackTop);

        // Load-more is switched off because loadFolds fetches every root record in one go, which
        // is why onLoadMore below is empty.
        getBinding().smartRefreshLayout.setEnableLoadMore(false);

        // Pulling to refresh reloads the folder list
        getBinding().smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFolds();
                // finishRefresh is called as soon as loadFolds returns, not from its success
                // callback, so the spinner is not tied to when the adapter receives the new list.
                getBinding().smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        initRecyclerView();
    }

    private DocumentAdapter adapter;
    /**
     * Shared between loadFolds, which clears and refills it, and the click handlers, which read
     * items from it by adapter position.
     */
    private List<RealmFoldBean> folds = new ArrayList<>();

    private void initRecyclerView() {
        adapter = new DocumentAdapter(requireActivity());
        getBinding().rvFile.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().rvFile.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                com.blankj.utilcode.util.LogUtils.dTag("文件页面点击事件", "0000");
                // The position from the adapter is used directly as an index into folds, which
                // relies on the adapter having been given this list in this order by loadFolds.
                RealmFoldBean item = folds.get(position);

                // These ids come from the common module's R, since they belong to the item layout
                // that DocumentAdapter inflates, not to this fragment's layout.
                if (view.getId() == com.elvivan.module.common.R.id.cons_change) {
                    com.blankj.utilcode.util.LogUtils.dTag("文件页面点击事件", "1111");
                    NavigationUtil.navigateFragmentTo(DocumentFragment.this, "/common/DocumentResultsActivity");

                } else if (view.getId() == com.elvivan.module.common.R.id.view_check_fold) {
                    com.blankj.utilcode.util.LogUtils.dTag("文件页面点击事件", "2222");
                    // Passes the position rather than the item, so the popup is filled from folds
                    // at that index.
                    showFoldOperationPopup(position);

                } else if (view.getId() == com.elvivan.module.common.R.id.view_check) {
                    com.blankj.utilcode.util.LogUtils.dTag("文件页面点击事件", "3333");
                    Bundle bundle = new Bundle();
                    bundle.putString("currentId", item.getId());
                    bundle.putInt("position", position);
                    // An empty foldId passes the root level to the selection screen, matching the
                    // empty folderId used by loadFolds.
                    bundle.putString("foldId", "");
                    NavigationUtil.navigateFragmentWithBundle(DocumentFragment.this, "/common/document/ActivityDocumentSelect", bundle);

                } else {
                    // The folderType checks run before isFolder, so types 2, 3, 7 and 4 open their
                    // own screens whatever their isFolder flag is. Only the remaining records are
                    // split into documents, which open the detail screen, and folders, which open
                    // the inner list.
                    if (item.getFolderType() == 2) {
                        com.blankj.utilcode.util.LogUtils.dTag("文件页面点击事件", "4444");
                        //跳转快速成品结果
                        Bundle bundle = new Bundle();
                        bundle.putString("foldId", item.getId());
                        NavigationUtil.navigateFragmentWithBundle(DocumentFragment.this, "/autocount/CountResultActivity2", bundle);

                    } else if (item.getFolderType() == 3) {
                        com.blankj.utilcode.util.LogUtils.dTag("文件页面点击事件", "5555");
                        //跳转面积测量
                        Bundle bundle = new Bundle();
                        // Types 3 and 4 read the first image, so these records are expected to
                        // hold at least one image.
                        bundle.putString("origin_image", item.getImages().get(0).getOriginalImage());
                        bundle.putString("result_image", item.getImages().get(0).getImage());
                        bundle.putString("result", item.getImages().get(0).getContentStr());
                        NavigationUtil.navigateFragmentWithBundle(DocumentFragment.this, "/measure/AreaPhotoResultActivity", bundle);

                    } else if (item.getFolderType() == 7) {
                        com.blankj.utilcode.util.LogUtils.dTag("文件页面点击事件", "6666");
                        //跳转到文档结果页面
                        Bundle bundle = new Bundle();
                        bundle.putString("currentId", item.getId());
                        NavigationUtil.navigateFragmentWithBundle(DocumentFragment.this, "/common/document/DocumentDetailActivity", bundle);

                    } else if (item.getFolderType() == 4){
                        com.blankj.utilcode.util.LogUtils.dTag("文件页面点击事件", "7777");
                        //跳转到拍摄测量
                        Bundle bundle = new Bundle();
                        bundle.putString("imagePath", item.getImages().get(0).getOriginalImage());
                        // The stored content string is parsed as the height, so a type-4 record
                        // needs a numeric contentStr, such as "1.75", or parseDouble throws
                        // NumberFormatException.
                        bundle.putDouble("height", Double.parseDouble(item.getImages().get(0).getContentStr()));
                        bundle.putString("foldId", item.getId());
                        NavigationUtil.navigateFragmentWithBundle(DocumentFragment.this, "/measure/CameraMeasureResultActivity", bundle);

                    } else if (!item.isFolder()) {
                        com.blankj.utilcode.util.LogUtils.dTag("文件页面点击事件", "88888");
                        //跳转到文档结果页面
                        Bundle bundle = new Bundle();
                        bundle.putString("currentId", item.getId());
                        NavigationUtil.navigateFragmentWithBundle(DocumentFragment.this, "/common/document/DocumentDetailActivity", bundle);

                    }else{
                        com.blankj.utilcode.util.LogUtils.dTag("文件页面点击事件", "9999");
                        Bundle bundle = new Bundle();
                        bundle.putString("currentId", item.getId());
                        // The title passed on is a fixed location prefix followed by the folder's
                        // title, shown as the breadcrumb on the inner screen.
                        bundle.putString("title", "当前位置：所有文档/" + item.getTitle());
                        NavigationUtil.navigateFragmentWithBundle(DocumentFragment.this, "/common/document/DocumentInnerActivity", bundle);
                    }

                }
            }
        });
    }


    private FoldOperationXPopup foldOperationPopup;

    /**
     * The popup and its listener are built once and reused. Each call only refreshes the content
     * with the record at the position before showing it again.
     */
    private void showFoldOperationPopup(int position){
        if(foldOperationPopup == null){
            foldOperationPopup = new FoldOperationXPopup(requireContext());
            foldOperationPopup.setListener(new FoldOperationXPopup.OperationListener() {
                @Override
                public void onOperation(int type, String foldId) {
                    // Type 0 opens copy/move with isRoot set and both originId and currentId set
                    // to the chosen folder. Type 1 renames, and any other type value goes to the
                    // delete confirmation.
                    if (type == 0){

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isRoot", true);
                        bundle.putString("originId", foldId);
                        bundle.putString("currentId", foldId);
                        NavigationUtil.navigateFragmentWithBundle(DocumentFragment.this, "/common/document/CopyMoveActivity", bundle);

                    }else if (type == 1) {
                        showRenameFolderPopup(foldId);
                    }else{
                        confirmDeleteFold(foldId);
                    }
                }
            });
        }
        foldOperationPopup.setContentData(folds.get(position));
        new XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .asCustom(foldOperationPopup)
                .show();
    }

    /**
     * Deletion runs only from onSubmit, so dismissing the dialog or pressing its other button
     * leaves the data untouched.
     */
    private void confirmDeleteFold(String foldId) {
        MessageXPopup confirmDeletePopup = new MessageXPopup(requireContext());
        confirmDeletePopup.setContents("提示", "删除文件夹将同时删除文件夹内的所有文档。您确定要删除吗？", "取消", "确定");
        confirmDeletePopup.setOnMessageClickListener(new MessageXPopup.MessageClickListener() {
            @Override
            public void onSubmit() {
                deleteFold(foldId);
            }
        });

        new XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .asCustom(confirmDeletePopup)
                .show();
    }



    /**
     * Two separate queries keep folders ahead of documents whatever the sort is. For example, with
     * updateTime descending, a folder updated yesterday still appears above a document updated
     * today.
     */
    private void loadFolds() {
        // Clearing before the transaction stops repeated reloads, from resume, refresh, rename,
        // create or sort, from appending duplicates.
        folds.clear();

        RealmHelper.executeTransaction(
                new RealmHelper.RealmTransaction() {
                    @Override
                    public void execute(Realm realm) {

                        RealmResults<RealmFoldBean> results = realm.where(RealmFoldBean.class)
                                .equalTo("folderId", "")
                                .equalTo("isFolder", true)
                                .sort(sortField, sortOrder)
                                .findAll();

                        RealmResults<RealmFoldBean> results2 = realm.where(RealmFoldBean.class)
                                .equalTo("folderId", "")
                                .equalTo("isFolder", false)
                                .sort(sortField, sortOrder)
                                .findAll();

                        // copyFromRealm detaches the results, so the list can still be read by the
                        // adapter after the transaction's Realm instance is closed.
                        folds.addAll(realm.copyFromRealm(results));

                        folds.addAll(realm.copyFromRealm(results2));
                    }
                },
                new RealmHelper.RealmSuccessCallback() {
                    @Override
                    public void onSuccess() {
                        adapter.setList(folds);
                        // Only one of the list and the empty-state image is visible at a time,
                        // chosen by whether any root record was found.
                        getBinding().rvFile.setVisibility(folds.size() > 0 ? View.VISIBLE : View.GONE);
                        getBinding().ivEmpty.setVisibility(folds.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                }
        );
    }


    /**
     * Used by reloadAfterDelete as a method reference, so the reload can be posted to the UI
     * thread.
     */
    private void reloadFolds(){
        loadFolds();
    }


    private void deleteFold(String id) {

        RealmHelper.executeTransaction(
                realm -> {
                    RealmFoldBean fold = realm.where(RealmFoldBean.class)
                            .equalTo("id", id)
                            .findFirst();

                    // The record with the matching id and the entries inside it, down through its
                    // subfolders, are removed. The list reloads from the success callback after
                    // the transaction has run.
                    List<String> ids = new ArrayList<>();
                    ids.add(id);
                    // ids grows while it is being walked, and the bound is read on every pass, so
                    // the loop visits the whole subtree breadth-first. For example, with A holding
                    // folder B and document C, and B holding D, ids goes A, then A B C, then A B C
                    // D, and the loop ends after visiting D.
                    for (int i = 0; i < ids.size(); i++) {
                        RealmResults<RealmFoldBean> children = realm.where(RealmFoldBean.class)
                                .equalTo("folderId", ids.get(i))
                                .findAll();
                        for (RealmFoldBean child : children) {
                            ids.add(child.getId());
                        }
                        // Child ids are collected before deleteAllFromRealm, because a deleted
                        // Realm object can no longer be read.
                        children.deleteAllFromRealm();
                    }
                    // The chosen record is removed last, after all its descendants.
                    fold.deleteFromRealm();
                },
                () -> reloadAfterDelete()
        );
    }


    private RenameFolderXPopup renameFolderPopup;

    /**
     * The popup is reused across calls, so setFoldId must run before each show to point it at the
     * folder that was just chosen.
     */
    private void showRenameFolderPopup(String foldId) {
        if (renameFolderPopup == null) {
            renameFolderPopup = new RenameFolderXPopup(requireContext());
            renameFolderPopup.setOnMessageClickListener(new RenameFolderXPopup.FoldNameListener() {
                @Override
                public void onSubmit(String newName) {
                    // 重命名成功，刷新当前页面
                    loadFolds();
                }
            });
        }

        renameFolderPopup.setFoldId(foldId);

        new XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .asCustom(renameFolderPopup)
                .show();
    }


    private CreateFolderXPopup createFolderPopup;

    private void showCreateFolderPopup() {
        if (createFolderPopup == null) {
            createFolderPopup = new CreateFolderXPopup(requireContext());
            createFolderPopup.setOnMessageClickListener(new CreateFolderXPopup.FolderListener() {
                @Override
                public void onReset() {
                    loadFolds();
                }
            });
        }

        // Touching outside does not close the create dialog, so it closes only through its own
        // controls, and no shadow is drawn behind it.
        new XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .asCustom(createFolderPopup)
                .show();
    }



    private FoldRangeXPopup foldRangePopup;
    /**
     * These defaults, newest update first, apply to both loadFolds queries until the sort popup
     * changes them. They are plain fields, so they last only as long as this fragment instance.
     */
    private String sortField = "updateTime";
    private Sort sortOrder = Sort.DESCENDING;
    private void showSortPopup() {
        if (foldRangePopup == null) {
            foldRangePopup = new FoldRangeXPopup(requireContext());
            foldRangePopup.setListener(new FoldRangeXPopup.RangeListener() {
                @Override
                public void onSelected(int position) {
                    // Positions map as: 0 is createTime ascending, 1 is createTime descending, 2
                    // is updateTime ascending, 3 is updateTime descending, and any other value is
                    // title ascending.
                    if (position == 0) {
                        sortField = "createTime";
                        sortOrder = Sort.ASCENDING;
                    } else if (position == 1) {
                        sortField = "createTime";
                        sortOrder = Sort.DESCENDING;
                    } else if (position == 2) {
                        sortField = "updateTime";
                        sortOrder = Sort.ASCENDING;
                    } else if (position == 3) {
                        sortField = "updateTime";
                        sortOrder = Sort.DESCENDING;
                    } else {
                        sortField = "title";
                        sortOrder = Sort.ASCENDING;
                    }

                    // Reloading straight after the change makes the new order show at once.
                    loadFolds();
                }
            });
        }

        new XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .asCustom(foldRangePopup)
                .show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up records created, moved or deleted on the screens this
        // fragment opens.
        loadFolds();
    }

    @Override
    public void onResumeVisible(){
        // Sets dark status bar icons and pads the top bar below the status bar each time the page
        // becomes visible.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(getBinding().consTop)
                .init();

        HashMap<String, String> common_params = new HashMap<>();
        // The common parameters and the item parameters both use the page_name key, with different
        // values.
        common_params.put("page_name", "page_from");

        Tracker.setPageTrackNode(requireActivity(), common_params, item_params -> {
            item_params.put("page_name","document");
        });
    }

    @Override
    @TraceAnnotation
    public void onClick(@NonNull View view) {
        // Dispatches on the ids bound in onFirstResume. Here cons_change comes from this app's R,
        // unlike the adapter's item id of the same name.
        if(view.getId() == R.id.layer_outFile){
            NavigationUtil.navigateFragmentTo(DocumentFragment.this, "/common/DocumentOutFileActivity");
        }else if(view.getId() == R.id.cons_change){
            NavigationUtil.navigateFragmentTo(DocumentFragment.this, "/common/DocumentResultsActivity");
        }else if(view.getId() == R.id.iv_create_file){
            //创建文件 -> 相机页面
            gotoCamera();

        }else if(view.getId() == R.id.iv_create_fold){
            //创建文件夹
            showCreateFolderPopup();

        }else if(view.getId() == R.id.iv_order){
            //排序
            showSortPopup();

        }else if(view.getId() == R.id.iv_select){
            Bundle bundle = new Bundle();
            // Empty currentId and foldId open the selection screen at the root, with no item
            // chosen in advance.
            bundle.putString("currentId", "");
            bundle.putString("foldId", "");
            NavigationUtil.navigateFragmentWithBundle(DocumentFragment.this, "/common/document/ActivityDocumentSelect", bundle);
        }else if(view.getId() == R.id.iv_vip){
            NavigationUtil.navigateFragmentTo(DocumentFragment.this, "/common/mine/VipCenterActivity");
        }else if(view.getId() == R.id.top_search){
            NavigationUtil.navigateFragmentTo(DocumentFragment.this, "/common/document/DocumentSearchActivity");
        }
    }


    /**
     * The annotation lists the camera and storage permissions for this entry point. The method
     * body itself only navigates to the camera screen.
     */
    @Permissions({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void gotoCamera(){
        NavigationUtil.navigateFragmentTo(DocumentFragment.this, "/camera/CameraExActivity");
    }


    private void reloadAfterDelete() {
        // The reload is posted to the UI thread so that setList and the visibility changes run on
        // the main thread, whichever thread RealmHelper uses for its success callback.
        ThreadUtils.runOnUiThread(this::reloadFolds);
    }


}
