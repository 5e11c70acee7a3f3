/*
 * Holds an APK file value, a content string and a version number. The strings start non-null and
 * the version starts at 0 until the setters assign them.
 */
package com.elvivan.module.common.bean;

public class ArCoreApkBean {
    private String apk_file = "";
    private String content = "";
    private int version;

    public String getApk_file() {
        return apk_file;
    }

    public String getContent() {
        return content;
    }

    public int getVersion() {
        return version;
    }

    public void setApk_file(String apk_file) {
        this.apk_file = apk_file;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setVersion(int version) {
        this.version = version;
    }

}
