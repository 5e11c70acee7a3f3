package rxhttp.wrapper.param;

/**
 * Stand-in for RxHttp's request method (not the library's code).
 */
public enum Method {
    GET,
    POST;

    public boolean isGet() {
        return this == GET;
    }

    public boolean isPost() {
        return this == POST;
    }
}
