package rxhttp.wrapper.converter;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Stand-in for RxHttp's body converter (not the library's code).
 */
public interface IConverter {
    <T> T convert(ResponseBody body, Type type) throws IOException;
}
