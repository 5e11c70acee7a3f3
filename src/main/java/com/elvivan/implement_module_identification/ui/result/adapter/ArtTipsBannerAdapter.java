/*
 * Feeds a list of tip strings to a banner widget. Each page inflates the item_makeart_tips layout
 * and shows one string in its txt view.
 */
package com.elvivan.implement_module_identification.ui.result.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.implement_module_identification.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ArtTipsBannerAdapter extends BannerAdapter<String, ArtTipsBannerAdapter.TipViewHolder> {

    public ArtTipsBannerAdapter(List<String> mData) {
        super(mData);
    }

    @Override
    public TipViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching to the banner's RecyclerView. The parent
        // only supplies layout parameters.
        return new TipViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_makeart_tips, parent, false));
    }

    @Override
    public void onBindView(TipViewHolder holder, String data, int position, int size) {
        holder.tipText.setText(data);
    }

    public class TipViewHolder extends RecyclerView.ViewHolder {
        public TextView tipText;

        public TipViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so each bind only sets the text.
            tipText = itemView.findViewById(R.id.txt);
        }
    }
}
