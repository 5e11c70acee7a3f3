package com.elvivan.implement_module_function.pack_document.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvivan.module.common.bean.RealmFoldBean;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import me.charity.core.app.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * B13: the copy/move screen commits the chosen documents into the folder it shows: a move gives the
 * document that folder as its parent, a copy leaves the original and adds a copy there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CopyMoveTest {

    private static CopyMoveActivity screen(String originIds, boolean isCopy) {
        CopyMoveActivity screen = new CopyMoveActivity();
        screen.currentId = "target";
        screen.originId = originIds;
        screen.isCopy = isCopy;
        return screen;
    }

    private static long inTarget(String title) {
        return Realm.getDefaultInstance().where(RealmFoldBean.class)
                .equalTo("folderId", "target").equalTo("title", title).findAll().size();
    }

    @Test
    public void movedDocumentsChangeFolderAndCopiesKeepTheOriginal() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("copymove.realm").build());
        Realm.getDefaultInstance().executeTransaction(realm -> {
            realm.createObject(RealmFoldBean.class, "target").setTitle("工作");
            for (String id : new String[] {"contract", "invoice"}) {
                RealmFoldBean doc = realm.createObject(RealmFoldBean.class, id);
                doc.setTitle(id);
                doc.setFolderId("");
            }
        });

        screen("contract,", false).commitMove();
        screen("invoice", true).commitMove();
        shadowOf(Looper.getMainLooper()).idle();

        Realm realm = Realm.getDefaultInstance();
        assertEquals("target", realm.where(RealmFoldBean.class).equalTo("id", "contract").findFirst().getFolderId());
        assertEquals(1, inTarget("contract"));
        assertEquals("", realm.where(RealmFoldBean.class).equalTo("id", "invoice").findFirst().getFolderId());
        assertEquals(1, inTarget("invoice"));
    }
}
