package com.elvivan.export_module_function.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity;

import app.function.FunctionServiceImpl;
import app.launcher.ActivityLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** B16: a gated feature hands its order source to the function service, which opens the VIP centre. */
@RunWith(RobolectricTestRunner.class)
public class FunctionServiceTest {

    @Test
    public void gatedFeatureOpensTheVipCentreWithItsOrderSource() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).create();
        ComponentActivity screen = controller.get();
        ActivityLauncher launcher = new ActivityLauncher(screen);
        controller.start().resume();

        Bundle order = new Bundle();
        order.putString("orderFrom", "order_from_md5");
        IFunctionService service = new FunctionServiceImpl();
        service.launchPage(screen, order, launcher, result -> { });

        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(VIPCenterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("order_from_md5", started.getStringExtra("orderFrom"));
    }
}
