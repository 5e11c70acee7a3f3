/*
 * Wraps the views of the multiple-filter popup layout: a root ConstraintLayout, a checkbox, a text
 * view, a divider view and a RecyclerView. The inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind looks up each child by ID in a fixed order and
 * builds the holder only when all four are found; otherwise it throws. getRoot returns the root so
 * a caller can show it or add it to a container.
 */
package com.elvivan.picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.picedit.R;

/**
 * ViewBinding类，对应布局 xpopup_picedit_mutiple_filter.xml。
 */
public final class XpopupPiceditMutipleFilterBinding implements ViewBinding {
    // 根布局（对应xml中的根ConstraintLayout）
    @NonNull
    public final ConstraintLayout rootView;

    // 存储布局中的视图组件
    @NonNull
    public final CheckBox checkbox; // 复选框
    @NonNull
    public final TextView completeText; // 完成按钮文本
    @NonNull
    public final View middleLine; // 中间分割线
    @NonNull
    public final RecyclerView recyclerView; // 滤镜列表

    /**
     * Only stores the references; bind is the usual entry point because it checks that every view
     * exists before calling this.
     */
    public XpopupPiceditMutipleFilterBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull CheckBox checkbox,
                                              @NonNull TextView completeText,
                                              @NonNull View middleLine,
                                              @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.completeText = completeText;
        this.middleLine = middleLine;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // 使用指定的LayoutInflater填充布局（无父视图）
    @NonNull
    public static XpopupPiceditMutipleFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_* attributes on the layout's root are not applied, since
        // there is no parent to create layout params from.
        return inflate(inflater, null, false);
    }

    // 使用指定的LayoutInflater、父视图和是否自动附加到父视图
    @NonNull
    public static XpopupPiceditMutipleFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true, so the call returns
        // the layout's own root rather than the parent, and bind gets that root. The root is then
        // added by hand, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.xpopup_picedit_mutiple_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // 绑定已存在的根视图到ViewBinding
    @NonNull
    public static XpopupPiceditMutipleFilterBinding bind(@NonNull View rootView) {
        // 记录当前查找的视图ID，缺失时用于报错
        int id;
        // Each failed lookup breaks out of this labelled block to one shared error path, and id
        // still holds the ID of the view that was not found. The root is also cast to
        // ConstraintLayout, so a different root type throws ClassCastException.
        missingId:
        {
            // 查找复选框视图
            id = R.id.checkbox;
            // findChildViewById searches inside rootView, so a checkbox ID set on the root view
            // itself would not be matched.
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            // 查找完成按钮视图
            id = R.id.complite;
            TextView completeText = ViewBindings.findChildViewById(rootView, id);
            if (completeText == null) {
                break missingId;
            }

            // 查找中间分割线视图
            id = R.id.middle_line;
            View middleLine = ViewBindings.findChildViewById(rootView, id);
            if (middleLine == null) {
                break missingId;
            }

            // 查找滤镜列表视图
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // 所有视图查找成功，返回ViewBinding实例
            return new XpopupPiceditMutipleFilterBinding((ConstraintLayout) rootView, checkbox,
                    completeText, middleLine, recyclerView);
        }

        // 如果丢失任何视图，抛出异常
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric ID into its full resource name, so a missing divider
        // gives a message that ends in the package name followed by ":id/middle_line".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
