/*
 * Binds each RealmWordBean to a list row showing its title, formatted update time, a file-type
 * icon and a selection marker. Selection state lives on the bean itself, so when a row is
 * recycled, convert reapplies it from isSelected. Tapping either the row container or the marker
 * toggles that flag, refreshes the marker and reports the change through the optional
 * OnItemSelectedListener.
 */
package com.elvivan.implement_module_function.document_results.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmWordBean;
import com.elvivan.module.common.databinding.DocumentResultsListviewItemBinding;
import com.luck.picture.lib.utils.DateUtils;

import imageloader.ImageLoader;

import app.viewbinding.ViewHolderBindingKt;

public class DocumentResultsAdapter extends BaseQuickAdapter<RealmWordBean, BaseViewHolder> {


    /**
     * Optional: both click handlers check it for null before calling, so toggling selection works
     * without a listener.
     */
    public OnItemSelectedListener listener;


    public DocumentResultsAdapter() {
        super(R.layout.document_results_listview_item);

    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, RealmWordBean o) {
        DocumentResultsListviewItemBinding it = ViewHolderBindingKt.viewBinding(baseViewHolder,
                DocumentResultsListviewItemBinding::bind);
        DocumentResultsListviewItemBinding finalIt = it;
        it.filename.setText(o.getTitle());
        it.saveTime.setText(DateUtils.getYearDataFormat(o.getUpdateTime()));
        // Restores the marker from the bean on every bind, because a recycled view may still show
        // another item's state.
        it.selectedView.setSelected(o.isSelected());

        // File type 2 picks the PDF icon, 3 Excel and 4 PowerPoint; any other value falls back to
        // the Word icon.
        int fileTypeRes = R.mipmap.document_ic_word;
        if (o.getFileType() == 2) {
            fileTypeRes = R.mipmap.document_ic_pdf;
        } else if (o.getFileType() == 3) {
            fileTypeRes = R.mipmap.document_ic_excel;
        } else if (o.getFileType() == 4) {
            fileTypeRes = R.mipmap.document_ic_ppt;
        }
        ImageLoader.with(it.filename.getContext()).load(fileTypeRes).into(it.image);

        // The bean's flag is read at click time, and getItemPosition(o) looks up the item's
        // current index, so the reported position stays correct after the list shifts.
        it.consSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                o.setSelected(!o.isSelected());
                finalIt.selectedView.setSelected(o.isSelected());
                if (listener != null) {
                    listener.onItemSelected(getItemPosition(o), o);
                }
            }
        });
        // Same toggle as the row click, so tapping the marker directly behaves identically.
        it.selectedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                o.setSelected(!o.isSelected());
                finalIt.selectedView.setSelected(o.isSelected());
                if (listener != null) {
                    listener.onItemSelected(getItemPosition(o), o);
                }
            }
        });

    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position, RealmWordBean item);
    }


}
