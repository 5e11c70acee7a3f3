/*
 * Holds one scanned page as a Realm record keyed by id, and as an ItemTypeProvider it can also be
 * shown as a list item. It keeps image paths, detected point sets, rotation, the exposure,
 * brightness, contrast and scale adjustments, and recognized text, all as plain fields with Lombok
 * getters and setters.
 */
package com.elvivan.module.common.bean;

import app.feed.ItemTypeProvider;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 扫描图片实体类
 */
@Getter
@Setter
public class RealmFileBean extends RealmObject implements Serializable, ItemTypeProvider {
    /**
     * id
     */
    @PrimaryKey
    private String id;
    /**
     * 标题
     */
    private String title;
    /**
     * 添加时间
     */
    private long createTime;
    /**
     * 修改时间
     */
    private long updateTime;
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
     * 新的识别结果
     */
    private String newPoints;

    private String countPoints;
    /**
     * 朝向
     */
    private int rotateDirection;
    /**
     * 切图的原图
     */
    private String cutOriginalImage;
    /**
     * 曝光度
     */
    private float exposure;
    /**
     * 亮度
     */
    private float brightness;
    /**
     * 对比度
     */
    private float contrast;

    /**
     * 缩放比例
     */
    private float scale;
    /**
     * 识别的坐标位置
     */
    private String rectPoints;

    private int type;

    /**
     * 识别的文字
     */
    private String recognizeText;
    /**
     * 新的识别文字
     */
    private String newRecognizeText;
    /**
     * 段落的信息
     */
    private String recognizeParagraph;
    private String contentStr;
    private String contentStr2;
    /**
     * Returned as stored by the Lombok getter, unlike RealmFoldBean, which overrides getItemType.
     */
    private int itemType;
    private int selectType;//是否选中的值
    private String sourceFilterPath;
    private String sourceTwo;
    private String sourceTwoFilterPath;
    private String cutOriginalTwoImage;

    /**
     * Reads the clock twice, so createTime and updateTime can differ by a millisecond. Every
     * String field except id is set to "" so readers get empty text rather than null. id is left
     * unset. The float adjustments, scale and type keep Java's default of 0.
     */
    public RealmFileBean() {
        setCreateTime(System.currentTimeMillis());
        setUpdateTime(System.currentTimeMillis());
        setImage("");
        setOriginalImage("");
        setRotateDirection(0);
        setCutOriginalImage("");
        setTitle("");
        setLocationPoints("");
        setCountPoints("");
        setNewPoints("");
        setRectPoints("");
        setRecognizeText("");
        setRecognizeParagraph("");
        setContentStr("");
        setContentStr2("");
        setItemType(0);
        setSelectType(0);
        setSourceFilterPath("");
        setSourceTwo("");
        setSourceTwoFilterPath("");
        setCutOriginalTwoImage("");
    }
}
