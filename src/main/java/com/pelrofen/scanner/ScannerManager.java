/*
 * Provides the scanner's version string and forwards engine authentication to DefaultAuthManager's
 * shared instance; one instance is created lazily in InstanceHolder.
 */
package com.pelrofen.scanner;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("NewApi")
public class ScannerManager {
	public String version;
    public static volatile ScannerManager instance;
    public ScannerManager(EngineInitToken object) {
        // Trips only once ScannerManager.instance is set; InstanceHolder fills its own separate
        // field, which happens on first use of that class.
        if (instance != null) {
            throw new RuntimeException("反射");
        }
    }

	public String getVersionName() {
		return ("ExampleCo_Android_SuperCamera_Crop_Enhance_PDF_PreviewReco_newAuth_" + "v6.4.8.2023.03.01_"
				+ ScannerEngine.GetVersion());
	}

	public static class InstanceHolder {
		public static ScannerManager instance = new ScannerManager(null);
	}

	public int getSignatureCode(Context context, String appId, String publicKey, String privateKey) {

    	return DefaultAuthManager.instance.initEngine(context, appId);
	}
}
