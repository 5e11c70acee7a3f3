/*
 * Creates one IdSupplier lazily through IdSupplierFactory and uses it to read the OAID. getOpenId
 * requires a non-null Context and a background thread, and calls init itself. If no supplier
 * exists, or the supplier throws, it returns null.
 */
package openid;

import android.content.Context;
import android.os.Looper;

import supplier.IdSupplierFactory;

public class OpenIdHelper {

    public static boolean initialized;
    public static IdSupplier supplier;

    /**
     * 初始化 supplier，只执行一次
     */
    public static void init(Context context) {
        // initialized is set even when the factory returns null, so a failed creation is not
        // retried. The second check inside the lock stops two threads from both creating a
        // supplier.
        if (supplier != null || initialized) {
            return;
        }
        synchronized (OpenIdHelper.class) {
            if (supplier != null || initialized) {
                return;
            }
            supplier = IdSupplierFactory.create(context);
            initialized = true;
        }
    }

    public static synchronized String getOpenId(Context context) {
        if (context == null) {
            throw new RuntimeException("Context is null");
        }
        // Comparing the current looper with the main looper rejects calls made on the UI thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        init(context);
        if (supplier != null) {
            try {
                return supplier.getOaid(context);
            }catch (Exception e){
                // ignored
            }
        }
        return null;
    }
}
