package app.network;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.http.ApiClient;
import me.charity.core.app.BaseApplication;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's network client, set up by its Application and pointed at the server stand-in by the
 * base-URL setting: a tourist signs in, its token goes out in the common headers, and it is an
 * unpaid member whom the VIP gate stops.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AppServerTest {
    @ClassRule
    public static final TouristSession.Server server = new TouristSession.Server();

    @Test
    public void touristIsUnpaidMemberAtTheGate() {
        String login = ApiClient.post("/index/login/touristlogin").add("tourist_device", "D1").asClass(String.class).blockingFirst();
        HeaderStore.setUserToken(data(login).get("token").getAsString());

        String member = ApiClient.get("/index/member/getMember").asClass(String.class).blockingFirst();
        assertEquals(0, data(member).get("isMember").getAsInt());
        Throwable gate = ApiClient.post("/index/Statisticalquantity/authority_check").add("type", "area_measure")
                .asClass(String.class).materialize().blockingFirst().getError();
        assertEquals(502, ErrorUtilsKt.errorCode(gate));
    }

    private static JsonObject data(String body) {
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
    }
}
