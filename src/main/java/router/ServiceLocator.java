package router;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The app's router, ARouter. ARouter finds its generated tables (ARouter$$Root$$..., $$Providers$$...,
 * $$Interceptors$$...) by scanning the APK's dex files, or through its build plugin, which registers
 * them when the app starts. A JVM host has neither, so init first registers the tables that the
 * class path holds, the way that plugin does, and then starts ARouter.
 */
public final class ServiceLocator {
    private static final String TABLES = "com/alibaba/android/arouter/routes";
    private static final String[] KINDS = {"ARouter$$Root$$", "ARouter$$Providers$$", "ARouter$$Interceptors$$"};

    private ServiceLocator() {
    }

    public static void init(Application application) {
        Set<String> tables = classPathTables();
        if (!tables.isEmpty()) {
            try {
                Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
                register.setAccessible(true);
                for (String table : tables) {
                    register.invoke(null, table);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("ARouter's table registration is not available", e);
            }
        }
        ARouter.init(application);
        // ARouter keeps the Application of its first init; a JVM host starts a new one for each run in
        // one process, so routes opened without a context start from the current one
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, application);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter's context is not available", e);
        }
    }

    public static ARouter getInstance() {
        return ARouter.getInstance();
    }

    /** The generated tables in the class path's folders and jars; none on a device (dex files). */
    static Set<String> classPathTables() {
        Set<String> names = new TreeSet<>();
        try {
            Enumeration<URL> places = ServiceLocator.class.getClassLoader().getResources(TABLES);
            while (places.hasMoreElements()) {
                URL place = places.nextElement();
                if ("file".equals(place.getProtocol())) {
                    String[] files = new File(place.toURI()).list();
                    if (files != null) {
                        for (String file : files) {
                            addTable(names, file);
                        }
                    }
                } else if ("jar".equals(place.getProtocol())) {
                    JarFile jar = ((JarURLConnection) place.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                        String entry = entries.nextElement().getName();
                        if (entry.startsWith(TABLES + "/")) {
                            addTable(names, entry.substring(TABLES.length() + 1));
                        }
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("cannot read the class path's route tables", e);
        }
        return names;
    }

    private static void addTable(Set<String> names, String file) {
        if (!file.endsWith(".class")) {
            return;
        }
        String simple = file.substring(0, file.length() - ".class".length());
        for (String kind : KINDS) {
            if (simple.startsWith(kind) && simple.indexOf('$', kind.length()) < 0) {
                names.add(TABLES.replace('/', '.') + "." + simple);
            }
        }
    }
}
