/*
 * Realm record for a folder or document that nests child folders and file pages through two
 * RealmLists. It also holds flags for counting subfolder pages, text recognition and list
 * selection. getItemType turns the stored itemType and isFolder into the display type that
 * ItemTypeProvider asks for.
 */
package com.elvivan.module.common.bean;

import app.feed.ItemTypeProvider;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RealmFoldBean extends RealmObject implements ItemTypeProvider {
    /**
     * id
     */
    @PrimaryKey
    public String id;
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
     * 封面
     */
    private String coverImage;
    /**
     * 是否统计子目录的页数
     */
    private boolean isCountFolder;

    /**
     * 文件夹的类型
     */
    private int folderType;
    /**
     * 是否是文件夹
     */
    private boolean isFolder;

    /**
     * 文件夹的id
     */
    private String folderId;

    /**
     * 是否识别文字
     */
    private boolean isRecognizeText;

    private String contentStr;
    private String contentStr2;
    private RealmList<RealmFoldBean> foldTables;
    private RealmList<RealmFileBean> images;
    private int itemType;
    private boolean isSelected;
    private int cardType;
    /**
     * Starts folderType at 1 and cardType at -1 rather than 0. Both lists get empty RealmLists, so
     * children can be added without a null check. Lombok drops the "is" prefix on boolean
     * accessors, hence setFolder, setCountFolder and setSelected.
     */
    public RealmFoldBean() {
        setCreateTime(System.currentTimeMillis());
        setUpdateTime(System.currentTimeMillis());
        setTitle("");
        setCoverImage("");
        setCountFolder(false);
        setFolderType(1);
        setFolder(false);
        setFolderId("");
        setRecognizeText(false);
        setContentStr("");
        setContentStr2("");
        setSelected(false);
        setItemType(0);
        setCardType(-1);
        setImages(new RealmList<RealmFileBean>());
        setFoldTables(new RealmList<RealmFoldBean>());
    }

    /**
     * 3：设置了条目类型；1：文件夹；2：文件
     */
    @Override
    public int getItemType() {
        // Any nonzero stored itemType yields 3. For example, itemType 5 with isFolder true still
        // gives 3, so the raw value is never returned.
        if(itemType!=0) return 3;
        // Only reached when itemType is 0, the constructor default: a folder gives 1 and anything
        // else gives 2.
        return isFolder() ? 1 : 2;
    }
}
