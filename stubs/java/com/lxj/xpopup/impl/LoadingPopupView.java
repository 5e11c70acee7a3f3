// Stand-in for XPopup's LoadingPopupView (com.lxj.xpopup.impl): a centre popup showing the caller's loading layout
// with a title in its tv_title view.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    /** The indicator's look; the caller's layout draws it here. */
    public enum Style {
        Spinner
    }

    private final int bindLayoutId;
    private CharSequence title;

    public LoadingPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    public int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        showTitle();
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        showTitle();
        return this;
    }

    private void showTitle() {
        View view = getPopupImplView();
        int id = getResources().getIdentifier("tv_title", "id", getContext().getPackageName());
        TextView titleView = view == null || id == 0 ? null : view.findViewById(id);
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
    }
}
