// Stand-in for bannerview's BaseBannerAdapter (com.zhpan.bannerview): binds the banner's data to its pages; when
// the banner loops it shows the list over and over, so a page position maps back to an item by its remainder.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    /** How many rounds of the list a looping banner holds. */
    static final int LOOP_ROUNDS = 1000;

    final List<T> data = new ArrayList<>();
    boolean canLoop;
    BannerViewPager.OnPageClickListener pageClickListener;

    public abstract int getLayoutId(int viewType);

    /** Fills one page; the default hands over to bindData. */
    protected void onBind(BaseViewHolder<T> holder, T data, int position, int pageSize) {
        bindData(holder, data, position, pageSize);
    }

    /** Fills one page where onBind is not overridden. */
    protected void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize) {
    }

    int getRealPosition(int position) {
        return data.isEmpty() ? 0 : position % data.size();
    }

    boolean isLooping() {
        return canLoop && data.size() > 1;
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new BaseViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        int real = getRealPosition(position);
        onBind(holder, data.get(real), real, data.size());
        holder.itemView.setOnClickListener(view -> {
            if (pageClickListener != null) {
                pageClickListener.onPageClick(view, real);
            }
        });
    }

    @Override
    public int getItemCount() {
        return isLooping() ? data.size() * LOOP_ROUNDS : data.size();
    }
}
