package com.elvivan.implement_module_identification;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.elvivan.implement_module_identification.bean.IdentBean;
import com.elvivan.implement_module_identification.ui.result.ResultActivity;
import com.elvivan.implement_module_identification.ui.result.ResultContract;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.network.TouristSession;
import ident.template.IdentTemplatePresenter;
import ident.template.TemplateContract;
import me.charity.core.app.BaseApplication;
import stubserver.LocalApiServer;

/**
 * C7: the size catalogue comes from the server with each size's pixels, print size and backgrounds;
 * the maker uploads the photo and asks the server for the person's outline, whose answer it shows
 * (the stand-in has no body-outline service, so the maker shows the server's error and closes).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class IdPhotoTest {
    private static LocalApiServer server;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TouristSession.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void catalogueListsTheServersSizes() throws Exception {
        TouristSession.login("D7");
        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        AtomicReference<List<IdentBean>> sizes = new AtomicReference<>();
        IdentTemplatePresenter presenter = new IdentTemplatePresenter();
        presenter.attachView(new TemplateContract.TemplateView() {
            @Override public void showTemplateList(List<IdentBean> list) { sizes.set(list); }
            @Override public Context provideContext() { return owner; }
            @Override public LifecycleOwner provideLifecycleOwner() { return owner; }
            @Override public void showMessage(String message) {}
            @Override public void showError(String msg) {}
            @Override public void showLoading(String msg) {}
            @Override public void showLoading(String msg, boolean cancelable) {}
            @Override public void hideLoading() {}
        });
        presenter.loadTemplates();
        IdentBean first = TouristSession.await(sizes::get).get(0);
        assertEquals("295,413", first.getPic_xy());
        assertEquals("25,35", first.getPrint_xy());
        assertEquals(2, first.getBg_color().size());
    }

    @Test
    public void makerShowsTheOutlineServicesAnswer() throws Exception {
        TouristSession.login("D8");
        File photo = folder.newFile("me.jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        AtomicReference<String> shown = new AtomicReference<>();
        ResultActivity presenter = new ResultActivity();
        presenter.attachView(new ResultContract.View2() {
            @Override public void showImage(Bitmap bitmap) { shown.set("image"); }
            @Override public void showLoading() {}
            @Override public void showResultItem(String url, int position) {}
            @Override public void showTitle(String title) { shown.set(title); }
            @Override public Context provideContext() { return owner; }
            @Override public LifecycleOwner provideLifecycleOwner() { return owner; }
            @Override public void showMessage(String message) {}
            @Override public void showError(String msg) {}
            @Override public void showLoading(String msg) {}
            @Override public void showLoading(String msg, boolean cancelable) {}
            @Override public void hideLoading() {}
        });
        presenter.processImage(photo, 1, 295, 413);
        assertEquals("服务器处理请求出错", TouristSession.await(shown::get));
    }
}
