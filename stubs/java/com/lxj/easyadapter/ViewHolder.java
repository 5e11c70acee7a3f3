// Stand-in for easyadapter's ViewHolder (com.lxj.easyadapter): the RecyclerView holder of one item's view.
package com.lxj.easyadapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(@NonNull View convertView) {
        super(convertView);
    }
}
