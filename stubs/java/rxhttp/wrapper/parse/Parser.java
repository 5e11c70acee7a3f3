package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

/**
 * Stand-in for RxHttp's response parser (not the library's code): turns an OkHttp response into
 * the value a request's Observable emits.
 */
public interface Parser<T> {
    T onParse(Response response) throws IOException;
}
