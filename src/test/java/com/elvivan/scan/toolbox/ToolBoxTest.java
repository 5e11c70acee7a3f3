package com.elvivan.scan.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.elvivan.module.common.bean.ArCoreApkBean;

import java.util.List;

import app.bean.ParsedLinkBean;
import app.contract.ParseLinkContract;
import app.model2.Banner2;
import app.model2.BannerSection;
import app.presenter.ToolListPresenter;
import contract.ToolListContract;
import stubserver.LocalApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * B14: the toolbox tab's presenter fills it with the server's tool groups, whose items route to the
 * tool screens; a tool the server cannot serve (the link parser of the remove-logo tool) ends in the
 * app's server-error message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.elvivan.start.ScannerShowApp.class)
public class ToolBoxTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalApiServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The screen side of both contracts, on a started activity. */
    private static final class Screen implements ToolListContract.View, ParseLinkContract.View {
        final ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        List<BannerSection> tools;
        ParsedLinkBean parsed;
        boolean loading;

        @Override public void showToolList(List<BannerSection> toolList) { tools = toolList; }
        @Override public void showArCoreApk(ArCoreApkBean apkBean) { }
        @Override public void showParsedLink(ParsedLinkBean parsedLink) { parsed = parsedLink; }
        @Override public Context provideContext() { return activity; }
        @Override public LifecycleOwner provideLifecycleOwner() { return activity; }
        @Override public void showMessage(String message) { }
        @Override public void showError(String msg) { }
        @Override public void showLoading(String msg) { loading = true; }
        @Override public void showLoading(String msg, boolean cancelable) { loading = true; }
        @Override public void hideLoading() { loading = false; }
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void toolboxShowsTheServersToolGroups() throws Exception {
        Screen screen = new Screen();
        ToolListPresenter presenter = new ToolListPresenter();
        presenter.attachView(screen);
        presenter.loadToolList();
        await(() -> screen.tools != null);

        assertTrue(screen.tools.size() > 0);
        boolean md5Tool = false;
        for (BannerSection group : screen.tools) {
            for (Banner2 tool : group.getData()) {
                md5Tool |= tool.getJumpUrl().contains("routePath=/tools/ToolsMd5Activity");
            }
        }
        assertTrue("the video MD5 tool is listed", md5Tool);
    }

    @Test
    public void removeLogoShowsTheServerErrorWhenTheLinkCannotBeParsed() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/tools/ToolsRemoveLogoActivity").navigation(app);
        com.elvivan.scan.toolbox.activity.ToolsRemoveLogoActivity screen = Robolectric.buildActivity(
                com.elvivan.scan.toolbox.activity.ToolsRemoveLogoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((android.widget.EditText) screen.findViewById(com.elvivan.scan.R.id.et_url)).setText("https://v.example/share/1");
        screen.findViewById(com.elvivan.scan.R.id.tv_next).performClick();
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("服务器处理请求出错", ShadowToast.getTextOfLatestToast());
    }
}
