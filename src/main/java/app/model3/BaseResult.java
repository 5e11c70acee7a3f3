/*
 * Shared result fields: an offline flag, false by default, and errorCode, which starts empty.
 */
package app.model3;

public class BaseResult {

    public boolean offline = false;
    public String errorCode = "";
}
