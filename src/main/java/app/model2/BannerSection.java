/*
 * Groups Banner2 entries under an id and a title as a Serializable bean.
 */
package app.model2;

import java.io.Serializable;
import java.util.ArrayList;

public class BannerSection implements Serializable {

    private int id;
    private String title;
    /**
     * Starts as an empty list, not null; getData returns this same list, so adding to it changes
     * the section, and setData can replace it with null.
     */
    private ArrayList<Banner2> data = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<Banner2> getData() {
        return data;
    }

    public void setData(ArrayList<Banner2> data) {
        this.data = data;
    }
}
