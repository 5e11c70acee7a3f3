/*
 * Binds a mixed list of RealmFoldBean rows to three layouts chosen by item type: 1 for folders, 2
 * for files, and 3 for a layout that convert leaves as inflated. Folder rows show how many beans
 * point at them through a Realm query run on every bind. File rows show a type label, image count,
 * title, update time, cover image and selection highlight. The mode and checkVisible flags are
 * read only during binding, so a change shows on a row only when that row is bound again.
 */
package com.elvivan.module.common.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.luck.picture.lib.utils.DateUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import app.realm.store.RealmHelper;
import imageloader.ImageLoader;

/**
 * 文件管理适配
 */
public class DocumentAdapter extends BaseMultiItemQuickAdapter<RealmFoldBean, BaseViewHolder> {
    /**
     * Used only to resolve the two background colors for file rows.
     */
    public final Context context;
    /**
     * When 1, folder rows hide their check view; any other value, including the default 0, shows
     * it.
     */
    public int mode;
    public boolean checkVisible = true;

    public DocumentAdapter(Context context) {
        this.context = context;
        addItemType(1, R.layout.item_common_document_folder);
        addItemType(2, R.layout.item_common_document_file);
        addItemType(3, R.layout.item_common_document_change_result);
        // Taps on these views go to the adapter's child click listener rather than its item click
        // listener.
        addChildClickViewIds(R.id.view_check_fold, R.id.view_check, R.id.container, R.id.cons_change);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setCheckVisible(boolean visible){
        checkVisible = visible;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RealmFoldBean realmFoldBean) {
        // Type 3 rows match neither branch, so nothing is bound onto them.
        if (holder.getItemViewType() == 1) {
            bindFolder(holder, realmFoldBean);
        } else if (holder.getItemViewType() == 2) {
            bindFile(holder, realmFoldBean);
        }
    }

    public final void bindFolder(BaseViewHolder holder, RealmFoldBean realmFoldBean) {
        holder.setVisible(R.id.view_check_fold, mode != 1);
        // Queries Realm on the binding thread each time a folder row is bound.
        bindFileCount(holder, realmFoldBean.getId());
        holder.setText(R.id.tv_name, realmFoldBean.getTitle());
    }

    public final void bindFile(BaseViewHolder holder, RealmFoldBean realmFoldBean) {
        String foldName;
        // Types 2 to 10 each map to their own label. Any other value, for example 1, 0 or 11,
        // falls through to the default label.
        if (realmFoldBean.getFolderType() == 2) {
            foldName = "计数";
        } else if (realmFoldBean.getFolderType() == 3) {
            foldName = "面积测量";
        } else if (realmFoldBean.getFolderType() == 4) {
            foldName = "高度测量";
        } else if (realmFoldBean.getFolderType() == 5) {
            foldName = "图片转word";
        } else if (realmFoldBean.getFolderType() == 6) {
            foldName = "图片转pdf";
        } else if (realmFoldBean.getFolderType() == 7) {
            foldName = "图片转excel";
        }else if (realmFoldBean.getFolderType() == 8) {
            foldName = "试卷作业";
        } else if (realmFoldBean.getFolderType() == 9) {
            foldName = "卡证扫描";
        } else if (realmFoldBean.getFolderType() == 10) {
            foldName = "拍照识字";
        } else {
            foldName = "文件扫描";
        }
        holder.setVisible(R.id.view_check, checkVisible);
        holder.setText(R.id.tv_fold_type, foldName);
        // Counts the images stored on this bean, not any beans nested under it.
        holder.setText(R.id.tv_num, String.valueOf(realmFoldBean.getImages().size()));
        holder.setText(R.id.tv_name, realmFoldBean.getTitle());
        holder.setText(R.id.tv_time, String.format("修改时间：  %s", DateUtils.getYearDataFormat(realmFoldBean.getUpdateTime())));
        ImageLoader.loadImage(realmFoldBean.getCoverImage(), holder.getView(R.id.iv_cover));
        // Selection sets both the check state and the container background. The white branch
        // matters because recycled views would otherwise keep the highlight from an earlier row.
        holder.getView(R.id.view_check).setSelected(realmFoldBean.isSelected());
        holder.setBackgroundColor(R.id.container, realmFoldBean.isSelected() ? context.getResources().getColor(com.elvivan.module.res.R.color.c_3799FF_e8) : context.getResources().getColor(R.color.white));
    }

    public final void bindFileCount(BaseViewHolder holder, String folderId) {
        Realm mDefaultRealm = RealmHelper.getInstance().getRealm();
        RealmResults<RealmFoldBean> allCaseList = mDefaultRealm.where(RealmFoldBean.class).equalTo("folderId", folderId).findAll();
        // An empty folder, or an id that no bean references, shows 0.
        holder.setText(R.id.tv_num, String.valueOf(allCaseList.size()));
    }
}
