/*
 * Shows a search screen over the saved folders and documents, re-running the search on every edit
 * of the search box and when the search button is tapped. search reads matches on a background
 * Realm transaction into a private list and copies it into searchResults only in the success
 * callback, and only if the box still holds the same text. The adapter always shows searchResults,
 * and a tapped row routes to a result or detail screen chosen by the row's folder type and folder
 * flag. initViews must run before search, because search reads etSearch and writes into
 * documentAdapter.
 */
package com.elvivan.implement_module_function.pack_document.activity;


import app.helper.ARouterUtil;

import app.db.realm.RealmTransactions;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.implement_module_function.pack_document.adapter.DocumentAdapter;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.databinding.ActivityDocumentSearchBinding;

import app.document.aspect.DocumentSearchBaseActivity;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import dagger.hilt.android.AndroidEntryPoint;

/**
 * 全局文档搜索界面
 */
@AndroidEntryPoint
@Route(path = "/common/document/DocumentSearchActivity")
public class DocumentSearchActivity extends DocumentSearchBaseActivity<ActivityDocumentSearchBinding> {

    /**
     * Shown list, rebuilt in place by each accepted search result and handed to the adapter.
     */
    public List<RealmFoldBean> searchResults = new ArrayList<>();
    /**
     * Created in setupAdapter; search's callback uses it, so it must exist before the first search
     * finishes.
     */
    public DocumentAdapter documentAdapter;

    /**
     * The initial search runs with whatever text the box holds; on empty text its callback shows
     * nothing and hides the list.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        search();
    }

    /**
     * Inverts the base class's answer, so the title bar is shown only when the base would hide it,
     * as the layout supplies its own top bar.
     */
    @Override
    public boolean shouldShowTitleBar() {
        return !super.shouldShowTitleBar();
    }

