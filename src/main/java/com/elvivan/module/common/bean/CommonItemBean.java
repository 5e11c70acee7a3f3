package com.elvivan.module.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One entry of the app's simple lists and menus: a name with an icon resource or an image
 * (content), an id and a type (for example 1 for a VIP-only entry), a selection mark, and the
 * item type a multi-type adapter picks its layout by.
 */
public class CommonItemBean implements MultiItemEntity {
    private int id;
    private int resId;
    private int type;
    private String name;
    private String content;
    private boolean selected;
    private int itemType;

    public CommonItemBean() {
    }

    public CommonItemBean(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }

    public CommonItemBean(String content, String name) {
        this.content = content;
        this.name = name;
    }

    public CommonItemBean(int resId, String name, int type) {
        this(resId, name);
        this.type = type;
    }

    public CommonItemBean(int id, int resId, String name) {
        this(resId, name);
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getResId() {
        return resId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
