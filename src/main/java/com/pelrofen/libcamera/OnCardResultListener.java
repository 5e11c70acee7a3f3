/*
 * Reports a card recognition result: the card number text on success, or an integer code on
 * failure.
 */
package com.pelrofen.libcamera;

public interface OnCardResultListener {
    void resultSuccessCallback(String cardnum);

    void resultErrorCallBack(int errorCode);
}
