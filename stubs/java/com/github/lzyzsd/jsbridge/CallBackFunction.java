// Stand-in for jsbridge's CallBackFunction (com.github.lzyzsd.jsbridge): answers the page's call.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
