/*
 * Base status holder: ok starts false and detail starts empty.
 */
package app.network2;

public class ResponseStatus {
    public boolean ok = false;

    public String detail = "";
}
