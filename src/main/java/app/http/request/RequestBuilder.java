/*
 * Builds HTTP requests with a fluent API, storing most settings in a delegate of type P and
 * turning them into an OkHttp call. The static factories format a URL template and wrap it in a
 * delegate of a chosen kind. Most setters forward to the delegate and return this cast to R for
 * chaining; timeouts, the client, the converter and the async/sync switch are kept in fields here.
 * buildRequest and buildClient each fill a one-time cache, and newCall2 combines the two for the
 * blocking execute/parse methods and the Observable adapters. Because both caches are filled on
 * first use, changes made after the first build do not reach the cached Request or client.
 */
package app.http.request;

import converter.DataConverter;

import parser.ResponseParser;

import parser.TypeParser;

import entity.DownloadProgress;

import entity.TimeoutOption;

import com.google.gson.reflect.TypeToken;

import app.network.HttpClientConfig;

import app.network.ResponseConverter;

import cache.CacheMode;

import cache.CacheStrategy;

import debug.DebugFlags;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import http.AppHttp;

import interceptor.CacheInterceptor;
import interceptor.ClientInterceptor;

import me.charity.core.base.mvp.BasePagingBean;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * P holds the URL, params, headers and cache settings. R is the concrete builder type that every
 * chaining setter returns, so a subclass keeps its own methods available partway through a chain.
 */
