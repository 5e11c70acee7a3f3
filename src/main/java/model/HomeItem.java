package model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One entry of the home page: a picture or a tool that jumps somewhere. need_jump is the jump type:
 * 1 a route link (routePath and its parameters in the url's query), 2 a web page, else none. The
 * span size is set on the page, not sent: it picks the big-image layout (0) or the second one (1).
 */
public class HomeItem implements MultiItemEntity, Serializable {
    private int id;
    private String title;
    private String name;
    private String image;
    private String image_url;
    private String url;
    private int need_jump;
    private int image_style;
    private transient int spanSize;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageUrl() {
        return image_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getJumpType() {
        return need_jump;
    }

    public void setNeedJump(int needJump) {
        this.need_jump = needJump;
    }

    public int getImageStyle() {
        return image_style;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return spanSize;
    }
}
