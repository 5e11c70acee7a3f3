package stubserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;

/** The app's server stand-in: a tourist gets a token, and with it stays an unpaid member. */
public class LocalApiServerTest {
    private final OkHttpClient client = new OkHttpClient();

    private JsonObject post(LocalApiServer server, String path, String token, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request request = new Request.Builder().url(server.baseUrl() + path).header("token", token).post(body.build()).build();
        try (okhttp3.Response response = client.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void touristLoginThenMemberIsUnpaid() throws Exception {
        LocalApiServer server = LocalApiServer.start();
        try {
            JsonObject login = post(server, "/index/login/touristlogin", "", "tourist_device", "D1");
            assertEquals(200, login.get("code").getAsInt());
            String token = login.getAsJsonObject("data").get("token").getAsString();

            JsonObject member = post(server, "/index/member/getMember", token);
            assertEquals(0, member.getAsJsonObject("data").get("isMember").getAsInt());
            assertEquals(Backend.NEEDS_VIP, post(server, "/index/Statisticalquantity/authority_check", token, "type", "area_measure").get("code").getAsInt());
            assertEquals(Backend.TOKEN_INVALID, post(server, "/index/member/getMember", "nobody").get("code").getAsInt());
        } finally {
            server.stop();
        }
    }
}
