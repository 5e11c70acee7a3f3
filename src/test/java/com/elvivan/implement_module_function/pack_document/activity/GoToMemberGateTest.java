package com.elvivan.implement_module_function.pack_document.activity;

import static org.junit.Assert.assertTrue;

import androidx.activity.ComponentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.DefaultLogger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import me.charity.core.app.BaseApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The woven VIP gate: for a user who has not paid, a @GoToMember method (a page's "to PDF") does
 * not run its body (with no pages loaded it would fail at once) and the VIP centre's route is
 * asked for instead. The route's group is not in the build, so the router reports it as lost.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GoToMemberGateTest {

    @After
    public void restoreLogger() {
        ARouter.setLogger(new DefaultLogger());
    }

    @Test
    public void unpaidUserIsSentToTheVipCentreInsteadOfRunningTheJob() throws Exception {
        List<String> routerWarnings = new ArrayList<>();
        ARouter.setLogger(new DefaultLogger() {
            @Override
            public void warning(String tag, String message) {
                routerWarnings.add(message);
            }
        });
        Robolectric.buildActivity(ComponentActivity.class).setup();
        Method imageToPdf = DocumentSingleDetailActivity.class.getDeclaredMethod("imageToPdf", boolean.class);
        imageToPdf.setAccessible(true);

        imageToPdf.invoke(new DocumentSingleDetailActivity(), false);

        assertTrue(routerWarnings.toString(), routerWarnings.stream().anyMatch(w -> w.contains("[/common/mine/VipCenterActivity]")));
    }
}
