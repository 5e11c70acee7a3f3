// Stand-in for LiteAV's TXLiveBaseListener (com.tencent.rtmp): the SDK's licence result.
package com.tencent.rtmp;

public abstract class TXLiveBaseListener {
    /** result 0 means the licence is valid; anything else says why not. */
    public void onLicenceLoaded(int result, String reason) {
    }
}
