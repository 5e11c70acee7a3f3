/*
 * Content observer that passes each change to the identifier manager with its stored index and
 * key, so the manager knows which watched value changed.
 */
package identifier;

import android.database.ContentObserver;

public class IdentifierObserver extends ContentObserver {


    public static final String TAG = "VMS_IDLG_SDK_Observer";


    public IdentifierManager manager;
    public int index;
    public String key;

    public IdentifierObserver(final IdentifierManager manager, final int index, final String key) {
        // With no handler, onChange runs directly on the thread that delivers the notification.
        super(null);
        this.manager = manager;
        this.index = index;
        this.key = key;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (manager != null) {
            manager.notifyChanged(index,key);
        }
    }



}
