package prefs;

import java.io.File;

import com.blankj.utilcode.util.StringUtils;

public final class SystemConfigPath {

    /** Falls back to the .SystemConfig entry when the property lookup yields nothing. */
    public static String resolveConfigValue(String key) {
        String v = "";
        try {
            // A Throwable here leaves v empty, so the .SystemConfig path below is returned
            // instead.
            v = System.getProperty(key);
        } catch (Throwable e) {
        }
        if (StringUtils.isEmpty(v)) {
            v = StoragePaths.buildPath(".SystemConfig" + File.separator + key);
        }
        return v;
    }
}
