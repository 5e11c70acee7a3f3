/*
 * Runs two presenters against the local API server started by the class rule, each with a tourist
 * signed in and a proxy view that records every call. OcrPresenter's link conversion must end in
 * openVipCenter and hideLoading, with no onParseResult. EffectPictureVideoPresenter's checkMember
 * must deliver a CheckMemberBean that reads not-member. The answers arrive asynchronously, so each
 * test drains the main looper in awaitCall until the expected call has been recorded.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.elvivan.module.common.bean.CheckMemberBean;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.scan.toolbox.activity.LinkToTextContract;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.http.ApiClient;
import app.network.TouristSession;
import app.settings.AppSettings;
import contract.EffectPictureVideoContract;
import me.charity.core.app.BaseApplication;
import rxhttp.wrapper.param.RxHttpResponse;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The presenters the Hilt graph hands the link-to-text and photo-effect screens, against the
 * server stand-in: a signed-in tourist is unpaid, so the server's authority check answers 502
 * and the VIP centre opens before any conversion runs, and the membership check reads not-VIP.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MemberGateTest {
    /**
     * Method names in call order; a thread-safe list, because the test thread polls it while calls
     * are recorded from the presenters' callbacks.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * Keeps only the latest arguments per method name: a repeated call overwrites the earlier one,
     * and calls with no arguments are not stored.
     */
    private final Map<String, Object[]> arguments = new ConcurrentHashMap<>();

    /**
     * One server serves both tests of the class, started before the first and stopped after the
     * last.
     */
    @ClassRule
    public static final TouristSession.Server server = new TouristSession.Server();

    @Test
    public void unpaidUserIsSentToTheVipCentreBeforeConverting() {
        // Each test signs in for itself instead of relying on state left by the other, since JUnit
        // does not fix the order of tests.
        signInTourist();
        OcrPresenter presenter = new OcrPresenter();
        presenter.attachView(view(LinkToTextContract.LinkToTextContractView.class));

        // The URL is only the input; the test expects the server's refusal to end the flow before
        // any parse result reaches the view.
        presenter.convertLinkToText("https://example.com/page");

        awaitCall("openVipCenter");
        assertTrue(calls.contains("hideLoading"));
        assertFalse(calls.contains("onParseResult"));
    }

    @Test
    public void membershipCheckReadsTheServersAnswer() {
        signInTourist();
        EffectPictureVideoPresenter presenter = new EffectPictureVideoPresenter();
        presenter.attachView(view(EffectPictureVideoContract.EffectPictureVideoView.class));

        presenter.checkMember("clear");

        awaitCall("onMemberChecked");
        // The first argument of the last recorded onMemberChecked call is the bean; isMember 0 and
        // isNormalVIP false are the answer for an unpaid tourist.
        CheckMemberBean bean = (CheckMemberBean) arguments.get("onMemberChecked")[0];
        assertEquals(0, bean.isMember());
        assertFalse(bean.isNormalVIP());
    }

    /** As the start screen signs in: the tourist the server makes, kept by the app's settings. */
    private static void signInTourist() {
        // asResponse unwraps the server's envelope into a UserInfoBean, and blockingFirst waits on
        // the test thread, so the user is signed in before any presenter exists.
        UserInfoBean user = RxHttpResponse.asResponse(ApiClient.post("/index/login/touristlogin").add("tourist_device", "D1"),
                UserInfoBean.class).blockingFirst();
        AppSettings.loginStateProp(true, user);
        // Guards the premise: if a fresh tourist already counted as VIP, the expectation that the
        // VIP centre opens would test nothing.
        assertFalse(AppSettings.isVip());
    }

    /** A screen that records what the presenter calls; its requests are bound to a resumed lifecycle. */
    private <V> V view(Class<V> type) {
        LifecycleOwner owner = new LifecycleOwner() {
            private final LifecycleRegistry registry = new LifecycleRegistry(this);

            {
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        // Every method call is recorded, getters included; a method whose return type is
        // LifecycleOwner gets the resumed owner, and every other method gets null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(method.getName());
            if (args != null) arguments.put(method.getName(), args);
            return method.getReturnType() == LifecycleOwner.class ? owner : null;
        }));
    }

    private void awaitCall(String name) {
        // Gives up after ten seconds of wall time, running pending main-looper tasks every 20 ms,
        // then asserts with the full call list in the message so that a failure shows what the
        // presenter did instead.
        long end = System.currentTimeMillis() + 10_000;
        while (!calls.contains(name) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(name + " not called; calls: " + calls, calls.contains(name));
    }
}
