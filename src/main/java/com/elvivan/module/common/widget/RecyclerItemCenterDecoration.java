/*
 * An item decoration that centers the first and last items of a horizontal list on screen by
 * setting margins on each child's layout params instead of filling outRect. Each call measures the
 * child, derives centerOffset from the screen width and picks margins from the item's adapter
 * position.
 */
package com.elvivan.module.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemCenterDecoration extends RecyclerView.ItemDecoration {

    // 非首尾一侧的间距（dp）
    public int spacing = 0;

    public int centerOffset;

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        return width;
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Both measure specs are 0 (UNSPECIFIED), which gives the content width; a zero result
        // falls back to 120 dp.
        view.measure(0, 0);
        int width = dpToPx(120);
        if (view.getMeasuredWidth() > 0) {
            width = view.getMeasuredWidth();
        }
        // A 1080 px screen and a 300 px item give centerOffset 390, the left margin that puts the
        // first item's middle at 540.
        centerOffset = getScreenWidth(view.getContext()) / 2 - width / 2;

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        int left, right;
        // A lone item gets no horizontal margins.
        if (position == 0 && itemCount == 1) {
            left = 0;
            right = 0;
        } else if (position == 0) {
            if (centerOffset >= dpToPx(spacing)) {
                left = centerOffset;
                right = dpToPx(spacing);
            } else {
                // When centerOffset is smaller than the spacing, both sides use centerOffset.
                left = centerOffset;
                right = left;
            }
        } else if (position == itemCount - 1) {
            if (centerOffset >= dpToPx(spacing)) {
                left = dpToPx(spacing);
                right = centerOffset;
            } else {
                left = centerOffset;
                right = left;
            }
        } else {
            // Middle items get the spacing on each side, so neighbors end up twice the spacing
            // apart.
            left = dpToPx(spacing);
            right = dpToPx(spacing);
        }
        layoutParams.setMargins(left, 10, right, 10);
        view.setLayoutParams(layoutParams);

        super.getItemOffsets(outRect, view, parent, state);
    }

    /**
     * Rounds to the nearest pixel using the system density: 25 dp at density 1.5 is 37.5 + 0.5,
     * truncated to 38.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
