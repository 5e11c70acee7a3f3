package rxhttp;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import io.reactivex.rxjava3.functions.Consumer;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import rxhttp.wrapper.converter.GsonConverter;
import rxhttp.wrapper.converter.IConverter;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.param.Param;

/**
 * Stand-in for RxHttp's global settings (not the library's code): the OkHttp client requests go
 * through, the body converter, and the hook that adds common parameters to each request.
 */
public final class RxHttpPlugins {

    private static final RxHttpPlugins INSTANCE = new RxHttpPlugins();

    private static OkHttpClient okHttpClient = new OkHttpClient();
    private static IConverter converter = GsonConverter.create(new Gson());
    private static Consumer<? super Param<?>> onParamAssembly;
    private static boolean debug;

    private RxHttpPlugins() {
    }

    public static RxHttpPlugins init(OkHttpClient client) {
        okHttpClient = client;
        return INSTANCE;
    }

    /** Logs each request and its response status when debug is on. */
    public RxHttpPlugins setDebug(boolean debug, boolean segmentPrint, int indentSpaces) {
        RxHttpPlugins.debug = debug;
        return this;
    }

    public RxHttpPlugins setConverter(IConverter converter) {
        RxHttpPlugins.converter = converter;
        return this;
    }

    public RxHttpPlugins setOnParamAssembly(Consumer<? super Param<?>> onParamAssembly) {
        RxHttpPlugins.onParamAssembly = onParamAssembly;
        return this;
    }

    public static OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static boolean isDebug() {
        return debug;
    }

    /** Runs the common-parameter hook on a request about to be sent. */
    public static void onParamAssembly(Param<?> param) throws Throwable {
        if (onParamAssembly != null) {
            onParamAssembly.accept(param);
        }
    }

    /** The body of a successful response converted to type; a failed status is an error. */
    public static <T> T convert(Response response, Type type) throws IOException {
        if (!response.isSuccessful()) {
            throw new HttpStatusCodeException(response);
        }
        return converter.convert(response.body(), type);
    }
}
