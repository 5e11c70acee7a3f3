package cn.jpush.android.api;

/**
 * Stand-in for JPush's operation result (not the SDK's code): the alias an alias operation set.
 */
public class JPushMessage {

    private String alias;

    public String getAlias() {
        return alias;
    }
}
