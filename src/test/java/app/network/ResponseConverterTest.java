/*
 * Feeds code/message/data JSON envelopes through ResponseConverter.onParse and checks the outcome.
 * With code 200, the data is deserialized into the requested type. A String request whose data is
 * null gets the envelope's message. Anything else is a ParseException, whose code and message are
 * read back through ErrorUtilsKt, the same path the screens use.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.elvivan.module.common.bean.UserInfoBean;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.ParseException;

import org.junit.Test;

/** The server's answer envelope, which every request of the jobs is read through. */
public class ResponseConverterTest {
    /**
     * Wraps the JSON in a 200 application/json response, so every outcome here is decided by the
     * envelope's code, not by the HTTP status.
     */
    private static Response answer(String json) {
        return new Response.Builder().request(new Request.Builder().url("http://localhost/index/x").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(json, MediaType.get("application/json"))).build();
    }

    /**
     * Returns the ParseException that onParse throws; any other exception becomes an
     * AssertionError, and a normal return reaches fail, so the trailing null is never actually
     * returned.
     */
    private static ParseException refusal(ResponseConverter<?> converter, String json) {
        try {
            converter.onParse(answer(json));
        } catch (ParseException e) {
            return e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("no ParseException");
        return null;
    }

    @Test
    public void dataOnSuccessMessageForEmptyTextRefusalOtherwise() throws Exception {
        UserInfoBean user = new ResponseConverter<UserInfoBean>(UserInfoBean.class)
                .onParse(answer("{\"code\":200,\"message\":\"ok\",\"data\":{\"token\":\"T\"}}"));
        assertEquals("T", user.getToken());
        // A text answer without data is the server's message.
        assertEquals("已提交", new ResponseConverter<String>(String.class)
                .onParse(answer("{\"code\":200,\"message\":\"已提交\",\"data\":null}")));

        // An envelope with code 200 but no data is still refused for a bean type, and the refusal
        // keeps code 200, so errorCode alone does not tell success from failure.
        ParseException empty = refusal(new ResponseConverter<UserInfoBean>(UserInfoBean.class), "{\"code\":200,\"message\":\"m\"}");
        assertEquals(200, ErrorUtilsKt.errorCode(empty));
        // Code 502 is refused even though data is present, and its code and message pass through
        // to ErrorUtilsKt unchanged.
        ParseException refused = refusal(new ResponseConverter<String>(String.class),
                "{\"code\":502,\"message\":\"次数已用完\",\"data\":\"x\"}");
        assertEquals(502, ErrorUtilsKt.errorCode(refused));
        assertEquals("次数已用完", ErrorUtilsKt.errorMsg(refused));
    }
}
