/*
 * Plain mutable holder for version-check data: download, content and version strings, an integer
 * is_force value and a boolean isNewVersion, each with a getter and setter and no validation.
 */
package com.elvivan.module.common.bean;

public class AppVersionBean {
    private String download;
    private String content;
    /**
     * Kept as an int, unlike isNewVersion; no range is enforced here.
     */
    private int is_force;
    private boolean isNewVersion;
    private String version;

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_force() {
        return is_force;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }

    public boolean isNewVersion() {
        return isNewVersion;
    }

    /**
     * The setter drops the "is" prefix, following JavaBean boolean naming so it pairs with
     * isNewVersion().
     */
    public void setNewVersion(boolean newVersion) {
        isNewVersion = newVersion;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
