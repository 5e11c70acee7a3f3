/*
 * Mutable holder for one app entry's details, filled by direct field writes; every string starts
 * empty and every number at zero, so an unset field reads as blank rather than null.
 */
package app.model;

/**
 * Plain data holder with public fields and empty defaults.
 */
public final class AppInfo implements Cloneable {

    public String displayName = "";
    public String summary = "";
    public String description = "";
    public String iconUrl = "";
    public String category = "";
    public String author = "";
    public String versionName = "";
    public String packageLabel = "";
    public String sourceUrl = "";
    public int versionCode = 0;
    public String downloadUrl = "";
    public long fileSize = 0;
    public int rating = 0;
    public boolean installed = false;
    public String storePath = "";
    public String checksum = "";
    public String localeTag = "";
    public long updatedAt = 0;
    public int downloadCount = 0;
}
