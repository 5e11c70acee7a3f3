/*
 * Holds one post as a Serializable bean and reports its list item kind through ItemTypeProvider.
 * The kind lives in the type field, which starts as TYPE_PLAIN and becomes TYPE_NAMED through the
 * two-argument constructor or any value through setType; getItemType and getType both return it.
 */
package app.model2;

import app.feed.ItemTypeProvider;
import java.io.Serializable;

public class Post implements ItemTypeProvider, Serializable {

    public Post() {
    }

    /**
     * Besides name, sets type to TYPE_NAMED, so getItemType returns 1 instead of the default 0.
     */
    public Post(int id, String name) {
        this.name = name;
        type = TYPE_NAMED;
    }

    public static final int TYPE_PLAIN = 0;
    public static final int TYPE_NAMED = 1;

    private int id;
    private int user_id;
    private int pid;
    private String createtime_text;
    private String updatetime_text;
    private String content;

    /**
     * Defaults to TYPE_PLAIN, so posts built with the no-argument constructor report item type 0.
     */
    private int type = TYPE_PLAIN;

    private String name;

    public String getCreatetimeText() {
        return createtime_text;
    }

    public void setCreatetimeText(String createtime_text) {
        this.createtime_text = createtime_text;
    }

    public String getUpdatetimeText() {
        return updatetime_text;
    }

    public void setUpdatetimeText(String updatetime_text) {
        this.updatetime_text = updatetime_text;
    }

    public int getUserId() {
        return user_id;
    }

    public void setUserId(int user_id) {
        this.user_id = user_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Any int is accepted, not just the two constants, and the value goes straight to getItemType.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }
}
