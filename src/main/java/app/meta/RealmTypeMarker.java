/*
 * Empty marker class whose Meta annotation names app.data.Realm, not io.realm.
 */
package app.meta;

import app.annotation.Meta;
import app.data.Realm;

@Meta(value = Realm.class)
public class RealmTypeMarker {

}
