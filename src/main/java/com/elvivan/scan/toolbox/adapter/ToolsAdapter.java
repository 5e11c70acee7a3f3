/*
 * Renders a list of titled sections, each holding its own five-column grid of tool entries, and
 * sends a tap on any entry to one ToolClickListener. The outer adapter binds each BannerSection to
 * a row. For that row it builds a ToolsInnerAdapter, fills it with the section's Banner2 list, and
 * routes the inner item clicks back through the section's data to the listener given at
 * construction.
 */
package com.elvivan.scan.toolbox.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.scan.R;


import app.model2.BannerSection;
import app.model2.Banner2;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ToolsAdapter extends BaseQuickAdapter<BannerSection, BaseViewHolder> {
    /**
     * Kept so that each row can build its grid's layout manager and inner adapter.
     */
    public final Context context;
    public ToolClickListener itemListener;

    public ToolsAdapter(Context context,  ToolClickListener listener){
        super(R.layout.item_fragment_material_tools);
        this.context = context;
        this.itemListener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BannerSection item) {
        holder.setText(R.id.tv_title,item.getTitle());
        RecyclerView recyclerView = holder.getView(R.id.rv_inner);
        // Five entries per grid row, so a section with seven entries wraps onto two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context,5));
        // A new inner adapter is made on every bind, so a recycled row shows only the current
        // section's entries and click handler.
        BaseQuickAdapter<Banner2, BaseViewHolder> itemAdapter = new ToolsInnerAdapter(context);
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.setList(item.getData());
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes the same list that was passed to setList, so it maps
                // straight back to the tapped Banner2.
                itemListener.onToolClick(item.getData().get(position));
            }
        });
    }

    public interface ToolClickListener{
        void onToolClick(Banner2 bean);
    }
}
