/*
 * Holds one feed entry as a Serializable bean: text for title, url, cover and music, a list of
 * pics and an int video_type, each passed through a getter and setter without checks.
 */
package app.model2;

import java.io.Serializable;
import java.util.List;

public class Feed implements Serializable {

    private String title;
    private String url;
    private String cover;
    private String music;
    /**
     * Has no initializer, so getPics returns null until setPics runs; the stored list is returned
     * as it is, not copied.
     */
    private List<String> pics;
    private int video_type;

    public String getMusic() {
        return music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public int getVideoType() {
        return video_type;
    }

    public void setVideoType(int video_type) {
        this.video_type = video_type;
    }
}
