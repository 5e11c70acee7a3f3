package com.elvivan.implement_module_function.pack_document.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity;

import java.lang.reflect.Method;

import me.charity.core.app.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * B12: the woven VIP gate: for a user who has not paid, a @GoToMember method (a page's "to PDF")
 * does not run its body (with no pages loaded it would fail at once) and the VIP centre is opened
 * through its route instead, with the page's order source.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GoToMemberGateTest {

    @Test
    public void unpaidUserIsSentToTheVipCentreInsteadOfRunningTheJob() throws Exception {
        ComponentActivity top = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        Method imageToPdf = DocumentSingleDetailActivity.class.getDeclaredMethod("imageToPdf", boolean.class);
        imageToPdf.setAccessible(true);

        imageToPdf.invoke(new DocumentSingleDetailActivity(), false);

        Intent started = shadowOf(top).getNextStartedActivity();
        assertEquals(VIPCenterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("order_from_doc_single_detail", started.getStringExtra("orderFrom"));
    }
}
