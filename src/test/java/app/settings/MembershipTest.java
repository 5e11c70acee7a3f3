/*
 * Drives AppSettings.loginStateProp through three states: a signed-in non-member, a signed-in
 * member whose membership has expired, and signed out. At each step it checks the VIP answers of
 * AppSettings and AppConfig and the token that HeaderStore holds.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import app.helper.AppConfig;
import app.network.HeaderStore;

import com.elvivan.module.common.bean.UserInfoBean;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The VIP gates: membership comes only from the user the server signed in, and leaves with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MembershipTest {
    /**
     * The token is "t" plus isMember, so it shows which user is signed in: user(0, 0) gives "t0".
     */
    private static UserInfoBean user(int isMember, int isExpired) {
        UserInfoBean user = new UserInfoBean();
        user.setIsMember(isMember);
        user.setIs_expired(isExpired);
        user.setToken("t" + isMember);
        return user;
    }

    @Test
    public void membershipFollowsTheSignedInUser() {
        // Initialized against the Robolectric application before the first loginStateProp call.
        MMKV.initialize(RuntimeEnvironment.getApplication());

        AppSettings.loginStateProp(true, user(0, 0));
        assertFalse(AppSettings.isVip());
        assertFalse(AppConfig.isVip());
        assertEquals("t0", HeaderStore.getUserToken());

        // With isMember 1 and is_expired 1, AppSettings.isVip is true while AppConfig.isVipValid
        // is false, so the two gates differ for an expired member.
        AppSettings.loginStateProp(true, user(1, 1));
        assertTrue(AppSettings.isVip());
        assertFalse(AppConfig.isVipValid());

        // Signing out with a null user clears the VIP answers and resets the token to the empty
        // string.
        AppSettings.loginStateProp(false, null);
        assertFalse(AppSettings.isVip());
        assertFalse(AppConfig.isPaidUser());
        assertEquals("", HeaderStore.getUserToken());
    }
}
