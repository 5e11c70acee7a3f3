package device;

/** Stand-in for the OAID library's result callback: the id, or why there is none. */
public interface OaidCallback {
    void onSuccess(String oaid);

    void onError(Exception exception);
}
