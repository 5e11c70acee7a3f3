/*
 * Exercises Main's Tools tab for a tourist who has not paid, following each tool from its entry on
 * the tab to the point where it stops. The tool() helper finds a tool by title in the tab's
 * grouped lists, clicks it, checks which screen it started and builds that screen. assertVipCentre
 * then checks that the screen a tool started is the VIP centre, tagged with the tool's orderFrom
 * value. The long test needs routing, consent, SDK start and sign-in done before Main is built.
 * Two shorter tests cover the age popup across repeated shows and the remove-logo screen's error
 * toast.
 */
package com.elvivan.scan.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.fileoperation.activity.OperationToWordActivity;
import com.elvivan.fileoperation.activity.PdfImportTest;
import com.elvivan.implement_module_function.document_change.DocumentChangeActivity;
import com.elvivan.implement_module_function.document_change.other.ChangeOtherAppFragment;
import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity;
import com.elvivan.scan.R;
import com.elvivan.scan.entrance.activity.MainActivity;
import com.elvivan.scan.toolbox.activity.EffectPictureMakeResultActivity;
import com.elvivan.scan.toolbox.activity.EffectPictureVideoActivity;
import com.elvivan.scan.toolbox.activity.SelectResultListener;
import com.elvivan.scan.toolbox.activity.ToolsLinkToTextActivity;
import com.elvivan.scan.toolbox.activity.ToolsLinkToTextShowActivity;
import com.elvivan.scan.toolbox.activity.ToolsMd5Activity;
import com.elvivan.scan.toolbox.dialog.AgeSelectXPopup;
import com.blankj.utilcode.util.ClipboardUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import app.db.realm.FileWriterHelper;
import bean.LinkResult;
import app.init.SdkInitializer;
import app.model2.Banner2;
import app.model2.BannerSection;
import app.network.TouristSession;
import app.settings.AppSettings;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

