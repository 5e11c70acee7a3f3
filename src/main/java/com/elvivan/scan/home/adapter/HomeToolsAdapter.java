/*
 * Binds a list of HomeItem into item_fragment_home_tools rows: convert loads each item's image URL
 * into the image view, sets its name, and forwards taps on the content view to the
 * OnToolClickListener given to the constructor.
 */
package com.elvivan.scan.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.scan.R;

import model.HomeItem;

import imageloader.ImageLoader;

public class HomeToolsAdapter extends BaseQuickAdapter<HomeItem, BaseViewHolder> {
    public final Context context;
    public OnToolClickListener listener;

    public HomeToolsAdapter(Context context, OnToolClickListener listener) {
        super(R.layout.item_fragment_home_tools);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HomeItem item) {
        ImageLoader.with(getContext())
                .load(item.getImageUrl())
                .into(holder.<ImageView>getView(R.id.image));
        // A new listener is set on every bind, replacing the one from the row's previous item, so
        // a recycled row reports the item it now shows.
        holder.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onToolClick(item);
            }
        });

        holder.setText(R.id.tv_name, item.getName());
    }

    public interface OnToolClickListener {
        void onToolClick(HomeItem item);
    }
}
