/*
 * Carries a subset of RealmFileBean's fields: id, title, both images, locationPoints, rotation,
 * itemType and selectType. It does not extend RealmObject, so Realm does not persist it.
 */
package com.elvivan.module.common.bean;

import app.feed.ItemTypeProvider;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RealmFileOperateBean implements ItemTypeProvider, Serializable {
    /**
     * id
     */
    private String id;
    /**
     * 标题
     */
    private String title;

    /**
     * 扫描图
     */
    private String image;
    /**
     * 原图
     */
    private String originalImage;

    /**
     * 识别的坐标位置
     */
    private String locationPoints;

    /**
     * 朝向
     */
    private int rotateDirection;
    private int itemType;
    private int selectType;//是否选中的值

    /**
     * Defaults the strings to empty and the ints to 0, and leaves id null.
     */
    public RealmFileOperateBean() {
        setImage("");
        setOriginalImage("");
        setRotateDirection(0);
        setTitle("");
        setLocationPoints("");
        setItemType(0);
        setSelectType(0);
    }

    /**
     * Arguments run in a different order from the fields, with rotation first and image after
     * originalImage. Nothing is defaulted, so null arguments stay null.
     */
    public RealmFileOperateBean(int rotateDirection, String id, String locationPoints, String originalImage, String image, String title, int itemType, int selectType) {
        this.rotateDirection = rotateDirection;
        this.id = id;
        this.image = image;
        this.originalImage = originalImage;
        this.locationPoints = locationPoints;
        this.title = title;
        this.itemType = itemType;
        this.selectType = selectType;
    }
}
