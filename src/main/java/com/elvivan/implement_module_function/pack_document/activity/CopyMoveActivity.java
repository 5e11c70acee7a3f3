/*
 * Lets the user pick a destination folder, then moves or copies into it the folders whose ids
 * arrive comma-separated in originId. Each screen lists the subfolders of currentId, or at the
 * root the top-level folders minus those being transferred. Tapping one opens another instance of
 * this screen one level deeper, with the path appended to the title. onCreate builds the views and
 * adapter, and every onResume reloads the list asynchronously from Realm into folders before
 * handing it to the adapter.
 */
package com.elvivan.implement_module_function.pack_document.activity;


import app.helper.ARouterUtil;

import javax.inject.Inject;

import app.db.realm.RealmTransactions;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.implement_module_function.pack_document.adapter.DocumentAdapter;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.databinding.ActivityCopyMoveBinding;
import com.elvivan.module.common.widget.dialog.CreateFolderXPopup;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.blankj.utilcode.util.ColorUtils;


import app.aspect.document.CopyMoveBaseActivity;

import com.lxj.xpopup.XPopup;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
@Route(path = "/common/document/CopyMoveActivity")
public class CopyMoveActivity extends CopyMoveBaseActivity<ActivityCopyMoveBinding> {

    /**
     * Folder shown on this screen; it becomes the destination when the action runs.
     */
    @Inject
    @Autowired(name = "currentId")
    public String currentId;
    /**
     * Comma-separated ids of the folders to transfer, passed unchanged to every deeper screen.
     */
    @Inject
    @Autowired(name = "originId")
    public String originId;
    /**
     * setupAdapter never puts this in the bundle, so every deeper screen keeps the default false
     * and lists the children of currentId.
     */
    @Inject
    @Autowired(name = "isRoot")
    public boolean isRoot = false;
    @Inject
    @Autowired(name = "isCopy")
    public boolean isCopy = false;
    /**
     * Slash-separated breadcrumb path; each deeper screen receives its parent's value plus "/" and
     * the tapped folder's title.
     */
    @Inject
    @Autowired(name = "title")
    public String currentTitle;


    public DocumentAdapter folderAdapter;

    public List<RealmFoldBean> folders = new ArrayList<>();

    public CreateFolderXPopup folderPopup;

