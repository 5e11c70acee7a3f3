/*
 * Shows VIP packages as cards with a name, an optional tag badge, a description, the current price
 * and a struck-through original price, and restyles cards on selection through payload-only
 * refreshes. selectPosition notifies the previously stored position with the unselected payload
 * and the new one with the selected payload. onBindViewHolder then applies colours and backgrounds
 * for each payload it receives. selectedPosition carries the previous selection from one
 * selectPosition call to the next.
 */
package com.elvivan.implement_module_function.pack_mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.VIPPackageBean;

import java.util.List;

public class VipCenterCategoryAdapter extends BaseQuickAdapter<VIPPackageBean, BaseViewHolder> {
    public final Context context;
    /**
     * These payload codes are compared in onBindViewHolder. Any payload value other than
     * selectedPayload gets the unselected styling.
     */
    public int unselectedPayload = 100;
    public int selectedPayload = 101;
    /**
     * Holds -1 until selectPosition is first called.
     */
    public int selectedPosition = -1;

    public VipCenterCategoryAdapter(Context context) {
        super(R.layout.item_common_vip_package);
        this.context = context;
        // Taps on the card's item view are reported through the adapter's child-click listener
        // rather than the item-click listener.
        addChildClickViewIds(R.id.item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VIPPackageBean item) {
        View view = holder.getView(R.id.item);
        LogUtils.d(view.isSelected());
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_most_select, item.getTag());
        holder.setText(R.id.tv_des, item.getDescription());
        // The badge is hidden when the tag is null or "".
        holder.setVisible(R.id.tv_most_select, !TextUtils.isEmpty(item.getTag()));
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_price_old = holder.getView(R.id.tv_price_old);
        // parseDouble throws on a null or non-numeric original price. A value of "0" or "0.00"
        // hides the old price but keeps its space, so the card layout does not shift.
        tv_price_old.setVisibility(Double.parseDouble(item.getOriginal_price()) == 0 ? View.INVISIBLE : View.VISIBLE);
        // For a sales price of "68", this renders a small "¥" at sp_12 followed by a bold "68" at
        // sp_24.
        SpanUtils.with(tv_price).append("¥").setFontSize(context.getResources().getDimensionPixelSize(me.charity.core.R.dimen.sp_12)).append(item.getSalesprice()).setBold().setFontSize(context.getResources().getDimensionPixelSize(me.charity.core.R.dimen.sp_24)).create();
        SpanUtils.with(tv_price_old).append(item.getOriginal_price()).setStrikethrough().create();
    }

    /**
     * 选择某个位置
     *
     * @param position 位置
     */
    public void selectPosition(int position) {
        // 将原来选中变为未选中
        notifyItemChanged(selectedPosition, unselectedPayload);

        // 将当前位置item选中
        notifyItemChanged(position, selectedPayload);
        // Stored only after both notifications, so the next call clears this position.
        selectedPosition = position;
    }

    /**
     * 使用 payloads 部分刷新
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        for (Object payload : payloads) {
            // The cast fails for any payload that is not an Integer. Payload 101 gives dark
            // c_432010 text and the select artwork; 100, or any other number, gives c_EFCAA2 text
            // and the unselect artwork. With no payloads the loop is skipped, and the card keeps
            // only what the layout and convert set.
            holder.setTextColorRes(R.id.tv_name, (Integer) payload == selectedPayload ? R.color.c_432010 : R.color.c_EFCAA2);
            holder.setTextColorRes(R.id.tv_price, (Integer) payload == selectedPayload ? R.color.c_432010 : R.color.c_EFCAA2);
            holder.setTextColorRes(R.id.tv_price_old, (Integer) payload == selectedPayload ? R.color.c_432010 : R.color.c_EFCAA2);
            holder.setTextColorRes(R.id.tv_des, (Integer) payload == selectedPayload ? R.color.c_432010 : R.color.c_EFCAA2);
            holder.setBackgroundResource(R.id.cons_bg, (Integer) payload == selectedPayload ? R.mipmap.ic_common_vip_package_select : R.mipmap.ic_common_vip_package_unselect);
            holder.setBackgroundResource(R.id.tv_name, (Integer) payload == selectedPayload ? R.mipmap.ic_common_vip_package_select2 : R.mipmap.ic_common_vip_package_unselect2);
        }
    }
}
