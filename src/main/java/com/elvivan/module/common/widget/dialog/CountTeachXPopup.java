/*
 * Shows a centered dialog with a three-column grid of sample scenes, of which at most one can be
 * marked selected. When the try button is tapped, it downloads the selected scene's image into the
 * picture download directory behind a non-cancellable loading popup. It then routes to the
 * counting editor with the file path, the count item and a teach flag. onCreate must run before
 * setData, because setData uses the adapter and binding that onCreate creates and would throw on
 * null otherwise. The VIP button only forwards to vipListener.
 */
package com.elvivan.module.common.widget.dialog;

import app.http.ApiClient;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.CountNumBean;
import com.elvivan.module.common.bean.CountNumItemBean;
import com.elvivan.module.common.databinding.XpopupCountTeachBinding;
import com.elvivan.module.common.widget.dialog.adapter.CountTeachPopupAdapter;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import app.settings.ARouterUtil;
import app.settings.FileStorage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


import me.charity.core.frame.decoration.GridSpaceItemDecoration;
import com.lxj.xpopup.XPopup;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class CountTeachXPopup extends CenterPopupView {
    public XpopupCountTeachBinding binding;
    public final Context context;
    public LoadingPopupView loadingPopup;
    /**
     * Selection state lives on the beans themselves through isSelect, and the grid adapter shows
     * this same list.
     */
    public List<CountNumBean> beans = new ArrayList<>();
    public CountTeachPopupAdapter adapter;
    public VipListener vipListener;
    public CountNumItemBean countItem;
    public String sceneKey;

    public CountTeachXPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_count_teach;
    }

    public void setData(List<CountNumBean> data, CountNumItemBean countNumItem, String sceneKey) {
        beans.clear();
        beans.addAll(data);
        adapter.setList(beans);
        this.countItem = countNumItem;
        this.sceneKey = sceneKey;
        // countNumItem must be non-null, and it is kept for the routing bundle built after a
        // successful download.
        binding.titleText.setText(String.format("请选择下面任意一个%s真实场景进行计数体验", countNumItem.title));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = XpopupCountTeachBinding.bind(getPopupImplView());

        binding.imageList.setLayoutManager(new GridLayoutManager(context, 3));
        binding.imageList.addItemDecoration(new GridSpaceItemDecoration(context, me.charity.core.R.dimen.dp_6, false));
        adapter = new CountTeachPopupAdapter(context);
        binding.imageList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only taps on the child view with id container change the selection; other child
                // clicks are ignored.
                if (view.getId() ==R.id.container) {
                    // Only the tapped scene stays selected
                    for (int i = 0; i < beans.size(); i++) {
                        beans.get(i).isSelect = position == i;
                    }
                    // A full refresh is needed so the previously selected cell redraws as
                    // unselected as well as the new one.
                    CountTeachXPopup.this.adapter.notifyDataSetChanged();
                    // Marks the try button as selected once any scene has been picked; nothing
                    // here resets it.
                    binding.tryText.setSelected(true);
                }
            }
        });

        // Built once and reused by every downloadScene call; back press cannot dismiss it, so it
        // stays until the download succeeds or fails, and it is destroyed on dismiss.
        loadingPopup = new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .asLoading(null, me.charity.core.R.layout.xpopup_custom_center_loading, null);
        binding.tryText.setOnClickListener(this::onStartClick);
        binding.closeIcon.setOnClickListener(this::onCloseClick);
        binding.vipText.setOnClickListener(this::onVipClick);
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    private void onVipClick(View view) {
        // With no vipListener set, the VIP tap does nothing and the dialog stays open.
        if (vipListener != null) {
            vipListener.onConfirm();
            dismiss();
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onStartClick(View view) {
        String selectedImage = getSelectedImage();
        if (TextUtils.isEmpty(selectedImage)){
            ToastUtils.showShort("请选选择一个场景");
            return;
        }
        downloadScene(selectedImage);
    }

    /**
     * Returns the image of the first bean with isSelect set, or an empty string when none is
     * selected, which onStartClick treats as no choice.
     */
    public final String getSelectedImage() {
        for (CountNumBean data : beans) {
            if (data.isSelect) {
                return data.image + "";
            }
        }
        return "";
    }

    public final void downloadScene(String urlStr) {
        loadingPopup.show();
        // The target path is the download directory plus the name FileStorage derives from the
        // URL; for example, directory /d and name a.jpg give /d/a.jpg.
        String fileName = FileStorage.getFileName(urlStr);
        String absolutePath = FileStorage
                .getDownloadPictureDir() + File.separator + fileName;
        // The download runs on the IO scheduler, and both callbacks run on the main thread, so
        // they can touch popups, toasts and routing.
        ApiClient.get(urlStr)
                .asDownload(absolutePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String filePath) throws Throwable {
                        if (loadingPopup != null) {
                            loadingPopup.dismiss();
                        }
                        ArrayList<String> imagePaths = new ArrayList<>();
                        imagePaths.add(filePath);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("imagePaths", imagePaths);
                        // countItem is null here if setData was never called.
                        bundle.putSerializable("countNumBean", countItem);
                        bundle.putBoolean("isTeach", true);
                        ARouterUtil.startActivity("/autocount/PicEditCountActivity", bundle);
                        // The dialog closes only after the editor is launched; on failure it stays
                        // open so another attempt can be made.
                        dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        if (loadingPopup != null) {
                            loadingPopup.dismiss();
                        }
                        // The error is only toasted, and the selection is kept for a retry.
                        ToastUtils.showShort("场景图片下载异常，请稍后再试");
                    }
                });
    }

    public void setVipListener(VipListener vipListener) {
        this.vipListener = vipListener;
    }

    public interface VipListener {
        void onConfirm();
    }
}
