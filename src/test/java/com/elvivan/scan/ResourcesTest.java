/*
 * Maps the R class's layout id back to its entry name in the packaged resources, where a stale id
 * would throw or name another entry, then inflates that layout through its committed binding with
 * no parent.
 */
package com.elvivan.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;

import com.elvivan.scan.databinding.ActivitySchemeSplashBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The packaged resources carry the ids of the committed R classes. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void committedBindingInflatesItsLayout() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("activity_scheme_splash", context.getResources().getResourceEntryName(R.layout.activity_scheme_splash));
        ActivitySchemeSplashBinding binding = ActivitySchemeSplashBinding.inflate(LayoutInflater.from(context));
        assertNotNull(binding.getRoot());
    }
}