    /**
     * Looks up the destination by currentId and transfers each id in one transaction; if no
     * destination is found, transferFolder returns early for every id and nothing changes.
     * Navigation goes through runOnUiThread so the activity starts on the main thread, whatever
     * thread runs the transaction.
     */
    public final void commitMove() {
        RealmTransactions.executeTransaction(new RealmTransactions.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmFoldBean newFolder = realm.where(RealmFoldBean.class).equalTo("id", currentId).findFirst();

                // Example: "a,b" yields two transfers; the empty piece from "a,,b" is skipped by
                // transferFolder's isEmpty check.
                String[] split = originId.split(",");
                for (String s : split) {
                    transferFolder(newFolder, s, realm);
                }

                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ARouterUtil.startActivity("/app/entrance/MainActivity");
                    }
                });

            }
        });
    }

    public final void setupAdapter() {
        // Must exist before loadFolders' success callback sets its data; onCreate creates it
        // through initViews before onResume starts the first load.
        folderAdapter = new DocumentAdapter(this);
        folderAdapter.setSelectMode(1);
        getBinding().rvContent.setAdapter(folderAdapter);
        folderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                LogUtils.d(position);
                Bundle bundle = new Bundle();
                bundle.putString("currentId", folders.get(position).getId());
                bundle.putString("originId", originId);
                bundle.putBoolean("isCopy", isCopy);
                // Example: "当前位置：所有文档" plus a tapped folder "Work" gives "当前位置：所有文档/Work".
                bundle.putString("title", currentTitle + "/" + folders.get(position).getTitle());
                ARouterUtil.startActivity("/common/document/CopyMoveActivity", bundle);
            }
        });
    }

    /**
     * Moving re-parents the existing record by setting its folderId to currentId. Copying creates
     * a new record under a random UUID key with the same type, title, images and cover, and leaves
     * the source in place. parentFolder serves only as an existence check. Child folders are not
     * visited.
     */
    public final void transferFolder(RealmFoldBean parentFolder, String folderId, Realm realm) {
        if (TextUtils.isEmpty(folderId)) {
            return;
        }
        RealmFoldBean realmFold = null;
        if (parentFolder == null) {
            return;
        }
        realmFold = realm.where(RealmFoldBean.class).equalTo("id", folderId).findFirst();
        if (!isCopy) {
            realmFold.setFolderId(this.currentId);
        } else {
            RealmFoldBean copiedFold = realm.createObject(RealmFoldBean.class, UUID.randomUUID().toString());
            copiedFold.setFolderType(realmFold.getFolderType());
            copiedFold.setTitle(realmFold.getTitle());
            copiedFold.setFolderId(this.currentId);
            copiedFold.setImages(realmFold.getImages());
            copiedFold.setCoverImage(realmFold.getCoverImage());
        }

    }

    public final void updateTitle() {
        // The default label is stored back into currentTitle, so deeper screens build their
        // breadcrumbs on it.
        if (TextUtils.isEmpty(currentTitle)) {
            currentTitle = "当前位置：所有文档";
            getBinding().tvLocation.setText(currentTitle);
        } else {
            //set title
            int index = currentTitle.lastIndexOf("/");
            // Example: "A/B/C" gives "A/B" in the lighter grey and "/C", slash included, in the
            // darker colour, which highlights the current folder.
            String before = currentTitle.substring(0, index);
            String last = currentTitle.substring(index, currentTitle.length());
            SpanUtils.with(getBinding().tvLocation).append(before).setForegroundColor(ColorUtils.getColor(R.color.c_999999)).append(last).setForegroundColor(ColorUtils.getColor(R.color.c_333333)).create();
        }

    }

    public final void loadFolders() {
        // A fresh list is assigned before the async work starts, so a reload never appends to the
        // previous load's entries.
        folders = new ArrayList<>();
        RealmTransactions.executeAsync(new RealmTransactions.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmFoldBean realmFold = null;
                if (isRoot) {
                    // At the root, every folder being moved or copied is hidden, so none can be
                    // picked as its own destination.
                    RealmQuery<RealmFoldBean> query = realm.where(RealmFoldBean.class).equalTo("folderId", "").equalTo("isFolder", true);
                    for (String id : originId.split(",")) {
                        query = query.notEqualTo("id", id);
                    }
                    RealmResults<RealmFoldBean> all = query.findAll();
                    // Here the list is replaced; below the root, results are appended to the
                    // new empty list.
                    folders = realm.copyFromRealm(all);
                } else {
                    realmFold = realm.where(RealmFoldBean.class).equalTo("id", currentId).findFirst();
                    // copyFromRealm detaches the record and the results, so they can still be read
                    // on the UI thread after the transaction ends.
                    realmFold = realm.copyFromRealm(realmFold);
                    RealmResults<RealmFoldBean> all = realm.where(RealmFoldBean.class).equalTo("folderId", currentId).equalTo("isFolder", true).findAll();
                    folders.addAll(realm.copyFromRealm(all));

                    RealmFoldBean finalRealmFold = realmFold;
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getBinding().rvContent.setVisibility(folders.size() == 0 ? View.GONE : View.VISIBLE);
                            getBinding().tvTitle.setText(finalRealmFold.getTitle());
                        }
                    });
                }

            }
        }, new RealmTransactions.SuccessCallback() {
            @Override
            public void onSuccess() {
                // Runs after the transaction finishes, so the folders field by then holds the list
                // that was filled or replaced.
                folderAdapter.setNewData(folders);
            }
        });

    }

    public final void initViews() {
        ImmersionBar.with(CopyMoveActivity.this).statusBarColor(R.color.transparent).statusBarDarkFont(true).navigationBarColor(R.color.black).titleBar(getBinding().consTop).init();
        setClickListeners(getBinding().ivBack, getBinding().tvNewFold, getBinding().tvMoveCopy);
        if (isRoot) {
            getBinding().tvTitle.setText("所有文档");
        }
        // The selected look marks the button as usable; at the root it stays unselected, matching
        // onClick, which ignores it there.
        getBinding().tvMoveCopy.setSelected(!isRoot);
        setupAdapter();


        updateTitle();
        getBinding().tvMoveCopy.setText(isCopy ? "复制" : "移动");
    }

    public final void showCreateFolderPopup() {
        // Built once and reused; onReset reloads the list so a newly created folder appears.
        if (folderPopup == null) {
            folderPopup = new CreateFolderXPopup(this);
            folderPopup.setOnMessageClickListener(new CreateFolderXPopup.FolderListener() {
                @Override
                public void onReset() {
                    loadFolders();
                }

                @Override
                public void onCancel() {
                    CreateFolderXPopup.FolderListener.super.onCancel();
                }
            });
            if (!isRoot) {
                folderPopup.setFoldId(currentId);
            }
        }

        new XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000")).dismissOnTouchOutside(true).hasShadowBg(false).hasStatusBarShadow(false).asCustom(folderPopup).show();
    }

    @Override
    public boolean shouldShowTitleBar() {
        // Inverts the base class's title-bar setting: this screen draws its own header.
        return !super.shouldShowTitleBar();
    }

    @Override
    public void onClick(@NonNull View view) {
        super.onClick(view);
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_new_fold) {
            showCreateFolderPopup();
        } else if (view.getId() == R.id.tv_move_copy) {
            // The root screen offers no destination, so only deeper screens commit.
            if (isRoot) {
                return;
            }
            commitMove();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list when the user comes back from a deeper
        // screen.
        loadFolders();
    }

}
