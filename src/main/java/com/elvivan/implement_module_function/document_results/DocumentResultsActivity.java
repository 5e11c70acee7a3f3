/*
 * Lists saved document conversion results from Realm, newest first by updateTime, and lets the
 * user open one, share one or delete the selected ones. Loading and deleting both copy the Realm
 * results into detached objects in wordBeans, which the adapter and the click handlers index into
 * by position. selectedBeans is filled by the adapter's selection callback. It controls the bottom
 * bar and the share button, supplies the item to share, and gives the ids to delete. Opening and
 * sharing both copy the stored file into the temp directory under the item's title before it is
 * opened.
 */
package com.elvivan.implement_module_function.document_results;

import app.util.FileHashUtils;

import document.results.injection.DocumentResultsDialogListener;
import document.results.injection.DocumentResultsBaseActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.implement_module_function.document_results.adapter.DocumentResultsAdapter;
import com.elvivan.module.common.bean.RealmWordBean;
import com.elvivan.module.common.databinding.ActivityDocumentResultsBinding;

import app.helper.DocScanHelper;
import app.settings.FileStorage;
import app.helper.ConvertHelper;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.Keep;

import mvp.MvpView;

import app.provider2.AppComponent;

import app.realm.store.RealmHelper;

@Route(path = "/common/DocumentResultsActivity")
@Keep
public class DocumentResultsActivity extends DocumentResultsBaseActivity<ActivityDocumentResultsBinding, MvpView, AppComponent> implements MvpView {

