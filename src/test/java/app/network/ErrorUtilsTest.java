/*
 * Checks how ErrorUtilsKt's errorMsg and errorCode turn a failed request's exception into the
 * message a screen shows and the number it branches on. Timeouts, failed connections, JSON errors
 * and HTTP status failures each get a fixed message. A ParseException that carries the server's
 * own refusal yields that refusal's message, and its code parsed as an int.
 */
package app.network;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

import org.junit.Test;

/** What a screen shows and branches on when a request fails. */
public class ErrorUtilsTest {
    /**
     * Builds a minimal OkHttp Response with the given status, only so that HttpStatusCodeException
     * and ParseException can be constructed; the URL and message are never asserted on.
     */
    private static Response response(int code) {
        return new Response.Builder().request(new Request.Builder().url("http://localhost/index/x").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("m").build();
    }

    @Test
    public void messagesAndCodesFollowTheKindOfFailure() {
        assertEquals("连接超时，请稍后再试", ErrorUtilsKt.errorMsg(new SocketTimeoutException()));
        assertEquals("网络不给力，请稍候重试", ErrorUtilsKt.errorMsg(new ConnectException()));
        assertEquals("数据解析失败,请稍后再试", ErrorUtilsKt.errorMsg(new JsonSyntaxException("x")));
        // 404 and 503 get different messages, so the status code, not just the exception type,
        // picks the text; errorCode returns 503 unchanged.
        assertEquals("服务器无法处理请求", ErrorUtilsKt.errorMsg(new HttpStatusCodeException(response(404))));
        assertEquals("服务器处理请求出错", ErrorUtilsKt.errorMsg(new HttpStatusCodeException(response(503))));
        assertEquals(503, ErrorUtilsKt.errorCode(new HttpStatusCodeException(response(503))));

        // The server's own refusal: its message is shown, its code is read as a number.
        ParseException refused = new ParseException("502", "次数已用完", response(200));
        assertEquals("次数已用完", ErrorUtilsKt.errorMsg(refused));
        assertEquals(502, ErrorUtilsKt.errorCode(refused));
        // A non-numeric code ("abc") with a null message makes errorMsg fall back to the code
        // text, and errorCode gives -1, the same as for a ConnectException, which carries no code.
        assertEquals("abc", ErrorUtilsKt.errorMsg(new ParseException("abc", null, response(200))));
        assertEquals(-1, ErrorUtilsKt.errorCode(new ParseException("abc", null, response(200))));
        assertEquals(-1, ErrorUtilsKt.errorCode(new ConnectException()));
    }
}
