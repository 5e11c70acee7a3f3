/*
 * Bottom sheet that lists range choices from a string array and lets the user pick one. onCreate
 * builds one CommonItemBean per array entry, marks the fourth entry as selected and hands the list
 * to XPopupFoldRangeAdapter. A tap moves the selection mark, refreshes the list and reports the
 * tapped position to the RangeListener. Selection is encoded in each bean's type, and the adapter
 * sees it through the shared items list.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.module.common.R;
import com.elvivan.module.common.adapter.XPopupFoldRangeAdapter;
import com.elvivan.module.common.bean.CommonItemBean;
import com.elvivan.module.common.databinding.XpopupDocumentFoldRangeBinding;
import com.lxj.xpopup.core.BottomPopupView;


import java.util.ArrayList;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class FoldRangeXPopup extends BottomPopupView {

    /**
     * Kept so the adapter can be constructed with the same context in onCreate.
     */
    public final Context context;
    public XpopupDocumentFoldRangeBinding binding;
    public RangeListener listener;
    public ArrayList<CommonItemBean> items;

    public FoldRangeXPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_document_fold_range;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = XpopupDocumentFoldRangeBinding.bind(getPopupImplView());
        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        String[] temps = getResources().getStringArray(R.array.common_document_xpopup_range);
        items = new ArrayList<>();
        // type holds the item id when selected, -1 otherwise
        for (int i = 0; i < temps.length; i++) {
            CommonItemBean bean = new CommonItemBean(i, i, temps[i]);
            bean.setType(-1);
            items.add(bean);
        }
        // The entry at index 3 starts selected, so the range array must hold at least four
        // entries.
        items.get(3).setType(items.get(3).getId());

        final XPopupFoldRangeAdapter adapter = new XPopupFoldRangeAdapter(context);
        binding.contentList.setAdapter(adapter);
        adapter.setList(items);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                for (int i = 0; i < items.size(); i++) {
                    // Exactly one item ends up carrying its id in type. For example, tapping
                    // position 1 sets item 1's type to its id and every other item's type to -1.
                    items.get(i).setType(position == i ? items.get(i).getId() : -1);
                }
                // Refreshes the whole list, because both the previously selected row and the new
                // one change.
                adapter.notifyDataSetChanged();
                // Without a listener the selection still moves, but the sheet stays open.
                if (null != listener) {
                    listener.onSelected(position);
                    dismiss();
                }
            }
        });
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.listener = null;
    }

    public void setListener(RangeListener listener) {
        this.listener = listener;
    }

    /**
     * position is the index of the chosen entry in the range string array.
     */
    public interface RangeListener {
        void onSelected(int position);
    }
}
