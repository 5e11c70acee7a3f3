/*
 * Lets the user order a chosen set of folders and then merge their images into one target folder.
 * onCreate turns the comma-separated selectIds into detached copies in selectedFolders, and the
 * same list backs the adapter and the drag helper, so dragging sets the merge order. The merge
 * button opens a popup, and the value it returns is the target id for mergeIntoFolder, which runs
 * mergeInRealm in an async transaction and then ends with RESULT_OK. mergeInRealm gives each
 * source image a new id and a rising update time, adds the images to the target, copies a cover
 * image, and deletes the sources when position is 1.
 */
package com.elvivan.implement_module_function.pack_document.activity;


import com.hjq.bar.OnTitleBarListener;


import app.db.realm.RealmTransactions;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.bar.TitleBar;
import com.elvivan.implement_module_function.pack_document.adapter.FoldMergeRangeAdapter;
import com.elvivan.implement_module_function.pack_document.adapter.MyItemTouchHelper;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.databinding.ActivityFoldMergeRangeBinding;
import com.elvivan.module.common.widget.dialog.CreateFileFolderXPopup;


import app.aspect.document.FoldMergeRangeBaseActivity;

import com.lxj.xpopup.XPopup;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import me.charity.core.frame.decoration.SpacesItemDecoration;
import dagger.hilt.android.AndroidEntryPoint;
import androidx.annotation.Keep;

/**
 * 文件夹合并界面
 */
@AndroidEntryPoint
@Route(path = "/common/document/FoldMergeRangeActivity")
public class FoldMergeRangeActivity extends FoldMergeRangeBaseActivity<ActivityFoldMergeRangeBinding> {

    /**
     * Comma-separated fold ids to merge.
     */
    @Keep
    @Autowired(name = "selectIds")
    public String selectIds = "";

    /**
     * Value 1 makes the merge delete the source folders and their images; any other value keeps
     * them.
     */
    @Keep
    @Autowired(name = "position")
    public int position;

    /**
     * Passed to the popup each time it is shown.
     */
    @Keep
    @Autowired(name = "parentId")
    public String parentId;

    public FoldMergeRangeAdapter foldMergeAdapter;
    public CreateFileFolderXPopup createPopup;