    public final void initViews() {
        LogUtils.d(System.currentTimeMillis());
        // 设置沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarColor(com.elvivan.module.common.R.color.transparent)
                .statusBarDarkFont(true)
                .navigationBarColor(com.elvivan.module.common.R.color.black)
                .titleBar(getBinding().consTop)
                .init();
        // Routes both taps to onClick below.
        setClickListeners(getBinding().ivBack, getBinding().tvSearch);
        setupAdapter();
        // The keyboard opens right away so typing can start on entry.
        KeyboardUtils.showSoftInput(getBinding().etSearch);
        // Every change to the text starts a new search; callbacks for older text are dropped by
        // the check in search.
        getBinding().etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the settled text matters, so the before and on-change hooks do nothing.
                search();
            }
        });
    }

    public final void setupAdapter() {
        documentAdapter = new DocumentAdapter(this);
        getBinding().rvContent.setAdapter(documentAdapter);
        // Hides selection checkboxes, since this list only opens items.
        documentAdapter.setCheckVisible(false);
        documentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Closes the keyboard before leaving for another screen.
                KeyboardUtils.hideSoftInput(DocumentSearchActivity.this);
                // The item is read from the adapter, so it matches the row the user tapped.
                RealmFoldBean realmFoldBean = (RealmFoldBean) adapter.getItem(position);
                // 按文件夹类型打开对应的结果页
                if (realmFoldBean.getFolderType() == 2) {
                    // Type 2 opens the count result, keyed by the fold id.
                    Bundle bundle = new Bundle();
                    bundle.putString("foldId", realmFoldBean.getId());
                    ARouterUtil.startActivity("/autocount/CountResultActivity2", bundle);
                } else if (realmFoldBean.getFolderType() == 3) {
                    // Type 3 passes the first image's original, result image and content string to
                    // the area result screen.
                    Bundle bundle = new Bundle();
                    bundle.putString("origin_image", realmFoldBean.getImages().get(0).getOriginalImage());
                    bundle.putString("result_image", realmFoldBean.getImages().get(0).getImage());
                    bundle.putString("result", realmFoldBean.getImages().get(0).getContentStr());
                    ARouterUtil.startActivity("/measure/AreaPhotoResultActivity", bundle);
                } else if (realmFoldBean.getFolderType() == 7) {
                    Bundle bundle = new Bundle();
                    bundle.putString("currentId", realmFoldBean.getId());
                    ARouterUtil.startActivity("/operation/OperationToExcelResultActivity", bundle);
                } else if (realmFoldBean.getFolderType() == 4) {
                    // Type 4 parses the first image's content string as a double height; text that
                    // is not a number makes parseDouble throw NumberFormatException.
                    Bundle bundle = new Bundle();
                    bundle.putString("imagePath", realmFoldBean.getImages().get(0).getOriginalImage());
                    bundle.putDouble("height", Double.parseDouble(realmFoldBean.getImages().get(0).getContentStr()));
                    bundle.putString("foldId", realmFoldBean.getId());
                    ARouterUtil.startActivity("/measure/CameraMeasureResultActivity", bundle);
                } else if (!realmFoldBean.isFolder()) {
                    // 非文件夹：打开普通文档详情
                    Bundle data = new Bundle();
                    data.putString("currentId", realmFoldBean.getId());
                    ARouterUtil.startActivity("/common/document/DocumentDetailActivity", data);
                } else {
                    // Folders open their inner list with a location title built from the fold
                    // title.
                    Bundle data = new Bundle();
                    data.putString("currentId", realmFoldBean.getId());
                    data.putString("title", "当前位置：所有文档/" + realmFoldBean.getTitle());
                    ARouterUtil.startActivity("/common/document/DocumentInnerActivity", data);
                }
            }
        });
    }

    public final void search() {
        // The query fills its own list, which replaces the shown results only on the UI thread.
        final String query = getBinding().etSearch.getText().toString().trim();
        final List<RealmFoldBean> results = new ArrayList<>();
        // The query runs off the UI thread; only the callback touches views.
        RealmTransactions.executeAsync(new RealmTransactions.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Folders and documents are fetched separately so that all folders come first,
                // each group newest updateTime first; for example folder F (time 5), document D1
                // (time 9) and D2 (time 7) give F, D1, D2.
                RealmResults<RealmFoldBean> realmFoldBeans1 = realm.where(RealmFoldBean.class).contains("title", query).equalTo("isFolder", true).sort("updateTime", Sort.DESCENDING).findAll();
                RealmResults<RealmFoldBean> realmFoldBeans = realm.where(RealmFoldBean.class).contains("title", query).equalTo("isFolder", false).sort("updateTime", Sort.DESCENDING).findAll();
                // copyFromRealm makes detached copies, so the list can still be read after the
                // transaction's Realm closes.
                results.addAll(realm.copyFromRealm(realmFoldBeans1));
                results.addAll(realm.copyFromRealm(realmFoldBeans));
            }
        }, new RealmTransactions.SuccessCallback() {
            @Override
            public void onSuccess() {
                // Results of a query the text has since moved past are dropped. A blank or
                // whitespace-only query counts as no search, so its results are not shown.
                if (!query.equals(getBinding().etSearch.getText().toString().trim())) {
                    return;
                }
                // Cleared even for a blank query, so erasing the text empties the list.
                searchResults.clear();
                if (!TextUtils.isEmpty(query)) {
                    searchResults.addAll(results);
                }
                documentAdapter.setList(searchResults);
                // An empty result hides the list instead of showing an empty view.
                getBinding().rvContent.setVisibility(searchResults.size() == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * The base handler runs first, then the two routed views are handled.
     */
    @Override
    public void onClick(@NonNull View view) {
        super.onClick(view);
        if (view.getId() == com.elvivan.module.common.R.id.iv_back) {
            finish();
        } else if (view.getId() == com.elvivan.module.common.R.id.tv_search) {
            // The search button repeats the same search as typing, which still helps when the text
            // has not changed.
            search();
        }
    }
}
