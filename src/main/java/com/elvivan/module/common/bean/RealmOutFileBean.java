/*
 * Realm record, keyed by id, for a stored file with title, path, size text, fileType, a fromWx
 * flag and timestamps. It also carries two progress fields that are not persisted.
 */
package com.elvivan.module.common.bean;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RealmOutFileBean extends RealmObject implements Serializable {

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
     * 路径
     */
    private String path;
    /**
     * 大小
     */
    private String size;
    /**
     * 是否显示进度
     */
    @Ignore
    private int showProgress;
    /**
     * 进度
     */
    @Ignore
    private int progress;

    /**
     * 类型
     */
    private int fileType;

    /**
     * 是否来自微信
     */
    private int fromWx;

    public RealmOutFileBean() {
        setCreateTime(System.currentTimeMillis());
        setUpdateTime(System.currentTimeMillis());
        setTitle("");
        setPath("");
        setShowProgress(0);
        setProgress(0);
        setFileType(1);
        setFromWx(0);
        setSize("0.00MB");
    }
}
