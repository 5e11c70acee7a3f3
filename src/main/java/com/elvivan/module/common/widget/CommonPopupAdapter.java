/*
 * Backs a RecyclerView list of CommonItemBean names that appears endless. The item count is
 * Integer.MAX_VALUE, and each adapter position maps to an item by position modulo the list size.
 * An item whose type is 1 is drawn selected with larger text; selectPosition clears all types and
 * marks one item. Taps on a row are forwarded to the OnItemClickListener with the raw adapter
 * position.
 */
package com.elvivan.module.common.widget;

import app.route.ext.ResourceExtKt;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.module.common.bean.CommonItemBean;

import java.util.List;

import me.charity.core.R;

/**
 * 底部弹窗列表
 */
public class CommonPopupAdapter extends RecyclerView.Adapter<CommonPopupAdapter.ItemHolder> {

    private final Context context;
    /**
     * Kept by reference, not copied, so selectPosition changes the types of the caller's beans.
     * The list must not be empty, because positions are reduced modulo its size.
     */
    private final List<CommonItemBean> items ;

    public CommonPopupAdapter(Context context, List<CommonItemBean> data) {
        this.context = context;
        items = data;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(com.elvivan.module.common.R.layout.xpopup_common_list_bottom_item2, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder,final int position) {
        // With 4 items, adapter position 9 shows items[1]; the modulo wraps every position into
        // range.
        CommonItemBean data = items.get(position%items.size());

        holder.nameView.setText(data.getName());
        // Type 1 means selected here. It drives both the selected state and the choice of sp_16
        // over sp_13 for the text size.
        holder.nameView.setSelected(data.getType() == 1);

        if (data.getType() == 1){
            holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResourceExtKt.getDimenPixelSize(holder.nameView.getContext(), R.dimen.sp_16));
        }else{
            holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResourceExtKt.getDimenPixelSize(holder.nameView.getContext(), R.dimen.sp_13));
        }
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw adapter position, not the wrapped index, so receivers must take
                // it modulo the list size to find the item.
                itemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public List<CommonItemBean> getData() {
        return items;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        private final ConstraintLayout container;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(com.elvivan.module.common.R.id.tv_name);
            container = itemView.findViewById(com.elvivan.module.common.R.id.container);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Marks only the item at position modulo size: with 5 items, position 12 selects items[2]. The
     * full refresh repaints the cleared rows, and notifyItemChanged uses the unwrapped position,
     * which is the one the visible row holds.
     */
    public void selectPosition(int position) {
        for (CommonItemBean modelBean : items){
            modelBean.setType(0);
        }
        notifyDataSetChanged();
        items.get(position%items.size()).setType(1);
        notifyItemChanged(position);
    }

    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