    /**
     * Shared by the adapter and the drag helper, so its order after dragging is the order the
     * merge uses.
     */
    public ArrayList<RealmFoldBean> selectedFolders = new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().setLeftTitle("取消");
        getTitleBar().setLeftIcon(null);
        getTitleBar().setTitle("合并排序");
        getTitleBar().setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                FoldMergeRangeActivity.this.finish();
            }
        });
        getBinding().tvMerge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCreatePopup();
            }
        });
        // 初始化数据
        String[] split = selectIds.split(",");
        // Each id is looked up alone; an id with no match adds nothing, and a repeated id adds its
        // folder twice.
        selectedFolders.clear();
        for (String id : split) {
            addFoldById(id);
        }
        setupRecyclerView();
    }

    public final void showCreatePopup() {
        // The popup is built once and reused.
        if (createPopup == null) {
            createPopup = new CreateFileFolderXPopup(this);
            createPopup.setOnMessageClickListener(new CreateFileFolderXPopup.FolderListener() {
                @Override
                public void onFolderCreated(String folderName) {
                    LogUtils.d(folderName);
                    // 合并到该文件夹
                    mergeIntoFolder(folderName);
                }

                @Override
                public void onCancel() {
                    CreateFileFolderXPopup.FolderListener.super.onCancel();
                }
            });
        }
        createPopup.setFoldId(parentId);
        new XPopup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000"))
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(createPopup)
                .show();
    }

    public final void mergeIntoFolder(String id) {
        RealmTransactions.executeAsync(new RealmTransactions.Transaction() {
            @Override
            public void execute(Realm realm) {
                mergeInRealm(id, realm);
            }
        }, new RealmTransactions.SuccessCallback() {
            @Override
            public void onSuccess() {
                // The caller learns of the merge through RESULT_OK; this runs only if the
                // transaction succeeded.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    public final void mergeInRealm(String id, Realm realm) {
        // 将选中的文件夹按顺序合并到目标文件夹
        // 1. 收集所有选中文件夹中的图片，并更新它们的ID和更新时间
        ArrayList<RealmFileBean> selectedFilesAll = new ArrayList<>();
        // Reverses the shared list in place, so the folder shown first gets the latest times and
        // ends up at the top of a newest-first sort. Shown as A, B, C with C holding 2 images and
        // B and A one each, times run C t+20, t+40, B t+60, A t+80.
        Collections.reverse(selectedFolders);
        
        long currentTime = System.currentTimeMillis();
        for (RealmFoldBean folder : selectedFolders) {
            // 获取原文件夹中的图片
            RealmList<RealmFileBean> images = folder.getImages();
            for (RealmFileBean file : images) {
                // 为每张图片生成新的ID和更新时间
                file.setId(UUID.randomUUID().toString());
                currentTime += 20L; // 每张图片的更新时间依次加 20 毫秒
                file.setUpdateTime(currentTime);
                // 保存更新后的图片
                realm.insertOrUpdate(file);
                selectedFilesAll.add(file);
            }
        }
        // 2. 将所有图片添加到目标文件夹
        RealmFoldBean foldBean = realm.where(RealmFoldBean.class).equalTo("id", id).findFirst();
        for (RealmFileBean file : selectedFilesAll) {
            // 查询最新保存的文件
            RealmFileBean realmFileBean = realm.where(RealmFileBean.class).equalTo("id", file.getId()).findFirst();
            // 添加到目标文件夹
            foldBean.getImages().add(realm.copyFromRealm(realmFileBean));
        }
        // 3. 更新目标文件夹的封面图
        String id1 = selectedFolders.get(selectedFolders.size() - 1).getId();
        RealmFoldBean mergedFolder = realm.where(RealmFoldBean.class)
                .equalTo("id", id1).findFirst();
        RealmList<RealmFileBean> mergedImages = mergedFolder.getImages();
        
        if (!mergedImages.isEmpty()) {
            // Takes the image of the newest stored image of that folder; a folder with no images
            // leaves the target's cover unchanged.
            String coverImage = mergedImages.sort("updateTime", Sort.DESCENDING).get(0).getImage();
            foldBean.setCoverImage(coverImage);
        }
        // 4. 如果需要删除原文件夹
        if (position == 1) {
            for (RealmFoldBean folder : selectedFolders) {
                RealmFoldBean realmFoldBeans = realm.where(RealmFoldBean.class).equalTo("id", folder.getId()).findFirst();
                realmFoldBeans.getImages().deleteAllFromRealm();
                realmFoldBeans.deleteFromRealm();
            }
        }

    }

    public final void setupRecyclerView() {
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(this, LinearLayoutManager.VERTICAL);
        spacesItemDecoration.configureSpacing(com.elvivan.module.common.R.color.c_fafafa, me.charity.core.R.dimen.dp_6);
        getBinding().rvContent.addItemDecoration(spacesItemDecoration);
        getBinding().rvContent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        foldMergeAdapter = new FoldMergeRangeAdapter(this);
        getBinding().rvContent.setAdapter(foldMergeAdapter);
        foldMergeAdapter.setList(selectedFolders);
        
        // The helper gets the same list object, so moving a row reorders selectedFolders directly.
        MyItemTouchHelper myItemTouchHelper = new MyItemTouchHelper<>(selectedFolders, foldMergeAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(myItemTouchHelper);
        itemTouchHelper.attachToRecyclerView(getBinding().rvContent);
    }

    public final void addFoldById(String id) {
        // Reads on the calling thread rather than in a transaction; copyFromRealm detaches the
        // results so mergeInRealm can change ids on them.
        Realm realm = RealmTransactions.getInstance().getRealm();
        List<RealmFoldBean> advertisementBeans = realm.copyFromRealm(realm.where(RealmFoldBean.class).equalTo("id", id).findAll());
        this.selectedFolders.addAll(advertisementBeans);
    }

}
