/*
 * Shows a bottom sheet whose list rows are rendered by CommonListXPopupAdapter from the popup's
 * own copy of the items, with a divider decoration and a close icon that dismisses. The title and
 * listener are plain fields that callers may set before or after the view exists. onCreate binds
 * the layout and applies whatever title is stored at that moment. setTitle writes straight to the
 * view once it is bound, and onDestroy drops the listener.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.CommonItemBean;
import com.elvivan.module.common.databinding.XpopupCommonListBottomBinding;
import com.elvivan.module.common.widget.dialog.adapter.CommonListXPopupAdapter;
import com.lxj.xpopup.core.BottomPopupView;


import java.util.ArrayList;

import me.charity.core.frame.decoration.SpacesItemDecoration;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Bottom sheet listing items; a row tap reports its position to the listener and then calls
 * dismiss().
 */
public class CommonListBottomXPopup extends BottomPopupView {

    public String title;
    public ArrayList<CommonItemBean> items = new ArrayList<>();
    public XpopupCommonListBottomBinding binding;

    public ItemClickListener listener;

    public CommonListBottomXPopup(@NonNull Context context) {
        super(context);
    }

    public CommonListBottomXPopup(@NonNull Context context, ArrayList<CommonItemBean> data) {
        super(context);
        // addAll copies the caller's elements into this popup's own list, so later changes to the
        // caller's list are not seen here; a null data list throws.
        items.addAll(data);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_common_list_bottom;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = XpopupCommonListBottomBinding.bind(getPopupImplView());
        // Applies any title stored by setTitle before the view existed; later calls to setTitle
        // update the view directly.
        binding.tvName.setText(title);
        binding.ivClose.setOnClickListener(v -> dismiss());
        SpacesItemDecoration divider = new SpacesItemDecoration(
                binding.rvContent.getContext(),
                1, 0, 1);
        divider.configureSpacing(R.color.c_f1f1f1, me.charity.core.R.dimen.dp_1);
        binding.rvContent.addItemDecoration(divider);
        BaseQuickAdapter<CommonItemBean, BaseViewHolder> adapter = new CommonListXPopupAdapter();
        binding.rvContent.setAdapter(adapter);
        adapter.setList(items);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The listener is optional: without it a tap still closes the sheet, so a
                // selection is silently dropped.
                if (listener != null) {
                    listener.onItemClick(position);
                }
                dismiss();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the reference means a reused instance reports no taps until setListener is
        // called again.
        listener = null;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
        // Before onCreate the binding is still null, so the value is only stored here and shown
        // later by onCreate.
        if (binding != null) {
            binding.tvName.setText(title);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }
}
