/*
 * Stores a text or Word document record in a Realm database: an id key, creation and update
 * timestamps, a title, two integer type codes, a file path and a list-selection flag, all read and
 * written through plain getters and setters.
 */
package com.elvivan.module.common.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmWordBean extends RealmObject {

    /**
     * Realm uses id as the primary key, and the constructor leaves it null, so a caller must set
     * it before storing the object.
     */
    @PrimaryKey
    public String id;

    private long createTime;

    private long updateTime;

    private String title;

    private int fileType;

    private int fileType2;

    /**
     * txt、word文件地址
     */
    private String wordPath;

    /**
     * 列表显示选中
     */
    private boolean isSelected;


    /**
     * New objects get non-null strings, both type codes set to 1 and the current time in both
     * timestamps; the clock is read twice, so the two timestamps can differ by a millisecond.
     */
    public RealmWordBean() {
        this.createTime = System.currentTimeMillis();
        this.updateTime = System.currentTimeMillis();
        this.title = "";
        this.fileType = 1;
        this.fileType2 = 1;
        this.wordPath = "";
        this.isSelected = false;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getFileType() {
        return fileType;
    }

    public int getFileType2() {
        return fileType2;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getWordPath() {
        return wordPath;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFileType2(int fileType2) {
        this.fileType2 = fileType2;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * No setter refreshes updateTime, so it changes only through this call.
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setWordPath(String wordPath) {
        this.wordPath = wordPath;
    }
}
