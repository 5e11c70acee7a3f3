/*
 * Lets a RecyclerView reorder its rows by dragging in any direction, with swiping turned off.
 * onMove moves the element inside the items list one step at a time and tells the adapter about
 * the move. When the list holds RealmFileBean items, it also passes the reordered list to the
 * listener. The items list must be the list the adapter displays, and setItems must be called
 * whenever that list is replaced, or the swaps land on a stale list. Dragged rows are tinted while
 * active and reset to white in clearView.
 */
package com.elvivan.implement_module_function.pack_document.adapter;

import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFileBean;

import java.util.ArrayList;
import java.util.Collections;

public class MyItemTouchHelper<T> extends ItemTouchHelper.Callback {

    public ArrayList<T> items;
    public RecyclerView.Adapter<?> adapter;
    public ItemsChangeListener listener;
    /**
     * When false, a long press no longer starts a drag.
     */
    public boolean longPressDragEnabled = true;

    /**
     * param 传入适配器数据，适配器
     */
    public MyItemTouchHelper(ArrayList<T> items, RecyclerView.Adapter<?> adapter) {
        super();
        this.items = items;
        this.adapter = adapter;
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
    }

    public void setLongPressDragEnabled(boolean longPressDragEnabled) {
        this.longPressDragEnabled = longPressDragEnabled;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Context.getColor needs API 23, hence the annotation; this restores the white background
        // after the tint applied during dragging.
        viewHolder.itemView.setBackgroundColor(viewHolder.itemView.getContext().getColor(R.color.white));
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        final int dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // A swipe flag of 0 means rows never swipe away, which is why onSwiped has nothing to do.
        final int swipeFlag = 0;
        return makeMovementFlags(dragFlag, swipeFlag);
    }

    /**
     * 拖动之后再次回调
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Stops the parent from intercepting touch events during the drag, so an enclosing
        // scrolling container does not take over the gesture.
        recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();

        // Adjacent swaps shift the dragged element one slot at a time: moving from 2 to 5 swaps
        // (2,3), (3,4) and (4,5), so the element ends at 5 and the old items at 3 to 5 each move
        // up one.
        if (fromPosition < toPosition) {
            //向右向下都是+1
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            //向左 向上都是-1
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        //调用adapter的刷新界面方法完成UI交换刷新
        ((RecyclerView.Adapter) adapter).notifyItemMoved(fromPosition, toPosition);
        // Only the first element's type is checked, and the listener must already be set through
        // setListener before RealmFileBean rows are dragged.
        if (items.get(0) instanceof RealmFileBean) {
            listener.onItemsChanged((ArrayList<RealmFileBean>) items);
        }
        // Returning true tells ItemTouchHelper the move was accepted, so it keeps tracking the
        // drag from the new position.
        return true;
    }

    /**
     * 长按选中
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        //状态改变时的回调
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            //状态改变时修改背景颜色
            viewHolder.itemView.setBackgroundColor(viewHolder.itemView.getContext().getColor(R.color.c_fafafa));
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    public void setListener(ItemsChangeListener listener) {
        this.listener = listener;
    }

    public interface ItemsChangeListener {
        void onItemsChanged(ArrayList<RealmFileBean> items);
    }
}
