/*
 * Supplies an OAID string for a given Context.
 */
package openid;

import android.content.Context;

public interface IdSupplier {
    String getOaid(Context context);
}
