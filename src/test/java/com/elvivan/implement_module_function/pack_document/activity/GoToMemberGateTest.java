package com.elvivan.implement_module_function.pack_document.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.charity.core.app.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The woven VIP gate: for a user who has not paid, a @GoToMember method (a page's "to PDF") does
 * not run its body (with no pages loaded it would fail at once) and the VIP centre is started
 * through its route instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GoToMemberGateTest {

    @Test
    public void unpaidUserIsSentToTheVipCentreInsteadOfRunningTheJob() throws Exception {
        Robolectric.buildActivity(ComponentActivity.class).setup();
        // ARouter starts routes from the Application it was first set up with; in one JVM each test has its own
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, RuntimeEnvironment.getApplication());
        Method imageToPdf = DocumentSingleDetailActivity.class.getDeclaredMethod("imageToPdf", boolean.class);
        imageToPdf.setAccessible(true);

        imageToPdf.invoke(new DocumentSingleDetailActivity(), false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(VIPCenterActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
