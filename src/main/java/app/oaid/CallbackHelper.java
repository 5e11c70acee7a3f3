/*
 * Deprecated fetchOaid forwards to requestOaid with an empty string and a null second argument.
 */
package app.oaid;

public final class CallbackHelper {

    public static void reportError(OaidRequester i, String details, Exception detailsException) {
    }

    @Deprecated
    public static void fetchOaid(OaidRequester i) {
        i.requestOaid("", null);
    }

}
