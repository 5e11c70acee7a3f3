/*
 * Searches folders by title as the user types and exports a tapped folder's images to a PDF.
 * Startup, every text change and a tap on the search button each rerun a Realm query that replaces
 * foldList and refreshes the adapter. A tap on a row collects that folder's image paths, asks for
 * a name and runs PdfExportTask. On success it stores a RealmWordBean record before opening the
 * results screen. Row positions index foldList directly, so the list and the adapter must stay in
 * the same order.
 */
package com.elvivan.fileoperation.activity;

import app.route.ext.NavigationKt;

import taskhost.ExportCallback;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.fileoperation.adapter.DocumentPdfAdapter;
import com.elvivan.fileoperation.databinding.OpActivityTopdfSearchBinding;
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
 * 功能描述: 转换PDF-搜索
 */
@Route(path = "/operation/OperationToPDFSearchActivity")
public class OperationToPDFSearchActivity extends BaseBindingActivity<OpActivityTopdfSearchBinding> {

    /**
     * Replaced on each query with detached copies of the matched folders.
     */
    public List<RealmFoldBean> foldList=new ArrayList<>();
    public DocumentPdfAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pads consTop, this layout's header, below the transparent status bar.
        ImmersionBar.with(this).statusBarColor(com.elvivan.module.common.R.color.transparent).titleBar(getBinding().consTop).init();
        adapter = new DocumentPdfAdapter(this);
        //查询内容
        queryFoldData();
        // The query's success callback fills the adapter through setList, so the adapter object
        // must exist before queryFoldData runs, as it does here.
        getBinding().rvContent.setAdapter(adapter);

        // Routes taps on the back and search views to onClick below.
        setClickListeners( getBinding().ivBack,getBinding().tvSearch);

        // Opens the keyboard on the search field as soon as the screen is created.
        KeyboardUtils.showSoftInput(getBinding().etSearch);


        getBinding().etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Requeries on every edit, so results follow the text without pressing search;
                // each keystroke starts a new transaction.
                queryFoldData();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                LogUtils.d(foldList.get(i));
                // Position i picks the folder straight from foldList, which must match the
                // adapter's order for the right folder to be exported.
                ArrayList<String> list = collectImagePaths(foldList.get(i));
                showNamePopup(list);
            }
        });
    }
    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        // Dispatches by view id after the base class has handled the click.
        if (v.getId() == com.elvivan.fileoperation.R.id.iv_back) {
            finish();
        } else if (v.getId() == com.elvivan.fileoperation.R.id.tv_search) {
            // Runs the same query that typing triggers, using the current field text.
            queryFoldData();
        }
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
                // Matches folders whose title contains the trimmed field text, which is
                // case-sensitive by Realm's default; typing " work " searches for "work". Unlike
                // the main screen there is no folderType filter, so folders of any type can
                // appear.
                RealmResults<RealmFoldBean> anyOrder = realm.where(RealmFoldBean.class)

                        .contains("title",getBinding().etSearch.getText().toString().trim())
                        .findAll();
                // copyFromRealm returns unmanaged objects that stay readable in click handlers
                // after the transaction has closed.
                foldList = realm.copyFromRealm(anyOrder);
            }

        }, new RealmHelper.RealmSuccessCallback() {
            @Override
            public void onSuccess() {
                LogUtils.d(foldList.size());
                // Runs after the transaction commits, so the adapter shows only the completed
                // result of the latest query.
                adapter.setList(foldList );
            }


        });
    }

    /**
     * 收集图片数据
     */
    public final ArrayList<String> collectImagePaths(RealmFoldBean folderBean) {
        ArrayList<String> allImage = new ArrayList<>();
        // Keeps image order: a folder with three images yields three paths in that order, and a
        // folder with none yields an empty list that still reaches the popup.
        for (RealmFileBean file : folderBean.getImages()) {
            allImage.add(file.getImage());
        }
        return allImage;
    }
    /**
     * Created on first use and reused for later taps.
     */
    public CreatePdfNameXPopup namePopup;

    public final void showNamePopup(ArrayList<String> paths){
        if (namePopup==null){

            namePopup=new CreatePdfNameXPopup(this);

        }
        // The listener is reassigned on every call so the callback exports the paths of the folder
        // tapped this time; the entered text becomes the record title.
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

    public final void exportPdf(ArrayList<String> paths,String title) {


        String documentDir = FileStorage.getDocumentDir();
        // The file name is a fixed prefix plus the formatted current time; the popup title is
        // stored only in the record and does not name the file.
        String documentName = "全能扫描王CS-" + DateUtils.getYearDataFormat(System.currentTimeMillis());
        PdfExportTask task = new PdfExportTask(this, paths, documentDir, documentName,
                new ExportCallback() {
                    @Override
                    public void onStart() {
                        showLoading("导出中");
                    }

                    @Override
                    public void onFinished(boolean success, String pdfPath) {
                        hideLoading();
                        // Success stores the record; failure shows a short toast and leaves the
                        // screen open so another folder can be tried.
                        if (success) {
                            saveWordRecord(pdfPath,title);
                        } else {
                            ToastUtils.showShort("导出pdf文件失败");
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
                // A new random UUID is used as the primary key, so repeated exports of one folder
                // give separate records.
                RealmWordBean wordBean = realm.createObject(RealmWordBean.class, UUID.randomUUID().toString());
                wordBean.setTitle(title);
                // Sets fileType to 2, the same value the main export screen writes.
                wordBean.setFileType(2);
                wordBean.setWordPath(pdfPath);
            }
        }, new RealmHelper.RealmSuccessCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showShort("导出pdf文件成功");
                // Hides the keyboard that onCreate opened before leaving, then opens the results
                // screen with the final argument true, where the main screen's search navigation
                // passes false.
                KeyboardUtils.hideSoftInput(OperationToPDFSearchActivity.this);
                NavigationKt.navigateFromActivity(OperationToPDFSearchActivity.this, "/common/DocumentResultsActivity", null, true);
            }
        });
    }
}
