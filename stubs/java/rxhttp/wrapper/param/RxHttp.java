package rxhttp.wrapper.param;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.network.ResponseConverter;
import app.scanner.ScannerBuildConfig;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.parse.SimpleParser;

/**
 * Stand-in for the request class RxHttp generates into an app (not the library's code). A
 * relative URL goes to the app's default domain. Requests really go out through OkHttp (the
 * client set with RxHttpPlugins), on the io scheduler, when the returned Observable is subscribed.
 */
public class RxHttp {

    private final Param.Form param;
    private long connectTimeoutMillis;
    private long readTimeoutMillis;
    private long writeTimeoutMillis;

    private RxHttp(Method method, String url) {
        this.param = new Param.Form(method, withDomain(url));
    }

    /**
     * The app's default domain: the value of its domain field (HttpClientConfig.tag), that is the
     * setting app.server.url, else the build's server URL.
     */
    private static String withDomain(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String domain = System.getProperty("app.server.url", ScannerBuildConfig.SERVER_URL);
        if (domain.endsWith("/") && url.startsWith("/")) {
            return domain + url.substring(1);
        }
        return domain.endsWith("/") || url.startsWith("/") ? domain + url : domain + "/" + url;
    }

    /**
     * The url is taken as it is; RxHttp's generated get and postForm also take format arguments
     * that String.format puts into the url.
     */
    public static RxHttp get(String url) {
        return new RxHttp(Method.GET, url);
    }

    public static RxHttp postForm(String url) {
        return new RxHttp(Method.POST, url);
    }

    public RxHttp add(String key, Object value) {
        param.add(key, value);
        return this;
    }

    /** add under the names the app's requests use. */
    public RxHttp addParam(String key, Object value) {
        return add(key, value);
    }

    public RxHttp param(String key, Object value) {
        return add(key, value);
    }

    public RxHttp addQuery(String key, Object value) {
        param.addQuery(key, value);
        return this;
    }

    public RxHttp addHeader(String key, String value) {
        param.addHeader(key, value);
        return this;
    }

    public RxHttp addFile(String key, String path) {
        return addFile(key, new File(path));
    }

    public RxHttp addFile(String key, File file) {
        param.addFile(key, file);
        return this;
    }

    public RxHttp addPart(MultipartBody.Part part) {
        param.addPart(part);
        return this;
    }

    /** Whether the app's common parameters (RxHttpPlugins.setOnParamAssembly) are added. */
    public RxHttp setAssemblyEnabled(boolean enabled) {
        param.setAssemblyEnabled(enabled);
        return this;
    }

    public RxHttp connectTimeout(long millis) { return connectTimeout(millis, TimeUnit.MILLISECONDS); }
    public RxHttp readTimeout(long millis) { return readTimeout(millis, TimeUnit.MILLISECONDS); }
    public RxHttp writeTimeout(long millis) { return writeTimeout(millis, TimeUnit.MILLISECONDS); }

    public RxHttp connectTimeout(long timeout, TimeUnit unit) {
        connectTimeoutMillis = unit.toMillis(timeout);
        return this;
    }

    public RxHttp readTimeout(long timeout, TimeUnit unit) {
        readTimeoutMillis = unit.toMillis(timeout);
        return this;
    }

    public RxHttp writeTimeout(long timeout, TimeUnit unit) {
        writeTimeoutMillis = unit.toMillis(timeout);
        return this;
    }

    /** The timeouts in milliseconds, under the names the app's requests use. */
    public RxHttp setConnectTimeout(long millis) {
        return connectTimeout(millis, TimeUnit.MILLISECONDS);
    }

    public RxHttp setReadTimeout(long millis) {
        return readTimeout(millis, TimeUnit.MILLISECONDS);
    }

    public RxHttp setWriteTimeout(long millis) {
        return writeTimeout(millis, TimeUnit.MILLISECONDS);
    }

    public <T> Observable<T> asParser(Parser<T> parser) {
        return Observable.<T>create(emitter -> {
            Call call = newCall();
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                T value = parser.onParse(response);
                if (value == null) {
                    throw new NullPointerException("The parser returned null for " + response.request().url());
                }
                emitter.onNext(value);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    public <T> Observable<T> toObservable(Parser<T> parser) {
        return asParser(parser);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return asClass(type);
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return asParser(new SimpleParser<>(type));
    }

    public <T> Observable<List<T>> asList(Class<T> type) {
        Type listType = TypeToken.getParameterized(List.class, type).getType();
        return asParser(new SimpleParser<>(listType));
    }

    /** The data of the server's answer, read by the app's parser "Response" (as RxHttp generates for it). */
    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(new ResponseConverter<>(type));
    }

    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        return asParser(new ResponseConverter<>(TypeToken.getParameterized(List.class, type).getType()));
    }

    /** Saves the body to path and emits path. */
    public Observable<String> asDownload(String path) {
        return asDownload(path, null, null);
    }

    /** asDownload under the names the app's downloads use. */
    public Observable<String> saveTo(String path) {
        return asDownload(path);
    }

    public Observable<String> toFile(String path) {
        return asDownload(path);
    }

    /** As asDownload(path), reporting each whole percent to progressConsumer on scheduler. */
    public Observable<String> asDownload(String path, Scheduler scheduler, Consumer<Progress> progressConsumer) {
        return Observable.<String>create(emitter -> {
            Call call = newCall();
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new HttpStatusCodeException(response);
                }
                save(response.body(), new File(path), scheduler, progressConsumer);
                emitter.onNext(path);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    private static void save(ResponseBody body, File file, Scheduler scheduler, Consumer<Progress> progressConsumer)
            throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                Progress progress = new Progress(done, total);
                if (progressConsumer != null && progress.getProgress() != lastPercent) {
                    lastPercent = progress.getProgress();
                    Runnable report = () -> {
                        try {
                            progressConsumer.accept(progress);
                        } catch (Throwable e) {
                            Log.e("RxHttp", "Progress callback failed", e);
                        }
                    };
                    if (scheduler != null) {
                        scheduler.scheduleDirect(report);
                    } else {
                        report.run();
                    }
                }
            }
        }
    }

    private Call newCall() throws Throwable {
        if (param.isAssemblyEnabled()) {
            RxHttpPlugins.onParamAssembly(param);
        }
        Request request = param.buildRequest();
        OkHttpClient client = RxHttpPlugins.getOkHttpClient();
        if (connectTimeoutMillis > 0 || readTimeoutMillis > 0 || writeTimeoutMillis > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (connectTimeoutMillis > 0) {
                builder.connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS);
            }
            if (readTimeoutMillis > 0) {
                builder.readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS);
            }
            if (writeTimeoutMillis > 0) {
                builder.writeTimeout(writeTimeoutMillis, TimeUnit.MILLISECONDS);
            }
            client = builder.build();
        }
        // Only the method and URL are logged here, and nothing of the response; RxHttp's debug log
        // also prints the request's headers and body and the response it gets.
        if (RxHttpPlugins.isDebug()) {
            Log.d("RxHttp", request.method() + " " + request.url());
        }
        return client.newCall(request);
    }
}
