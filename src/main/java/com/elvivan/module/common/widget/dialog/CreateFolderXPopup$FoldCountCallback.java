/*
 * Callback used during folder creation to turn a title into a counted title. Given the folders
 * matching that title, it overwrites the shared one-slot array with the title plus the match count
 * in parentheses.
 */
package com.elvivan.module.common.widget.dialog;

import com.elvivan.module.common.bean.RealmFoldBean;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * 文件夹数量回调
 */
public class CreateFolderXPopup$FoldCountCallback implements Function1<List<? extends RealmFoldBean>, Unit> {

    public final CreateFolderXPopup popup;
    public final String[] titleHolder;
    public final String title;

    public CreateFolderXPopup$FoldCountCallback(CreateFolderXPopup popup, String[] titleHolder, String title) {
        this.popup = popup;
        this.titleHolder = titleHolder;
        this.title = title;
    }

    @Override
    public Unit invoke(List<? extends RealmFoldBean> folders) {
        // A null or empty result leaves the array holding the plain title. Two matches for "Work"
        // turn it into "Work(2)".
        if (folders != null && folders.size() != 0) {
            titleHolder[0] = title + "(" + folders.size() + ")";
        }
        return null;
    }
}