public class RequestBuilder<P extends RequestDelegate, R extends RequestBuilder>
        extends HttpRequest {

    /**
     * Null until buildClient first runs; after that it is returned unchanged on every call.
     */
    public OkHttpClient cachedClient;
    /**
     * Null until buildRequest first runs; later calls return this instance even if the delegate
     * has changed since.
     */
    public Request cachedRequest;
    public P delegate;
    /**
     * applyDefaults writes this into the delegate's options under DataConverter.class each time a
     * request is built.
     */
    public DataConverter converter = AppHttp.getConverter();
    /**
     * This is the base client that buildClient either returns as is or derives a copy from; only
     * setOkClient replaces it.
     */
    public OkHttpClient okClient = AppHttp.getOkHttpClient();
    /**
     * Only adaptObservable reads this field, choosing AsyncAdapter when it is true and SyncAdapter
     * when it is false. isCacheEnabled reports the delegate's flag instead.
     */
    public boolean cacheEnabled = true;
    /**
     * These three timeouts are in milliseconds and only buildClient reads them. A value of 0, the
     * default, keeps the base client's setting.
     */
    public long connectTimeout;
    public long readTimeout;
    public long writeTimeout;

    public RequestBuilder(P delegate) {
        this.delegate = delegate;
    }

    /**
     * Each static factory formats the template through formatArgs and wraps the resulting URL in
     * the delegate kind named by the matching RequestDelegate.of method. The factories differ in
     * which call class they return.
     */
    public static StringCall queryCall(String format, Object... args) {
        return new StringCall(RequestDelegate.ofQuery(formatArgs(format, args)));
    }

    public static StringCall stringCall(String format, Object... args) {
        return new StringCall(RequestDelegate.ofString(formatArgs(format, args)));
    }

    /**
     * With no arguments the template is returned untouched, so a URL holding percent signs, such
     * as "a%20b", never reaches String.format. With arguments, formatArgs("user/%d", 7) gives
     * "user/7".
     */
    public static String formatArgs(String format, Object... args) {

        if (args != null && args.length != 0) {
            return String.format(format, args);
        }
        return format;
    }

    public static ListCall listCall(String format, Object... args) {
        return new ListCall(RequestDelegate.ofList(formatArgs(format, args)));
    }

    // Absolute http(s) URLs are kept; otherwise the URL is joined to the base with exactly one slash.
    public static String joinUrl(String relativeUrl, String baseUrl) {
        if (relativeUrl.startsWith("http")) return relativeUrl;
        
        if (relativeUrl.startsWith("/")) {
            if (baseUrl.endsWith("/")) {
                return baseUrl + relativeUrl.substring(1);
            } else {
                return baseUrl + relativeUrl;
            }
        } else {
            if (baseUrl.endsWith("/")) {
                return baseUrl + relativeUrl;
            } else {
                return baseUrl + "/" + relativeUrl;
            }
        }
    }

    public static ObjectCall mapCall(String format, Object... args) {
        return new ObjectCall(RequestDelegate.ofMap(formatArgs(format, args)));
    }

    public static ObjectCall objectCall(String format, Object... args) {
        return new ObjectCall(RequestDelegate.ofObject(formatArgs(format, args)));
    }

    public static MapCall bodyCall(String format, Object... args) {
        return new MapCall(RequestDelegate.ofBody(formatArgs(format, args)));
    }

    public static ObjectCall fileCall(String format, Object... args) {
        return new ObjectCall(RequestDelegate.ofFile(formatArgs(format, args)));
    }

    public static MapCall plainCall(String format, Object... args) {
        return new MapCall(RequestDelegate.ofPlain(formatArgs(format, args)));
    }

    public static MapCall jsonCall(String format, Object... args) {
        return new MapCall(RequestDelegate.ofJson(formatArgs(format, args)));
    }

    public static ListCall paramCall(String format, Object... args) {
        return new ListCall(RequestDelegate.ofParams(formatArgs(format, args)));
    }

    public static ObjectCall headerCall(String format, Object... args) {
        return new ObjectCall(RequestDelegate.ofHeader(formatArgs(format, args)));
    }

    public static ListCall byteCall(String format, Object... args) {
        return new ListCall(RequestDelegate.ofByte(formatArgs(format, args)));
    }

    public static StringCall textCall(String format, Object... args) {
        return new StringCall(RequestDelegate.ofText(formatArgs(format, args)));
    }

    public static MapCall xmlCall(String format, Object... args) {
        return new MapCall(RequestDelegate.ofXml(formatArgs(format, args)));
    }

    public static ListCall streamCall(String format, Object... args) {
        return new ListCall(RequestDelegate.ofStream(formatArgs(format, args)));
    }

    public static ApiRequest formCall(String format, Object... args) {
        return new ApiRequest(RequestDelegate.ofForm(formatArgs(format, args)));
    }

    public static StringCall fieldCall(String format, Object... args) {
        return new StringCall(RequestDelegate.ofField(formatArgs(format, args)));
    }

    public static ApiRequest stringListCall(String format, Object... args) {
        return new ApiRequest(RequestDelegate.ofStringList(formatArgs(format, args)));
    }

    /**
     * The converter is stored as a delegate option keyed by DataConverter.class. buildRequest
     * later calls this method again with the converter field, which replaces a value set here
     * directly; setConverterChecked changes the value that is actually used.
     */
    public final R applyConverter(DataConverter dataConverter) {
        delegate.putOption(DataConverter.class, dataConverter);
        return (R) this;
    }

    /**
     * The option is keyed by the class, so a second adapter registered for the same class takes
     * that key's slot in the delegate's options.
     */
    public <T> R registerTypeAdapter(Class<? super T> cls, T typeAdapter) {
        delegate.putOption(cls, typeAdapter);
        return (R) this;
    }

    public R addParam(String key, Object value) {
        delegate.addParam(key, value);
        return (R) this;
    }

    public R putParamMap(Map<String, String> params) {
        delegate.addParams(params);
        return (R) this;
    }

    public R addQueryParam(String key, String value) {
        delegate.addQueryParam(key, value);
        return (R) this;
    }

    public R addListParam(String key, List<?> params) {
        delegate.addListParam(key, params);
        return (R) this;
    }

    public R addListQuery(String key, List<?> params) {
        delegate.addListQuery(key, params);
        return (R) this;
    }

    public R addHeader(String key, String value) {
        delegate.addHeader(key, value);
        return (R) this;
    }

    /**
     * Writes the text "true" or "false" under RequestDelegate.FLAG_HEADER.
     */
    public R addBooleanHeader(boolean isValid) {
        delegate.addHeader(RequestDelegate.FLAG_HEADER, String.valueOf(isValid));
        return (R) this;
    }

    public R addHeaderIf(String key, String value, boolean isValid) {
        if (isValid) delegate.addHeader(key, value);
        return (R) this;
    }

    public R addRawHeader(String key, String value1) {
        delegate.addRawHeader(key, value1);
        return (R) this;
    }

    public R setPath(String relativePath) {
        delegate.setPath(relativePath);
        return (R) this;
    }

    public R replaceHeader(String str, String str1) {
        delegate.setHeader(str, str1);
        return (R) this;
    }

    public R putHeader(String str, Object str2) {
        delegate.putHeader(str, str2);
        return (R) this;
    }

    public R putParam(String str, Object value) {
        delegate.putParam(str, value);
        return (R) this;
    }

    public R setParams(Map<String, ?> params) {
        delegate.setParams(params);
        return (R) this;
    }

    public R setHeaders(Map<String, String> headers) {
        delegate.setHeaders(headers);
        return (R) this;
    }

    public R setFormParams(Map<String, ?> formParams) {
        delegate.setFormParams(formParams);
        return (R) this;
    }

    public R setHeaderSet(Headers headers) {
        delegate.setHeaderSet(headers);
        return (R) this;
    }

    public R setHeadersBuilder(Headers.Builder builder) {
        delegate.setHeadersBuilder(builder);
        return (R) this;
    }

    public R setTag(String tag) {
        delegate.setTag(tag);
        return (R) this;
    }

    public R setCacheTag(String cacheTag) {
        delegate.setCacheTag(cacheTag);
        return (R) this;
    }

    public R setCacheTime(long cacheTime) {
        delegate.setCacheTime(cacheTime);
        return (R) this;
    }

    public R setCacheMode(CacheMode cacheMode) {
        delegate.setCacheMode(cacheMode);
        return (R) this;
    }

    public R setCacheControl(CacheControl cacheControl) {
        delegate.setCacheControl(cacheControl);
        return (R) this;
    }

    /**
     * Changes only the local flag that picks the Observable adapter. The delegate's cache mode is
     * untouched, so buildClient still adds CacheInterceptor unless that mode is ONLY_NETWORK.
     */
    public R disableCache() {
        cacheEnabled = false;
        return (R) this;
    }

    @Deprecated
    public R disableCacheLegacy() {
        return disableCache();
    }

    public R setRetryOnFailure(boolean retryOnFailure) {
        delegate.setRetryOnFailure(retryOnFailure);
        return (R) this;
    }

    public R setTagValue(Object tagValue) {
        delegate.setTagValue(tagValue);
        return (R) this;
    }

    public P getDelegate() {
        return delegate;
    }

    /**
     * A null converter is rejected at once, so the error appears during configuration rather than
     * later at build time.
     */
    public R setConverterChecked(DataConverter converter) {
        if (converter == null) {
            throw new IllegalArgumentException("converter can not be null");
        }
        this.converter = converter;
        return (R) this;
    }

    public R setOkClient(OkHttpClient okClient) {
        if (okClient == null) {
            throw new IllegalArgumentException("okClient can not be null");
        }
        this.okClient = okClient;
        return (R) this;
    }

    public R setDelegate(P delegate) {
        this.delegate = delegate;
        return (R) this;
    }

    /**
     * This reads the delegate's own flag and is independent of the cacheEnabled field that
     * disableCache sets.
     */
    public boolean isCacheEnabled() {
        return delegate.isCacheEnabled();
    }

    public Headers getHeaders() {
        return delegate.getHeaders();
    }

    public Headers.Builder getHeadersBuilder() {
        return delegate.getHeadersBuilder();
    }

    /**
     * The base URL is joined into the delegate before the URL is read, so the value returned is
     * the one a built request would use.
     */
    public String fetchUrl() {
        applyBaseUrl();
        return delegate.getUrl();
    }

    /**
     * The delegate's raw URL is joined onto HttpClientConfig.tag, which serves as the base URL.
     */
    public final void applyBaseUrl() {
        resolveUrl(HttpClientConfig.tag);
    }

    /**
     * The converter is applied first and the URL second. buildRequest runs this only while no
     * Request is cached.
     */
    public final void applyDefaults() {
        applyConverter(converter);
        applyBaseUrl();
    }

    /**
     * Removal is done by putting a null value; how the delegate handles that null is up to the
     * delegate.
     */
    public R removeParam(String key) {
        delegate.putParam(key, null);
        return (R) this;
    }

    public R removeHeader(String key) {
        delegate.putHeader(key, null);
        return (R) this;
    }

    public String getHeaderValue(String headerName) {
        return delegate.getHeader(headerName);
    }

    /**
     * These timeout setters only store milliseconds for buildClient, so they have no effect once
     * cachedClient is set.
     */
    public R setWriteTimeout(long timeout) {
        this.writeTimeout = timeout;
        return (R) this;
    }

    public R setConnectTimeout(long timeout) {
        this.connectTimeout = timeout;
        return (R) this;
    }

    public R setReadTimeout(long timeout) {
        this.readTimeout = timeout;
        return (R) this;
    }

    public R setCacheMaxAge(long maxAge) {
        // The max age is stored as the delegate's cache time.
        return setCacheTime(maxAge);
    }

    /**
     * Passing false means no TimeoutOption is recorded in the delegate's options.
     */
    public R setTimeoutsDefault(long readTimeoutMillis, long writeTimeoutMillis) {
        return setTimeouts(readTimeoutMillis, writeTimeoutMillis, false);
    }

    public R setRequestUrl(String url) {
        delegate.setUrl(url);
        return (R) this;
    }

    public R resolveUrl(String url) {
        delegate.setUrl(joinUrl(delegate.getRawUrl(), url));
        return (R) this;
    }

    public String getCurrentUrl() {
        return delegate.getRawUrl();
    }

    public R addFormField(String name, Object value) {
        delegate.addFormField(name, value);
        return (R) this;
    }

    /**
     * These timeouts go to the delegate and are separate from the connect, read and write fields
     * used by buildClient. When the flag is set, only the read timeout is also stored as a
     * TimeoutOption.
     */
    @Override
    public R setTimeouts(long readTimeoutMs, long writeTimeoutMs, boolean updateTimeoutOption) {
        delegate.setTimeouts(readTimeoutMs, writeTimeoutMs);
        if (updateTimeoutOption) {
            delegate.putOption(TimeoutOption.class, new TimeoutOption(readTimeoutMs));
        }
        return (R) this;
    }

    public CacheStrategy getCacheStrategy() {
        return delegate.getCacheStrategy();
    }

    /**
     * Passes -1 as the write timeout; how that value is read is left to the delegate.
     */
    public R setReadTimeoutFlag(long readTimeoutMs, boolean updateTimeoutOption) {
        return setTimeouts(readTimeoutMs, -1, updateTimeoutOption);
    }

    /**
     * Despite the method name, this sets the delegate's cache tag, and only when enabled is true.
     */
    public R setHeaderIfEnabled(String value, boolean enabled) {
        if (enabled) delegate.setCacheTag(value);
        return (R) this;
    }

    // Derives a client from the shared one only when a per-request option needs it; the result is cached.
    public OkHttpClient buildClient() {
        OkHttpClient client = cachedClient;
        if (client != null) return client;
        
        OkHttpClient baseClient = okClient;
        OkHttpClient.Builder builder = null;

        // In debug builds a derived builder is always created, with a ClientInterceptor that wraps
        // the base client.
        if (DebugFlags.isDebug()) {
            builder = baseClient.newBuilder();
            builder.addInterceptor(new ClientInterceptor(baseClient));
        }
        
        // Any nonzero timeout forces a derived builder. For example, readTimeout=5000 with the
        // other two at 0 gives a client with a 5 s read timeout and the base client's connect and
        // write timeouts.
        long timeoutValue = connectTimeout;
        if (timeoutValue != 0) {
            if (builder == null) builder = baseClient.newBuilder();
            builder.connectTimeout(timeoutValue, TimeUnit.MILLISECONDS);
        }
        
        long timeoutValue2 = readTimeout;
        if (timeoutValue2 != 0) {
            if (builder == null) builder = baseClient.newBuilder();
            builder.readTimeout(timeoutValue2, TimeUnit.MILLISECONDS);
        }
        
        long timeoutValue3 = writeTimeout;
        if (timeoutValue3 != 0) {
            if (builder == null) builder = baseClient.newBuilder();
            builder.writeTimeout(timeoutValue3, TimeUnit.MILLISECONDS);
        }
        
        // Every cache mode except ONLY_NETWORK adds a CacheInterceptor built from the delegate's
        // strategy, so a request in the default mode gets a derived client even when no timeouts
        // are set.
        if (delegate.getCacheMode() != CacheMode.ONLY_NETWORK) {
            if (builder == null) builder = baseClient.newBuilder();
            builder.addInterceptor(new CacheInterceptor(getCacheStrategy()));
        }
        
        // When nothing required a builder, the shared base client itself is cached and returned
        // without a copy being made.
        if (builder != null) baseClient = builder.build();
        
        cachedClient = baseClient;
        return baseClient;
    }

    /**
     * Only the first call applies the defaults and asks the delegate for a Request. Every later
     * call returns that same instance.
     */
    public final Request buildRequest() {
        Request r = cachedRequest;
        if (r == null) {
            applyDefaults();
            r = delegate.buildRequest();
            cachedRequest = r;
        }
        return r;
    }

    @Override
    public final Call newCall2() {
        Request r = buildRequest();
        return buildClient().newCall(r);
    }

    /**
     * Executes synchronously and blocks the calling thread; an IOException from the network
     * reaches the caller.
     */
    public Response executeCall() throws IOException {
        Call c = newCall2();
        return c.execute();
    }

    /**
     * The raw Response goes straight to the parser, so reading the body and closing it are left to
     * the parser.
     */
    public <T> T parse(ResponseParser<T> responseParser) throws IOException {
        Response response = executeCall();
        return responseParser.parse(response);
    }

    public String executeString() throws IOException {
        return executeAs(String.class);
    }

    /**
     * A parameterized token is built so the element type survives erasure; for example, User.class
     * gives List<User>.
     */
    public <T> List<T> executeList(Class<T> clazz) throws IOException {
        TypeToken typeToken = TypeToken.parameterized(List.class, clazz);
        TypeParser<List<T>> parser = new TypeParser<>(typeToken);
        return parse(parser);
    }

    /**
     * executeString relies on this method with String.class, so both go through TypeParser.
     */
    public <T> T executeAs(Class<T> cls) throws IOException {
        TypeParser<T> parser = new TypeParser<>(cls);
        return parse(parser);
    }

    @Override
    public <T> Observable<T> adaptObservable(ResponseParser<T> parser, 
                                             Scheduler scheduler, 
                                             Consumer<DownloadProgress> progressInterceptor) {
        // This branch picks the adapter from the local cacheEnabled field and passes the parser,
        // scheduler and progress consumer through unchanged.
        if (cacheEnabled) {
            return new AsyncAdapter(this).observe(
                parser, scheduler, progressInterceptor);
        }
        return new SyncAdapter(this).observe(
            parser, scheduler, progressInterceptor);
    }

    /**
     * These Observable helpers use ResponseConverter rather than TypeParser and pass through the
     * inherited asObservable.
     */
    public <T> Observable<T> observableOf(Class<T> cls) {
        ResponseParser<T> parser = new ResponseConverter<>(cls);
        return asObservable(parser);
    }

    public <T> Observable<List<T>> listObservable(Class<T> cls) {
        TypeToken typeToken = TypeToken.parameterized(List.class, cls);
        ResponseParser<List<T>> parser = new ResponseConverter<>(typeToken);
        return asObservable(parser);
    }

    /**
     * The page type is built as BasePagingBean<T> from the given item class, in the same way
     * listObservable builds List<T>.
     */
    public <T> Observable<BasePagingBean<T>> pagingObservable(Class<T> cls) {
        TypeToken typeToken = TypeToken.parameterized(BasePagingBean.class, cls);
        ResponseParser<BasePagingBean<T>> parser = new ResponseConverter<>(typeToken);
        return asObservable(parser);
    }
}
