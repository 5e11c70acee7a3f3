package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import rxhttp.RxHttpPlugins;

/**
 * Stand-in for RxHttp's plain parser (not the library's code): the body of a successful response
 * converted to the type, by the configured converter (Gson by default).
 */
public class SimpleParser<T> extends TypeParser<T> {

    public SimpleParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(Response response) throws IOException {
        return RxHttpPlugins.convert(response, types[0]);
    }
}