    public List<RealmWordBean> wordBeans;
    public DocumentResultsAdapter adapter;
    /**
     * Keys are adapter positions at selection time. Being a HashMap, its iteration order does not
     * follow position.
     */
    public Map<Integer, RealmWordBean> selectedBeans = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Runs after initView because loadWordBeans calls setList on the adapter that initView
        // creates.
        loadWordBeans();
    }

    public final void loadWordBeans() {
        RealmHelper.getInstance().getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<RealmWordBean> realmResultsBeans = realm.where(RealmWordBean.class).sort("updateTime", Sort.DESCENDING).findAll();
                // copyFromRealm returns unmanaged copies, which stay readable after the
                // transaction ends. The click handlers read wordBeans later, outside any
                // transaction.
                DocumentResultsActivity.this.wordBeans = realm.copyFromRealm(realmResultsBeans);
                getBinding().consEmpty.setVisibility(wordBeans.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setList(wordBeans);
            }
        });
    }

    public final void initView() {
        setTitleName("文档转换结果");
        setClickListeners((View) getBinding().shareFile, (View) getBinding().removeFile);
        adapter = new DocumentResultsAdapter();
        getBinding().recyclerView.setAdapter(adapter);
        adapter.setListener(new DocumentResultsAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, RealmWordBean realmWordBean) {
                // A selected item is stored under its index. A deselected one is removed if
                // present.
                if (realmWordBean.isSelected()) {
                    selectedBeans.put(index, realmWordBean);
                } else {
                    if (selectedBeans.containsKey(index)) {
                        selectedBeans.remove(index);
                    }
                }
                // With 0 selected the bar is hidden. With 1 selected the bar and share are both
                // shown. With 2 or more the bar stays but share is hidden, so sharing only ever
                // sees a single selection.
                getBinding().bottomView.setVisibility(selectedBeans.size() > 0 ? View.VISIBLE : View.GONE);
                getBinding().shareFile.setVisibility(selectedBeans.size() > 1 ? View.GONE : View.VISIBLE);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The stored file is copied to the temp path unless an identical copy is there, and
                // the item opens from there. A failed copy shows a toast.
                showMessage("请稍后");
                RealmWordBean realmWordBean = wordBeans.get(position);
                String fullName = FileHashUtils.getFileName(realmWordBean.getWordPath());
                // The extension runs from the first dot to the end, so "a.b.docx" yields
                // ".b.docx".
                String fileType = fullName.substring(fullName.indexOf("."));
                // For example, title "report" and extension ".docx" give the temp directory path
                // followed directly by "report.docx".
                String target = FileStorage.getDocumentTempDir() + realmWordBean.getTitle() + fileType;
                // Short-circuit: the copy runs only when the temp file differs from the stored
                // one. Here it runs on the main thread, unlike the share path.
                boolean isSame = FileHashUtils.isSameFile(FileHashUtils.toFile(realmWordBean.getWordPath()), FileHashUtils.toFile(target))
                        || FileHashUtils.copy(realmWordBean.getWordPath(), target);
                hideLoading();
                if (isSame) {
                    DocScanHelper.getInstance().openDocumentFile(DocumentResultsActivity.this, target);
                } else {
                    ToastUtils.showShort("当前数据异常，请稍后再试");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.elvivan.module.common.R.id.sharefile){
            shareSelectedFile();
        } else if (v.getId() == com.elvivan.module.common.R.id.removefile){
            // Deletion waits for the user's answer in the dialog and is not run here.
            DocScanHelper.getInstance().showCancelableDialog(this, "确认要删除吗？删除后的数据不能恢复！", new DocumentResultsDialogListener(this));
        }
    }

    private void removeConfirmed() {
        deleteSelectedRecords();
    }

    /**
     * Static entry to the private removeConfirmed, callable from outside the class with an
     * activity reference.
     */
    public static void onRemoveConfirmed(DocumentResultsActivity activity) {
        activity.removeConfirmed();
    }

    public final void shareSelectedFile() {
        // Takes the first non-null value in the map's iteration order. Since share is visible only
        // with one selection, that is normally the single selected item.
        RealmWordBean realmWordBean = null;
        for (Map.Entry<Integer, RealmWordBean> entry : selectedBeans.entrySet()) {
            realmWordBean = entry.getValue();
            if (realmWordBean != null) {
                break;
            }
        }
        // The file comparison and copy run on the io thread; subscribe runs on the main thread.
        Observable.just(realmWordBean).subscribeOn(Schedulers.io()).map(new Function<RealmWordBean, String>() {
            @Override
            public String apply(RealmWordBean realmWordBean) throws Throwable {
                com.blankj.utilcode.util.LogUtils.dTag("当前的文件没有问题的啊", "0000", realmWordBean.getWordPath());
                String fullName = FileHashUtils.getFileName(realmWordBean.getWordPath());
                String fileType = fullName.substring(fullName.indexOf("."));
                String target = FileStorage.getDocumentTempDir() + realmWordBean.getTitle() + fileType;
                boolean isSame = FileHashUtils.isSameFile(FileHashUtils.toFile(realmWordBean.getWordPath()), FileHashUtils.toFile(target));
                com.blankj.utilcode.util.LogUtils.dTag("当前的文件没有问题的啊", "0000", isSame, target);
                // Copies only when the temp file is not already identical to the stored one.
                if (!isSame && !FileHashUtils.copy(realmWordBean.getWordPath(), target)) {
                    // An empty string marks a failed copy. The subscriber shows it as a read failure.
                    return "";
                }
                return target;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showShort("数据读取失败，请稍后再试");
                    return;
                }
                ConvertHelper.openFile(DocumentResultsActivity.this, s);
            }
        });
    }

    /**
     * 删除选中的记录
     */
    public final void deleteSelectedRecords() {
        RealmHelper.getInstance().getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Each selected record is looked up again by id inside this transaction. The
                // stored beans are unmanaged copies, and deleteFromRealm needs a managed object.
                for (Map.Entry<Integer, RealmWordBean> entry : selectedBeans.entrySet()) {
                    RealmWordBean word = realm.where(RealmWordBean.class).equalTo("id", entry.getValue().getId()).findFirst();
                    word.deleteFromRealm();
                }
                // Reloads the list after deleting so positions match the adapter again. The
                // selection is then cleared because its keys referred to the old positions.
                RealmResults<RealmWordBean> realmResultsBeans = realm.where(RealmWordBean.class).sort("updateTime", Sort.DESCENDING).findAll();
                DocumentResultsActivity.this.wordBeans = realm.copyFromRealm(realmResultsBeans);
                adapter.setList(wordBeans);
                selectedBeans.clear();
                getBinding().bottomView.setVisibility(View.GONE);
                getBinding().consEmpty.setVisibility(wordBeans.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }
}
