package com.qiyukf.unicorn.api;

/**
 * Stand-in for the Qiyu SDK's consultation source (not the SDK's code): where a chat starts from
 * and which support group gets it.
 */
public class ConsultSource {

    public final String uri;
    public final String title;
    public final String custom;
    public long groupTmpId;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
