package rxhttp.wrapper.param;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for RxHttp's request parameters (not the library's code): method, URL, query and form
 * fields, file parts and headers, built into an OkHttp request. A GET's fields go into the query;
 * a POST's into a form body, multipart when it carries files. P is the concrete parameter type.
 */
public abstract class Param<P extends Param<P>> {

    private final Method method;
    private final String url;
    private final List<String[]> queries = new ArrayList<>();
    private final List<String[]> fields = new ArrayList<>();
    private final List<MultipartBody.Part> parts = new ArrayList<>();
    private final Headers.Builder headers = new Headers.Builder();
    private boolean assemblyEnabled = true;

    /** The parameters of RxHttp's requests. */
    static final class Form extends Param<Form> {
        /**
         * Here the one Form class carries both GET and POST requests, where RxHttp uses a
         * body-less parameter class for GET and a form class for POST.
         */
        Form(Method method, String url) {
            super(method, url);
        }
    }

    Param(Method method, String url) {
        this.method = method;
        this.url = url;
    }

    public Method getMethod() {
        return method;
    }

    /**
     * Headers.Builder.set replaces any value already under that name, so a second addHeader with
     * the same key keeps only the last value; RxHttp's addHeader adds another value, and its
     * setHeader is the one that replaces.
     */
    @SuppressWarnings("unchecked")
    public P addHeader(String key, String value) {
        headers.set(key, value == null ? "" : value);
        return (P) this;
    }

    void add(String key, Object value) {
        (method.isGet() ? queries : fields).add(new String[]{key, value == null ? "" : String.valueOf(value)});
    }

    void addQuery(String key, Object value) {
        queries.add(new String[]{key, value == null ? "" : String.valueOf(value)});
    }

    void addFile(String key, File file) {
        parts.add(MultipartBody.Part.createFormData(key, file.getName(),
                RequestBody.create(file, MediaType.parse("application/octet-stream"))));
    }

    void addPart(MultipartBody.Part part) {
        parts.add(part);
    }

    void setAssemblyEnabled(boolean enabled) {
        assemblyEnabled = enabled;
    }

    boolean isAssemblyEnabled() {
        return assemblyEnabled;
    }

    Request buildRequest() {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        for (String[] query : queries) {
            httpUrl.addQueryParameter(query[0], query[1]);
        }
        Request.Builder request = new Request.Builder().url(httpUrl.build()).headers(headers.build());
        if (method.isGet()) {
            return request.get().build();
        }
        RequestBody body;
        if (parts.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] field : fields) {
                form.add(field[0], field[1]);
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] field : fields) {
                multipart.addFormDataPart(field[0], field[1]);
            }
            for (MultipartBody.Part part : parts) {
                multipart.addPart(part);
            }
            body = multipart.build();
        }
        return request.post(body).build();
    }
}
