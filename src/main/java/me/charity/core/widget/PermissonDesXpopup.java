/*
 * A centred popup that lists why permissions are needed. setData must be called before the popup
 * is created, because onCreate inflates one row per item into the layout's container. When the
 * popup closes, onDismiss runs the block given to setMDismissBlock, if one was set, after the base
 * dismissal.
 */
package me.charity.core.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionDesBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import me.charity.core.R;
import me.charity.core.databinding.ItemPermissionLayoutBinding;

/**
 * Shows, one row each, why the permissions about to be asked for are needed; runs its dismiss
 * block when it closes.
 */
public class PermissonDesXpopup extends CenterPopupView {
    /**
     * Starts empty, so a popup shown without setData has no rows.
     */
    private List<PermissionDesBean> data = new ArrayList<>();
    private Function0<Unit> mDismissBlock;

    public PermissonDesXpopup(@NonNull Context context) {
        super(context);
    }

    public List<PermissionDesBean> getData() {
        return data;
    }

    public void setData(List<PermissionDesBean> data) {
        // Keeps the caller's list itself; rows are built from it only in onCreate, so later
        // changes do not show.
        this.data = data;
    }

    public void setMDismissBlock(Function0<Unit> block) {
        mDismissBlock = block;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_permission_des;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LinearLayout list = findViewById(R.id.ll_permission);
        for (PermissionDesBean item : data) {
            // Inflating with attachToParent set to true adds each row to the container, in list
            // order.
            ItemPermissionLayoutBinding row = ItemPermissionLayoutBinding.inflate(LayoutInflater.from(getContext()), list, true);
            row.title1.setText(item.getTitle());
            row.des1.setText(item.getSub_title());
            row.image.setImageResource(item.getResId());
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // With no block set, dismissal does nothing extra.
        if (mDismissBlock != null) {
            mDismissBlock.invoke();
        }
    }
}
