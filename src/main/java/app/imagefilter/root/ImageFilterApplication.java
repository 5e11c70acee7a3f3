/*
 * Application class that adds nothing of its own to BaseApplication.
 */
package app.imagefilter.root;

import me.charity.core.app.BaseApplication;

public final class ImageFilterApplication extends BaseApplication {
}
