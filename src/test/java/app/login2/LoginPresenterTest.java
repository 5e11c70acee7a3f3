package app.login2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.network.TouristSession;
import contract.LoginContract;
import me.charity.core.app.BaseApplication;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A6, SMS login, through the login screen's presenter and the server stand-in: an empty number
 * gets the app's own prompt and sends nothing; a number gets its code sent and the resend
 * countdown starts; a wrong code is the server's refusal, shown as a login error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LoginPresenterTest {
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @ClassRule
    public static final TouristSession.Server server = new TouristSession.Server();

    @Test
    public void smsCodeAndLogin() throws Exception {
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(screen());

        presenter.requestCaptcha("");
        assertEquals("[showToast 请输入手机号]", calls.toString());

        calls.clear();
        presenter.requestCaptcha("13800138000");
        assertTrue(calls.toString(), awaitCall("startCountDown"));

        presenter.loginWithCode("13800138000", "not-the-code", 0);
        assertTrue(calls.toString(), awaitCall("onLoginError 验证码错误"));
    }

    private boolean awaitCall(String call) throws InterruptedException {
        for (int i = 0; i < 100 && !calls.contains(call); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return calls.contains(call);
    }

    /** The login screen as its presenter sees it: every call is recorded; its lifecycle is resumed. */
    private LoginContract.View screen() {
        LifecycleOwner owner = new LifecycleOwner() {
            private final LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(this);

            {
                lifecycle.setCurrentState(Lifecycle.State.RESUMED);
            }

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return lifecycle;
            }
        };
        return (LoginContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {LoginContract.View.class}, (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.contains("Lifecycle")) {
                        return owner;
                    }
                    if (name.contains("Context")) {
                        return RuntimeEnvironment.getApplication();
                    }
                    calls.add(args == null ? name : name + " " + args[0]);
                    return null;
                });
    }
}
