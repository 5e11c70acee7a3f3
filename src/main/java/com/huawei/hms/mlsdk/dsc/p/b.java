package com.huawei.hms.mlsdk.dsc.p;

import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;

import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlkit.dsc.common.DscFrameParcel;
import com.huawei.hms.mlkit.dsc.common.DscOptionsParcel;
import com.huawei.hms.mlkit.dsc.common.DscParcel;
import com.huawei.hms.mlkit.dsc.common.IRemoteDscDelegate;
import com.huawei.hms.mlsdk.dynamic.IInitializer;
import com.huawei.hms.mlsdk.internal.client.adapter.AvailableAdapterManager;

/**
 * Client of the remote document skew correction delegate; handles initialization, detection,
 * release and module download.
 */
public class b {
    private boolean a_4 = false;

    private b() {
    }

    /**
     * Returns the shared client
     *
     * @return the client instance
     */
    public static b b() {
        return b_2.a;
    }

    /**
     * Initializes the remote delegate
     *
     * @param dscOptionsParcel detection options
     * @return the delegate's result, or -1 on failure
     */
    public synchronized int a(DscOptionsParcel dscOptionsParcel) {
        // The flag is set only after a non-negative initialize result, so repeated calls return 0
        // without reaching the remote side again.
        if (a_4) {
            return 0;
        }
        int iRet;
        int result = -1;
        IInitializer initializer = a.a();
        IInterface mInitializer = initializer.getDynamicDelegate();
        if(mInitializer != null) {
            try {
                IObjectWrapper iObjectWrapper = ObjectWrapper.wrap(initializer.getDynamicContext());
                if (mInitializer instanceof IRemoteDscDelegate) {
                    iRet = ((IRemoteDscDelegate) mInitializer).initialize(iObjectWrapper, dscOptionsParcel);
                } else {
                    // A delegate of another type counts as failure, leaving the flag unset and the
                    // result -1.
                    iRet = -1;
                }
                // Negative results leave the flag false so the next call retries initialization.
                if (iRet >= 0) {
                    a_4 = true;
                    result = iRet;
                }
            } catch (Exception e) {
                // Remote failures are logged and swallowed; the caller only sees -1.
                SmartLog.e("remoteOnDeviceDocumentSkewCorrection", "initialize Exception e: " + e);
            }
        }
        return result;
    }

    /**
     * Destroys the delegate if initialized and releases the module
     *
     * @param context the context
     */
    public synchronized void b(Context context) {
        if (a_4) {
            // The remote delegate is destroyed only when it was initialized; the flag is then
            // cleared so a later detect initializes again.
            a();
            a_4 = false;
        }
        // Release runs even when not initialized.
        AvailableAdapterManager.getInstance().release(context);
        a.a().release();
    }

    /**
     * Runs skew correction detection, initializing the delegate first if needed
     *
     * @param context the context
     * @param extra extra parameters
     * @param dscFrameParcel the frame to detect
     * @param dscOptionsParcel detection options
     * @return DscParcel, empty when the module is unavailable or detection fails
     */
    public synchronized DscParcel a(Context context, Bundle extra, DscFrameParcel dscFrameParcel, DscOptionsParcel dscOptionsParcel) {
        DscParcel detectResult = new DscParcel();
        // Without the module this returns an empty parcel before any initialization is tried.
        if (!AvailableAdapterManager.getInstance().isAvailable(context, a.a())) {
            return detectResult;
        }
        if (!a_4) {
            // The inner call already sets the flag on success; setting it here again is harmless
            // since both run under the same lock.
            int res = a(dscOptionsParcel);
            if(res >= 0){
                a_4 = true;
            }
        }
        if (a_4) {
            IInitializer initializer = a.a();
            IInterface mInitializer = initializer.getDynamicDelegate();
            if (mInitializer != null) {
                try {
                    if (mInitializer instanceof IRemoteDscDelegate) {
                        // The result is replaced only by a successful call; a wrong delegate type
                        // or an exception leaves the empty parcel.
                        detectResult = ((IRemoteDscDelegate) mInitializer).detect(extra, dscFrameParcel, dscOptionsParcel);
                    } 
                } catch (Exception e) {
                    SmartLog.e("remoteOnDeviceDocumentSkewCorrection", "detect Exception e: " + e);
                }
            }
        }
        return detectResult;
    }

    /**
     * Destroys the remote delegate
     */
    public synchronized void a(){
        IInitializer initializer = a.a();
        IInterface mInitializer = initializer.getDynamicDelegate();
        if (mInitializer != null) {
            try {
                if (mInitializer instanceof IRemoteDscDelegate) {
                    ((IRemoteDscDelegate)mInitializer).destroy();
                } 
            } catch (Exception e) {
                SmartLog.e("remoteOnDeviceDocumentSkewCorrection", "destroy Exception e: " + e);
            }
        }
    }

    /**
     * Loads the module and starts its download if needed
     *
     * @param context the context
     */
    public synchronized void a(Context context){
        // Loading comes before the download check, which decides whether the module still has to
        // be fetched.
        a.a().initial(context);
        AvailableAdapterManager.getInstance().notifyDownloadIfNeeded(context, a.a());
    }

    /**
     * Instance holder for the client
     */
    public static final class b_2 {
        public static final b a = new b();
    }
}
