/*
 * Checks three shared popups by building each on one FragmentActivity and setting its texts and
 * listener before it is shown. Each test then clicks the buttons, compares the callback names
 * gathered in calls, in click order, and checks whether the popup is still shown. JUnit makes a
 * new instance for each test, so calls and the activity start fresh every time.
 */
package com.elvivan.module.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import me.charity.core.app.BaseApplication;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elvivan.module.common.fileimport.pop.ImportPdfXpopup;
import com.elvivan.module.common.widget.dialog.IAAVIPOpenRemindXPopup;
import com.elvivan.module.common.widget.dialog.MessageXPopup;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The confirm dialog (delete folder, log out), the import popup of an opened PDF and the VIP reminder of the face-swap saves: what each button does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CommonPopupsTest {
    private final List<String> calls = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * XPopup shows through posted work, so idling the main looper leaves the popup's binding and
     * views ready for the test.
     */
    private void show(com.lxj.xpopup.core.BasePopupView popup) {
        new XPopup.Builder(activity).asCustom(popup).show();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messageDialogTakesTextsSetBeforeShowAndSubmitCallsTheListenerThenCloses() {
        MessageXPopup popup = new MessageXPopup(activity);
        // The arguments are title, message, cancel text and submit text; the cancel text is left
        // empty here.
        popup.setContents("Tip", "Delete the folder?", "", "OK");
        popup.setCancelShow(false);
        popup.setOnMessageClickListener(() -> calls.add("submit"));
        show(popup);

        assertEquals("Delete the folder?", popup.binding.message.getText().toString());
        assertEquals("OK", popup.binding.xpopupRemove.getText().toString());
        // An empty text keeps the layout's own label; the hidden cancel button takes no space.
        assertEquals("Close", popup.binding.xpopupClose.getText().toString());
        assertEquals(View.GONE, popup.binding.xpopupClose.getVisibility());

        // Submit runs the listener and then dismisses the popup, and the idle lets the dismissal
        // finish before isShow is checked.
        popup.binding.xpopupRemove.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("submit"), calls);
        assertFalse(popup.isShow());
    }

    @Test
    public void importPdfPopupSendsEachConversionToItsAction() {
        ImportPdfXpopup popup = new ImportPdfXpopup(activity);
        popup.setFileName("report.pdf");
        // Hiding the import option is expected to set imagePdfOnly to GONE, so onImagePdfOnly is
        // never recorded.
        popup.setHideImport(true);
        // Each callback records the label of the button expected to trigger it: onDelete for Word,
        // onShare for Excel, onConfirm for PPT, onPickFile for image and onRename for long image.
        popup.setListener(new ImportPdfXpopup.Listener() {
            public void onImagePdfOnly() { calls.add("import"); }
            public void onConfirm() { calls.add("ppt"); }
            public void onShare() { calls.add("excel"); }
            public void onPickFile() { calls.add("image"); }
            public void onRename() { calls.add("long image"); }
            public void onDelete() { calls.add("word"); }
        });
        show(popup);

        assertEquals("report.pdf", popup.getBinding().txtFileName.getText().toString());
        assertEquals(View.GONE, popup.getBinding().imagePdfOnly.getVisibility());
        // The clicks run in the same order as the expected list, so each button must reach its
        // callback once, in order.
        for (View button : new View[]{popup.getBinding().imagePdfWord, popup.getBinding().imagePdfExcel,
                popup.getBinding().imagePdfPpt, popup.getBinding().imagePdfImage, popup.getBinding().imagePdfLargeimage}) {
            button.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("word", "excel", "ppt", "image", "long image"), calls);
        // All five names are expected even though the popup ends dismissed, so later clicks still
        // reach the listener.
        assertFalse(popup.isShow());
    }

    @Test
    public void vipReminderClosesOnlyWhenItsCallbackSaysSo() {
        IAAVIPOpenRemindXPopup popup = new IAAVIPOpenRemindXPopup(activity);
        popup.setForcedPayment(true);
        popup.setOnVIPRemindClickListener(new IAAVIPOpenRemindXPopup.VipRemindListener() {
            @Override
            public boolean onVipCenterClick() {
                calls.add("vip centre");
                // Returning false keeps the popup open, which the isShow check below relies on.
                return false;
            }
        });
        show(popup);

        // A forced payment offers no watch-ad way out.
        assertEquals(View.GONE, popup.findViewById(R.id.start_watch_ad).getVisibility());
        popup.findViewById(R.id.start_vip_center).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("vip centre"), calls);
        assertTrue(popup.isShow());

        // The close button dismisses the popup without asking the listener.
        popup.findViewById(R.id.xpopup_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShow());
    }
}
