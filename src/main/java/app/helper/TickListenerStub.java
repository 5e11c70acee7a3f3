/*
 * Holds a static no-op that accepts a download callback and ignores it.
 */
package app.helper;

public final class TickListenerStub
{
    public static void ignoreTick(ToastUtil.VideoDownloadCallback c)
    {
        // do nothing
    }
}
