/*
 * Seeds Realm with two folders, "bills" and "work", and two one-page documents inside "bills",
 * then drives screens that start from Main's Documents tab. Each click makes a screen start an
 * intent, which TouristSession.opened returns. open() checks that intent's target before building
 * the activity from it, so every step runs on the intent the app really sent. inFolder counts
 * Realm records by folderId, and those counts check the copy, merge and delete.
 */
package com.elvivan.implement_module_function.pack_document.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.fileoperation.activity.OperationToExcelResultActivity;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.widget.dialog.MessageXPopup;
import com.elvivan.scan.entrance.activity.MainActivity;

import java.io.File;
import java.nio.file.Files;

import app.init.SdkInitializer;
import app.network.TouristSession;
import app.settings.AppSettings;
import io.realm.Realm;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * B13 from the Documents tab: a folder opens and lists its documents; two of them, selected, are
 * copied into another folder, merged into a new document of theirs, then deleted; the search finds
 * documents by title, and a picture taken to Excel opens its result (B8), which asks the table
 * service; a folder being moved is not offered as its own destination.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTabTest {
    @ClassRule
    public static final TouristSession.Server server = new TouristSession.Server();

    /**
     * The check comes first, so a click that opened the wrong screen fails by naming both classes.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks the view of the list's row, once the row is shown. */
    private static void clickRow(Activity screen, int list, int row, int view) throws InterruptedException {
        RecyclerView rows = screen.findViewById(list);
        // Rows are counted from 0: row 1 needs at least two items before the click.
        TouristSession.await(() -> rows.getAdapter().getItemCount() > row ? true : null);
        // Without measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition returns null; measure(0, 0) passes UNSPECIFIED specs.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(view).performClick();
    }

    private static int inFolder(String folder) {
        // Folders and documents are both RealmFoldBean records, so the count includes any
        // subfolders as well as documents.
        return Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("folderId", folder).findAll().size();
    }

    private static MainActivity documentsTab() throws Exception {
        TouristSession.routeFromThisApp();
        AppSettings.setDarkModeEnabled(true); // the privacy consent the splash asks for, and the SDKs it starts
        SdkInitializer.initAll(RuntimeEnvironment.getApplication());
        Realm.getDefaultInstance().executeTransaction(realm -> {
            realm.createObject(RealmFoldBean.class, "bills").setTitle("票据");
            // Each record is looked up again by its id to set the remaining fields on the managed
            // object.
            realm.where(RealmFoldBean.class).equalTo("id", "bills").findFirst().setFolder(true);
            realm.createObject(RealmFoldBean.class, "work").setTitle("工作");
            realm.where(RealmFoldBean.class).equalTo("id", "work").findFirst().setFolder(true);
            realm.where(RealmFoldBean.class).equalTo("id", "work").findFirst().setUpdateTime(0); // the tab lists "bills" first
            for (String id : new String[] {"receipt", "invoice"}) {
                RealmFoldBean doc = realm.createObject(RealmFoldBean.class, id);
                doc.setTitle(id + "票据");
                doc.setFolderId("bills");
                // Each document gets exactly one page, so merging both gives a document of two
                // pages.
                doc.getImages().add(realm.createObject(RealmFileBean.class, id + "-page"));
            }
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.elvivan.scan.R.id.tab_document).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void folderOpensAndTwoSelectedDocumentsAreCopiedMergedAndDeleted() throws Exception {
        MainActivity main = documentsTab();
        clickRow(main, com.elvivan.scan.R.id.rv_file, 0, R.id.container);
        DocumentInnerActivity folder = open(DocumentInnerActivity.class, TouristSession.opened(main));
        // Checking a row in the folder opens the multi-select screen with that document selected.
        clickRow(folder, R.id.rv_content, 0, R.id.view_check);
        DocumentSelectActivity select = open(DocumentSelectActivity.class, TouristSession.opened(folder));
        // A second row is checked, so two documents are selected for the copy, merge and delete
        // below.
        clickRow(select, R.id.file_list, 1, R.id.view_check);
        select.findViewById(R.id.tv_move_copy).performClick();
        ShadowLooper.idleMainLooper();
        select.copyMovePopup.binding.copyText.performClick();
        CopyMoveActivity root = open(CopyMoveActivity.class, TouristSession.opened(select));
        // Row 1 of the root list is taken as the destination, which the count for "work" below
        // confirms.
        clickRow(root, R.id.rv_content, 1, R.id.container);
        CopyMoveActivity work = open(CopyMoveActivity.class, TouristSession.opened(root));
        work.findViewById(R.id.tv_move_copy).performClick();
        // Copying returns the user to Main.
        assertEquals("com.elvivan.scan.entrance.activity.MainActivity", TouristSession.opened(work).getComponent().getClassName());
        assertEquals(2, inFolder("work"));
        assertEquals(2, inFolder("bills")); // copies: the originals stay
        select.findViewById(R.id.tv_combine).performClick();
        ShadowLooper.idleMainLooper();
        select.foldMergePopup.binding.tvMergeBoth.performClick();
        FoldMergeRangeActivity merge = open(FoldMergeRangeActivity.class, TouristSession.opened(select));
        merge.findViewById(R.id.tv_merge).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) merge.createPopup.binding.editText).setText("合并票据");
        merge.createPopup.binding.okText.performClick();
        // The merge screen closes once the new document is saved.
        TouristSession.await(() -> merge.isFinishing() ? true : null);

        RealmFoldBean merged = Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("title", "合并票据").findFirst();
        assertEquals("bills", merged.getFolderId());
        assertEquals(2, merged.getImages().size());
        // The two originals plus the merged document make 3.
        assertEquals(3, inFolder("bills")); // "merge, keep both"
        select.findViewById(R.id.tv_delete).performClick();
        ViewGroup window = (ViewGroup) select.getWindow().getDecorView();
        ((MessageXPopup) window.getChildAt(window.getChildCount() - 1)).binding.xpopupRemove.performClick(); // confirm
        // Deleting the two selected leaves 3 - 2 = 1 in "bills".
        assertEquals(1, inFolder("bills")); // the two selected are deleted, the merged one stays
    }

    @Test
    public void searchFindsDocumentsByTitle() throws Exception {
        MainActivity main = documentsTab();
        main.findViewById(com.elvivan.scan.R.id.top_search).performClick();
        DocumentSearchActivity search = open(DocumentSearchActivity.class, TouristSession.opened(main));
        ((EditText) search.findViewById(R.id.et_search)).setText("票据");
        TouristSession.await(() -> search.documentAdapter.getItemCount() > 0 ? true : null);

        // The search text appears in the titles of the "bills" folder and of both documents, but
        // not in the title of "work", which gives 3.
        assertEquals(3, search.documentAdapter.getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.rv_content).getVisibility());
        assertEquals("bills", search.searchResults.get(0).getId()); // folders first

        // The temp file gives the page's image paths a file that exists on disk.
        File picture = File.createTempFile("table", ".jpg");
        Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        Realm.getDefaultInstance().executeTransaction(realm -> {
            RealmFoldBean table = realm.createObject(RealmFoldBean.class, "table");
            table.setTitle("成绩表格");
            table.setFolderType(7); // a picture taken to Excel
            RealmFileBean page = realm.createObject(RealmFileBean.class, "table-page");
            page.setOriginalImage(picture.getPath());
            page.setImage(picture.getPath());
            table.getImages().add(page);
        });
        ((EditText) search.findViewById(R.id.et_search)).setText("表格");
        // Waiting for exactly one result makes sure the earlier three are gone before row 0 is
        // clicked.
        TouristSession.await(() -> search.documentAdapter.getItemCount() == 1 ? true : null);
        clickRow(search, R.id.rv_content, 0, R.id.container);
        OperationToExcelResultActivity excel = open(OperationToExcelResultActivity.class, TouristSession.opened(search));
        // the picture goes to the object store; the table service cannot be had here: the screen drops the document and closes
        assertEquals(true, TouristSession.await(() -> excel.isFinishing() ? true : null));
        assertEquals(0, Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("id", "table").findAll().size());

        // a picture whose original is gone: its upload fails, and the screen says so
        Realm.getDefaultInstance().executeTransaction(realm -> {
            RealmFoldBean table = realm.createObject(RealmFoldBean.class, "gone");
            table.setFolderType(7);
            RealmFileBean page = realm.createObject(RealmFileBean.class, "gone-page");
            // The ".gone" suffix names a file that does not exist, so there is nothing to upload.
            page.setOriginalImage(picture.getPath() + ".gone");
            page.setImage(picture.getPath() + ".gone");
            table.getImages().add(page);
        });
        // The screen is built directly from an intent carrying the record's id, without going
        // through the search.
        Robolectric.buildActivity(OperationToExcelResultActivity.class, new Intent().putExtra("currentId", "gone")).setup();
        assertEquals(true, TouristSession.await(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()) ? true : null));
    }

    @Test
    public void foldersBeingMovedAreNotOfferedAsTheirDestination() throws Exception {
        // Called only to seed Realm; the screen under test is built from a hand-made intent.
        documentsTab();
        // the bundle the multi-select screen sends for the root folder "bills"
        Intent move = new Intent(RuntimeEnvironment.getApplication(), CopyMoveActivity.class)
                .putExtra("isRoot", true).putExtra("isCopy", false).putExtra("originId", ",bills").putExtra("currentId", "");
        CopyMoveActivity root = Robolectric.buildActivity(CopyMoveActivity.class, move).setup().get();
        TouristSession.await(() -> root.folderAdapter.getItemCount() > 0 ? true : null);
        // Of the two folders, "bills" is the one being moved, so only "work" may be offered.
        assertEquals(1, root.folders.size());
        assertEquals("work", root.folders.get(0).getId());
    }
}
