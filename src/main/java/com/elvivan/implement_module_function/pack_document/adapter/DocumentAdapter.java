/*
 * Binds a mixed list of folder and document rows from RealmFoldBean items, choosing the layout by
 * each item's view type. The constructor registers three layouts and the clickable child views,
 * and convert hands types 1 and 2 to convertFolder and convertDocument. Folder rows count their
 * children with a Realm query on each bind. Document rows show a type label, image count,
 * modification time and a rounded cover. The selectMode and checkVisible fields decide which check
 * views are shown, so callers set them and then refresh the list for the change to appear.
 */
package com.elvivan.implement_module_function.pack_document.adapter;

import app.db.realm.RealmTransactions;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.luck.picture.lib.utils.DateUtils;

import imageloader.ImageLoader;

import io.realm.RealmResults;

import roundcorner.RoundedCornersTransform;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import me.charity.core.R;

/**
 * 文档
 */

public class DocumentAdapter extends BaseMultiItemQuickAdapter<RealmFoldBean, BaseViewHolder> {
    public final Context context;
    public int selectMode;
    /**
     * Built once in the constructor and shared by every cover load, after a center crop.
     */
    public final RoundedCornersTransform cornerTransform;
    public boolean checkVisible = true;

    public DocumentAdapter(Context context) {
        this.context = context;
        this.cornerTransform = new RoundedCornersTransform(R.dimen.dp_2, RoundedCornersTransform.CornerType.ALL);
        addItemType(1, com.elvivan.module.common.R.layout.item_common_document_folder);
        addItemType(2, com.elvivan.module.common.R.layout.item_common_document_file);
        addItemType(3, com.elvivan.module.common.R.layout.item_common_document_change_result);

        // Clicks on these ids go through the adapter's child-click listener rather than the row
        // click, so the folder check, document check, row body and change view can be told apart.
        addChildClickViewIds(com.elvivan.module.common.R.id.view_check_fold, com.elvivan.module.common.R.id.view_check, com.elvivan.module.common.R.id.container, com.elvivan.module.common.R.id.cons_change);
    }

    public final void convertFolder(BaseViewHolder holder, RealmFoldBean item) {
        // The folder check view is hidden only when selectMode is 1; any other value, including
        // the default 0, shows it.
        holder.setVisible(com.elvivan.module.common.R.id.view_check_fold, selectMode != 1);
        setFileCount(holder, item.getId());
        holder.setText(com.elvivan.module.common.R.id.tv_name, item.getTitle());
    }

    public final void convertDocument(BaseViewHolder holder, RealmFoldBean item) {
        // Any folder type outside 2 to 9, such as 0 or 1, falls through to the plain scan label;
        // for example type 5 yields the picture-to-word label.
        String foldType = item.getFolderType() == 2 ? "计数"
                : item.getFolderType() == 3 ? "面积测量"
                : item.getFolderType() == 4 ? "高度测量"
                : item.getFolderType() == 5 ? "图片转word"
                : item.getFolderType() == 6 ? "图片转pdf"
                : item.getFolderType() == 7 ? "图片转excel"
                : item.getFolderType() == 8 ? "试卷作业"
                : item.getFolderType() == 9 ? "卡证扫描" : "文件扫描";

        holder.setVisible(com.elvivan.module.common.R.id.view_check, checkVisible);
        holder.setText(com.elvivan.module.common.R.id.tv_fold_type, foldType);
        holder.setText(com.elvivan.module.common.R.id.tv_num, String.valueOf(item.getImages().size()));
        holder.setText(com.elvivan.module.common.R.id.tv_name, item.getTitle());
        holder.setText(com.elvivan.module.common.R.id.tv_time, String.format("修改时间：  %s", DateUtils.getYearDataFormat(item.getUpdateTime())));
        ImageLoader.with(context).load(item.getCoverImage())
                .transform(new CenterCrop(), cornerTransform)
                .into((ImageView) holder.getView(com.elvivan.module.common.R.id.iv_cover));

        // Selection shows in both the check view's selected state and the row background; both
        // background branches set a color, so a recycled row always gets the highlight or white
        // for its current item.
        holder.getView(com.elvivan.module.common.R.id.view_check).setSelected(item.isSelected());
        holder.setBackgroundColor(com.elvivan.module.common.R.id.container
                , item.isSelected()
                        ? context.getResources().getColor(com.elvivan.module.res.R.color.c_3799FF_e8)
                        : context.getResources().getColor(com.elvivan.module.common.R.color.white));
    }

    public void setCheckVisible(boolean checkVisible) {
        this.checkVisible = checkVisible;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RealmFoldBean item) {
        if (holder.getItemViewType() == 1) {
            convertFolder(holder, item);
        } else if (holder.getItemViewType() == 2) {
            convertDocument(holder, item);
        }
    }

    public final void setFileCount(BaseViewHolder holder, String folderId) {
        // Counts RealmFoldBean rows whose folderId equals this folder's id, giving the number of
        // direct children; the query runs again every time the row is bound.
        RealmResults<RealmFoldBean> result = RealmTransactions.getInstance().getRealm().where(RealmFoldBean.class)
                .equalTo("folderId", folderId).findAll();

        holder.setText(com.elvivan.module.common.R.id.tv_num, String.valueOf(result.size()));
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }
}
