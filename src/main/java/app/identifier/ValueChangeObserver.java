/*
 * Forwards content-change notifications to an IdentifierClient, tagged with the callback id and
 * key fixed at construction.
 */
package app.identifier;

import android.database.ContentObserver;

/**
 * Content observer for monitoring identifier value changes
 */
public class ValueChangeObserver extends ContentObserver {
  
  public static final String TAG = "VMS_IDLG_SDK_Observer";
  
  public IdentifierClient listener;
  public int callbackId;
  public String key;
  
  public ValueChangeObserver(
      IdentifierClient listener, int callbackId, String key) {
    // No Handler is given, so onChange runs on the thread that delivers the notification.
    super(null);
    this.listener = listener;
    this.callbackId = callbackId;
    this.key = key;
  }
  
  @Override
  public void onChange(boolean selfChange) {
    if (listener != null) {
      listener.onValueChanged(callbackId, key);
    }
  }
}
