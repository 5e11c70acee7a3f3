package app.identifier;

import android.content.Context;

/**
 * Static accessors for identifier information
 */
public class IdentifierFacade {
  
  /**
   * Retrieve identifier value for specified key
   */
  public static String getStringValue(Context context, String key) {
    // Every accessor resolves the client through getInstance(context) on each call and keeps no
    // reference itself.
    return IdentifierClient.getInstance(context).getStringValue(key);
  }
  
  /**
   * Get the primary identifier
   */
  public static String getPrimaryId(Context context) {
    // The result passes through unchanged from the client.
    return IdentifierClient.getInstance(context).getPrimaryId();
  }
  
  /**
   * Get the secondary identifier
   */
  public static String getSecondaryId(Context context) {
    return IdentifierClient.getInstance(context).getSecondaryId();
  }
  
  /**
   * Get identifier for specific key
   */
  public static String getStringForKey(Context context, String key) {
    return IdentifierClient.getInstance(context).getStringForKey(key);
  }
  
  /**
   * Check if advertising tracking is limited
   */
  public static boolean isTrackingLimited(Context context) {
    // Passes the client's answer through without any local default.
    return IdentifierClient.getInstance(context).isTrackingLimited();
  }
}
