package preload;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's preload request (ad services are not rebuilt): it keeps the ad slot ids
 * it is given, and request loads nothing, as no ads are served here.
 */
public class Messages {
    public final List<String> primaryIds = new ArrayList<>();
    public final List<String> secondaryIds = new ArrayList<>();

    public void setPrimaryIds(List<String> ids) {
        primaryIds.clear();
        primaryIds.addAll(ids);
    }

    public void setSecondaryIds(List<String> ids) {
        secondaryIds.clear();
        secondaryIds.addAll(ids);
    }

    /** Preloads the slots' ads, parallel at a time every intervalSeconds; no ad is served here. */
    public void request(Activity activity, int parallel, int intervalSeconds) {
    }
}
