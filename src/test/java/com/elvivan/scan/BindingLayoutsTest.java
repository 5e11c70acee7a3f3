/*
 * Walks the module's source tree for view binding classes under databinding packages, loads each
 * one that the test build contains, and calls its static inflate(LayoutInflater, ViewGroup,
 * boolean) by reflection against a throwaway FrameLayout parent. Sources not compiled into the
 * build are skipped, and so is an inflation whose cause chain holds a ClassNotFoundException,
 * meaning the layout names a view class the build lacks. Every other inflation error is collected,
 * so one run reports all broken layouts in a single assertion.
 */
package com.elvivan.scan;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Every committed view binding that is in the build, with the view classes its layout names, inflates its
 * layout and finds each view it binds.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    @Test
    public void everyBindingInTheBuildInflatesItsLayout() throws IOException, ReflectiveOperationException {
        // Wrapped in an AppCompat theme because layouts using AppCompat widgets or theme
        // attributes fail to inflate under a plain application theme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Relative path, so it resolves against the working directory; run from anywhere but the
        // module root, Files.walk throws and the test fails.
        Path sources = Paths.get("src/main/java");
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        try (Stream<Path> files = Files.walk(sources)) {
            // Matches paths such as com/elvivan/scan/databinding/ActivitySchemeSplashBinding.java;
            // the pattern expects forward slashes.
            for (Path file : files.filter(p -> p.toString().matches(".*/databinding/\\w+Binding\\.java"))
                    .collect(Collectors.toList())) {
                // E.g. com/elvivan/scan/databinding/ActivitySchemeSplashBinding.java becomes
                // com.elvivan.scan.databinding.ActivitySchemeSplashBinding.
                String name = sources.relativize(file).toString().replace('/', '.').replaceAll("\\.java$", "");
                Class<?> binding;
                try {
                    binding = Class.forName(name);
                } catch (ClassNotFoundException notInTheBuild) {
                    continue;
                }
                try {
                    // inflate is static, hence the null receiver; attachToParent false means the
                    // parent only supplies layout params. A binding lacking this method throws
                    // NoSuchMethodException, which is not caught and ends the test at once.
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, new FrameLayout(context), false);
                    inflated++;
                } catch (InvocationTargetException e) {
                    if (!viewClassNotInTheBuild(e)) {
                        failures.add(name + ": " + e.getCause());
                    }
                }
            }
        }
        // The total excludes skipped bindings, e.g. "2 of 10 failed:" followed by one line per
        // failure.
        assertTrue(failures.size() + " of " + (inflated + failures.size()) + " failed:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    /**
     * Follows getCause until null, so a ClassNotFoundException wrapped in an InflateException is
     * still found.
     */
    private static boolean viewClassNotInTheBuild(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof ClassNotFoundException) {
                return true;
            }
        }
        return false;
    }
}
