/*
 * Singleton initializer that tells the dynamic-loading base class which module, minimum APK
 * version and creator class to load, then turns the loaded binder into a remote delegate.
 */
package com.huawei.hms.mlsdk.dsc.p;

import android.os.IBinder;
import android.os.IInterface;

import com.huawei.hms.mlkit.dsc.common.IRemoteDscCreator;
import com.huawei.hms.mlsdk.dynamic.AbstractInitializer;

/**
 * Initializer of the dynamically loaded document skew correction module
 */
public class a extends AbstractInitializer {
    /**
     * Private so the only instance is the one built by the holder class below.
     */
    private a() {
    }

    /**
     * Returns the shared initializer
     *
     * @return the initializer instance
     */
    public static a a() {
        // The holder class is initialized on first call, and JVM class initialization builds the
        // instance once without explicit locking.
        return b.a;
    }

    @Override
    public String getModuleName() {
        return "huawei_module_mlkit_dsc";
    }

    @Override
    public int getMinApkVersion() {
        return 10000300;
    }

    @Override
    public String getCreatorClass() {
        return "com.huawei.hms.mlkit.dsc.DocumentSkewCorrectionCreator";
    }

    @Override
    public IInterface generateDynamicDelegateBridge(IBinder iBinder) throws Exception {
        // Views the binder as the creator interface and asks it for a delegate.
        return IRemoteDscCreator.Stub.asInterface(iBinder).newRemoteDocumentSkewCorrectionDelegate();
    }

    @Override
    public synchronized IInterface getDynamicDelegate() {
        // Synchronized so concurrent callers serialize on this instance while the base class
        // resolves the delegate.
        return super.getDynamicDelegate();
    }

    @Override
    public void release() {

    }

    /**
     * Instance holder for the initializer
     */
    public static final class b {
        public static final a a = new a();
    }
}
