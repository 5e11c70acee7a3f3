/*
 * Holds one banner entry as a Serializable bean whose six private fields are read and written only
 * through matching getters and setters, with no checks or conversion. Field names are snake_case
 * while accessors are camelCase, so code that maps data by field name sees need_jump, is_top and
 * jump_url rather than the accessor forms.
 */
package app.model2;

import java.io.Serializable;

public class Banner2 implements Serializable {

    private int id;
    private int need_jump;
    private String image;
    private String title;
    private int is_top;
    private String jump_url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getJumpUrl() {
        return jump_url;
    }

    public void setJumpUrl(String jump_url) {
        this.jump_url = jump_url;
    }

    public int getNeedJump() {
        return need_jump;
    }

    public void setNeedJump(int need_jump) {
        this.need_jump = need_jump;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsTop() {
        return is_top;
    }

    public void setIsTop(int is_top) {
        this.is_top = is_top;
    }
}
