package cn.jiguang.verifysdk.api;

/**
 * Stand-in for JVerification's privacy-link item (not the SDK's code): a name, its page and the
 * separator shown before it.
 */
public class PrivacyBean {

    private final String name;
    private final String url;
    private final String separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }
}
