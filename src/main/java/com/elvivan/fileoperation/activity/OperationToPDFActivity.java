/*
 * Lists folders whose folderType is 1 and turns a tapped folder's images into a PDF. At startup
 * the folders are loaded from Realm into foldList and handed to the adapter. A tap reads that
 * folder's image paths, asks for a name in a popup and runs PdfExportTask. On success it stores a
 * RealmWordBean record and moves on to the results screen. foldList is shared by the query, the
 * adapter and the click handler, so row positions must match its order.
 */
package com.elvivan.fileoperation.activity;

import app.route.ext.NavigationKt;

import taskhost.ExportCallback;

import com.hjq.bar.OnTitleBarListener;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.elvivan.fileoperation.adapter.DocumentPdfAdapter;
import com.elvivan.fileoperation.databinding.OpActivityToPdfBinding;
import com.elvivan.fileoperation.widget.dialog.CreatePdfNameXPopup;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.bean.RealmWordBean;
import com.luck.picture.lib.utils.DateUtils;

import app.settings.FileStorage;

import export.PdfExportTask;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;


import app.realm.store.RealmHelper;

import me.charity.core.base.activity.BaseBindingActivity;
import com.lxj.xpopup.XPopup;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 功能描述: 转换PDF
 */
@Route(path = "/operation/OperationToPDFActivity")
public class OperationToPDFActivity extends BaseBindingActivity<OpActivityToPdfBinding> {
    /**
     * Holds detached copies of the listed folders; queryFoldData replaces this reference, and item
     * clicks index it by adapter position.
     */
    public List<RealmFoldBean> foldList=new ArrayList<>();
    public DocumentPdfAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Makes the status bar transparent and pads the binding's title bar so it sits below it.
        ImmersionBar.with(this).statusBarColor(com.elvivan.module.common.R.color.transparent).titleBar(getBinding().titleBar).init();
        adapter = new DocumentPdfAdapter(this);
        //查询内容
        queryFoldData();
        // The query's success callback fills the adapter through setList, so the adapter object
        // must already exist when queryFoldData runs, as it does here.
        getBinding().rvContent.setAdapter(adapter);

        getBinding().titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                // The right button opens the search screen, which offers the same export flow over
                // folders matched by title.
                NavigationKt.navigateFromActivity(OperationToPDFActivity.this, "/operation/OperationToPDFSearchActivity", null, false);

            }
        });
        getBinding().consPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity("/operation/OperationFromSystemPdfActivity");
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                LogUtils.d(foldList.get(i));
                // Position i picks the folder straight from foldList, which relies on foldList
                // holding the same items in the same order as the adapter.
                ArrayList<String> list = collectImagePaths(foldList.get(i));
                showNamePopup(list);
            }
        });
    }
    /**
     * Created on first use and reused for later taps.
     */
    public CreatePdfNameXPopup namePopup;

    public final void showNamePopup(ArrayList<String> paths){
        if (namePopup==null){

            namePopup=new CreatePdfNameXPopup(this);

        }
        // The listener is set again on every call so the callback captures the paths of the folder
        // tapped this time rather than an earlier one; the entered text becomes the record title.
        namePopup.setOnMessageClickListener(new CreatePdfNameXPopup.CreateCallback() {
            @Override
            public void onCreated(String message) {
                LogUtils.d(message);
                exportPdf(paths,message);
            }
        });
        // Shows the popup without a dimmed background, and taps outside it do not dismiss it.
        new XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000")).isDestroyOnDismiss(true).dismissOnTouchOutside(Boolean.FALSE).hasShadowBg(Boolean.FALSE)
                .asCustom(namePopup).show();
    }
    @Override
    public boolean shouldShowTitleBar() {
        // Inverts whatever the base class answers rather than returning a constant.
        return !super.shouldShowTitleBar();
    }

    /**
     * 查询数据
     */
    public final void queryFoldData() {
        // Empties the current list before the transaction assigns a new one.
        foldList.clear();
        RealmHelper.executeTransaction(new RealmHelper.RealmTransaction() {
            @Override
            public void execute(Realm realm) {
                // Only folders with folderType equal to 1 are listed on this screen.
                RealmResults<RealmFoldBean> anyOrder = realm.where(RealmFoldBean.class)

                        .equalTo("folderType", 1)
                        .findAll();
                // copyFromRealm returns unmanaged objects, so the folders and their images can
                // still be read in click handlers after the transaction has closed.
                foldList = realm.copyFromRealm(anyOrder);
            }

        }, new RealmHelper.RealmSuccessCallback() {
            @Override
            public void onSuccess() {
                LogUtils.d(foldList.size());
                // Runs after the transaction commits, so the adapter only ever receives the fully
                // loaded list.
                adapter.setList(foldList );
            }


        });
    }

    /**
     * 收集图片数据
     */
    public final ArrayList<String> collectImagePaths(RealmFoldBean folderBean) {
        ArrayList<String> allImage = new ArrayList<>();
        // Keeps the folder's image order: a folder with three images gives three paths in that
        // order, and a folder with no images gives an empty list, which is still passed on to the
        // popup.
        for (RealmFileBean file : folderBean.getImages()) {
            allImage.add(file.getImage());
        }
        return allImage;
    }

    public final void exportPdf(ArrayList<String> paths,String title) {


        String documentDir = FileStorage.getDocumentDir();
        // The file name is a fixed prefix plus the formatted current time; the title typed into
        // the popup is not part of it and is only stored in the record.
        String documentName = "全能扫描王CS-" + DateUtils.getYearDataFormat(System.currentTimeMillis());
        PdfExportTask task = new PdfExportTask(this, paths, documentDir, documentName,
                new ExportCallback() {
                    @Override
                    public void onStart() {
                        // onStart and onFinished bracket the export with a loading dialog.
                        showLoading("导出中");
                    }

                    @Override
                    public void onFinished(boolean success, String pdfPath) {
                        hideLoading();
                        // On failure only the loading dialog is hidden; no record is written and
                        // the screen stays open.
                        if (success) {
                            saveWordRecord(pdfPath,title);
                        }
                    }
                });

        task.execute();
    }

    /**
     * 保存Pdf文档信息
     */
    public final void saveWordRecord(final String pdfPath,final String title ) {
        RealmHelper.executeTransaction(new RealmHelper.RealmTransaction() {
            @Override
            public void execute(Realm realm) {
                // Each export gets a new random UUID as its primary key, so exporting the same
                // folder twice gives two separate records.
                RealmWordBean wordBean = realm.createObject(RealmWordBean.class, UUID.randomUUID().toString());
                wordBean.setTitle(title);
                // Sets fileType to 2, the value both export screens use for these records.
                wordBean.setFileType(2);
                wordBean.setWordPath(pdfPath);
            }
        }, new RealmHelper.RealmSuccessCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showShort("导出pdf文件成功");
               // The results page opens only after the record has been committed.
               navigateWithFinish("/common/DocumentResultsActivity");
            }
        });
    }
}