/**
 * B14 from Main's Tools tab, for a tourist who has not paid: link to text asks the server, which
 * sends the user to the VIP centre (behind it, a text found is shown and copied); the video MD5 changer and the photo effect stop at the VIP
 * centre too. Behind the gates: a picked video gets a copy whose MD5 differs, and the effect's
 * result screen saves only for a member; both gates go through the routed function service (B16).
 * The conversion centre (B9) takes a file from another app to the VIP centre too; the to-PDF and to-Word tools open B8's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolBoxTest {
    /**
     * Each test gets a fresh folder for the files it writes, and the folder is removed afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * One server serves every test in the class.
     */
    @ClassRule
    public static final TouristSession.Server server = new TouristSession.Server();

    /** Lays the list out and returns the view of its row. */
    private static android.view.View row(RecyclerView list, int position) {
        // Measure and layout make the list bind its view holders; without them, no holder exists
        // for any position.
        list.measure(0, 0);
        // Only rows that fall inside this 1080 by 1920 area get holders, so a row outside it
        // yields null and the next line throws.
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the tool of that title on the tab, and starts the screen it opens. */
    private static <T extends Activity> T tool(MainActivity main, String title, Class<T> screen) throws Exception {
        // "f3" is the tag under which the fragment manager holds the Tools page.
        ToolBoxFragment tab = (ToolBoxFragment) main.getSupportFragmentManager().findFragmentByTag("f3");
        // The wait ends once the adapter has at least one group, and its data list is returned.
        List<BannerSection> groups = TouristSession.await(() -> tab.adapter.getItemCount() > 0 ? tab.adapter.getData() : null);
        for (int group = 0; group < groups.size(); group++) {
            List<Banner2> tools = groups.get(group).getData();
            for (int i = 0; i < tools.size(); i++) {
                if (tools.get(i).getTitle().equals(title)) {
                    // Each outer row is a group holding its own inner list; the tool is row i of
                    // that inner list.
                    row(row(tab.getView().findViewById(R.id.recyclerView), group).findViewById(R.id.rv_inner), i).performClick();
                    Intent opened = TouristSession.opened(main);
                    assertEquals(screen.getName(), opened.getComponent().getClassName());
                    return Robolectric.buildActivity(screen, opened).setup().get();
                }
            }
        }
        // Reached only when no tool in any group has exactly this title.
        throw new AssertionError("no tool " + title);
    }

    private static void assertVipCentre(Activity from, String orderFrom) throws InterruptedException {
        Intent vip = TouristSession.opened(from);
        assertEquals(VIPCenterActivity.class.getName(), vip.getComponent().getClassName());
        // orderFrom names the entry point that sent the user to the centre, e.g. "extract" for
        // link to text.
        assertEquals(orderFrom, vip.getStringExtra("orderFrom"));
    }

    private static String md5(String path) throws Exception {
        // The signum 1 makes the digest a positive number. toString(16) drops leading zeros, but
        // both sides of a comparison are formatted the same way.
        return new java.math.BigInteger(1, MessageDigest.getInstance("MD5").digest(Files.readAllBytes(new File(path).toPath()))).toString(16);
    }

    @Test
    public void toolsReachTheServerAndTheVipCentre() throws Exception {
        TouristSession.routeFromThisApp();
        AppSettings.setDarkModeEnabled(true); // the privacy consent the splash asks for, and the SDKs it starts
        // The SDKs start before Main is built, as they would after the splash.
        SdkInitializer.initAll(RuntimeEnvironment.getApplication());
        TouristSession.login("toolbox-device");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_tools).performClick();
        ShadowLooper.idleMainLooper();

        ToolsLinkToTextActivity linkToText = tool(main, "链接转文字", ToolsLinkToTextActivity.class);
        ((EditText) linkToText.findViewById(R.id.et_url)).setText("https://v.example/share/1");
        linkToText.findViewById(R.id.tv_next).performClick();
        // A tourist's link request lands on the VIP centre instead of a result.
        assertVipCentre(linkToText, "extract");
        LinkResult text = new LinkResult(); // behind the gate: the text a member's link gives
        text.setContent("视频里的文字");
        // The parse callback gets the text directly, as a member's request would deliver it; the
        // screen then opens the show screen, whose copy button puts the text on the clipboard.
        linkToText.onParseResult(text);
        Intent shown = TouristSession.opened(linkToText);
        assertEquals(ToolsLinkToTextShowActivity.class.getName(), shown.getComponent().getClassName());
        Robolectric.buildActivity(ToolsLinkToTextShowActivity.class, shown).setup().get().findViewById(R.id.tv_copy).performClick();
        assertEquals("视频里的文字", ClipboardUtils.getText().toString());

        ToolsMd5Activity md5Changer = tool(main, "视频MD5", ToolsMd5Activity.class);
        md5Changer.findViewById(R.id.tv_add).performClick();
        assertVipCentre(md5Changer, "order_from_md5");
        // A small non-empty file, so both it and its copy have content to hash.
        File video = folder.newFile("clip.mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a device with free space
        // Registers external storage as having free blocks, so the copy is not refused for lack of
        // space.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);
        LocalMedia picked = new LocalMedia();
        picked.setPath(video.getPath());
        // The picker's result is fed in directly. List.of is immutable, so it is copied into an
        // ArrayList for the listener.
        new SelectResultListener(md5Changer).onResult(new ArrayList<>(List.of(picked)));
        // filePath stays null until the copy has been written.
        TouristSession.await(() -> md5Changer.filePath);
        // The source file is unchanged, so the differing hash belongs to the copy alone.
        assertNotEquals(md5(video.getPath()), md5(md5Changer.filePath));

        EffectPictureVideoActivity effect = tool(main, "照片特效", EffectPictureVideoActivity.class);
        effect.findViewById(R.id.start_change).performClick();
        assertVipCentre(effect, "restore");
        // The result screen is built with the extras the effect flow passes; saving from it still
        // goes to the VIP centre for a non-member.
        Intent made = new Intent(main, EffectPictureMakeResultActivity.class).putExtra("orderFrom", "restore")
                .putExtra("title", "照片清晰");
        EffectPictureMakeResultActivity result = Robolectric.buildActivity(EffectPictureMakeResultActivity.class, made).setup().get();
        result.findViewById(R.id.save_image).performClick();
        assertVipCentre(result, "restore");

        // Records a file so that the other-app page of the conversion centre has a row to pick.
        FileWriterHelper.saveFile("report.pdf", folder.newFile("report.pdf").getPath(), "1KB", 2); // a file taken in from another app
        DocumentChangeActivity centre = tool(main, "格式转换", DocumentChangeActivity.class);
        centre.findViewById(com.elvivan.implement_module_function.R.id.txt_other_app).performClick();
        ShadowLooper.idleMainLooper();
        // The page is found by its type among the centre's fragments; get() throws if clicking the
        // tab added no such page.
        Fragment otherApps = centre.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof ChangeOtherAppFragment).findFirst().get();
        RecyclerView files = otherApps.getView().findViewById(R.id.recyclerView);
        // true is just a non-null signal that the list holds at least one file.
        TouristSession.await(() -> files.getAdapter().getItemCount() > 0 ? true : null);
        // Row 0 is checked, then starting the conversion sends the tourist to the VIP centre.
        row(files, 0).findViewById(com.elvivan.implement_module_function.R.id.image_check).performClick();
        otherApps.getView().findViewById(com.elvivan.implement_module_function.R.id.txt_start).performClick();
        assertVipCentre(centre, "Documentconversion");
        // For the to-PDF tool, only the screen it opens is checked, through tool()'s class
        // assertion.
        tool(main, "文档合成PDF", com.elvivan.fileoperation.activity.OperationToPDFActivity.class); // B8's scanned documents to PDF
        PdfImportTest.MediaStoreFiles.pdf = folder.newFile("contract.pdf").getPath(); // the device's media store holds a PDF
        // The provider must be registered before tool() builds the to-Word screen, because that
        // screen reads the device's files when it is built.
        Robolectric.setupContentProvider(PdfImportTest.MediaStoreFiles.class, "media");
        // The name view shows the PDF's path followed by two line breaks.
        assertEquals(PdfImportTest.MediaStoreFiles.pdf + "\n\n", ((android.widget.TextView) tool(main, "PDF转Word",
                OperationToWordActivity.class).findViewById(R.id.tv_name)).getText().toString()); // B8's to Word lists the device's files
    }

    @Test
    public void agePopupReportsTheChosenAgeEachTimeItIsShown() {
        // A plain FragmentActivity is enough to host the popup.
        Activity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        AgeSelectXPopup popup = new AgeSelectXPopup(host); // the effect screen keeps one popup and shows it again
        List<Integer> ages = new ArrayList<>();
        // The listener is a Kotlin function returning Unit, so the Java lambda returns
        // Unit.INSTANCE.
        popup.setOnStartChangeClickListener(age -> { ages.add(age); return kotlin.Unit.INSTANCE; });
        // The same popup instance is shown once for each progress value and clicked each time.
        for (int progress : new int[] {2, 4}) {
            new XPopup.Builder(host).asCustom(popup).show();
            ((android.widget.SeekBar) popup.findViewById(R.id.age_seek_bar)).setProgress(progress);
            popup.findViewById(R.id.start_change).performClick();
        }
        // One age per click, in order: progress 2 reports 30 and 4 reports 50. A second show that
        // kept the first value or reported twice would fail here.
        assertEquals(List.of(30, 50), ages);
    }

    @Test
    public void removeLogoShowsTheServerErrorWhenTheLinkCannotBeParsed() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Opens the screen through its route path; the intent it starts is then read from the
        // application's record of started activities.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/tools/ToolsRemoveLogoActivity").navigation(app);
        com.elvivan.scan.toolbox.activity.ToolsRemoveLogoActivity screen = Robolectric.buildActivity(
                com.elvivan.scan.toolbox.activity.ToolsRemoveLogoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((android.widget.EditText) screen.findViewById(com.elvivan.scan.R.id.et_url)).setText("https://v.example/share/1");
        screen.findViewById(com.elvivan.scan.R.id.tv_next).performClick();
        // Waits until any toast appears, since the link request answers with an error.
        TouristSession.await(() -> org.robolectric.shadows.ShadowToast.getLatestToast());

        // The toast carries the server's error message for the link it could not parse.
        assertEquals("服务器处理请求出错", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
