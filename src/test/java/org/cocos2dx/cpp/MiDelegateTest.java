/*
 * Drives MiDelegate's login and the activity's buy against the stubbed Xiaomi SDK, while
 * GameNative records what reaches the game's native side. Each step sets the SDK's next answer,
 * clears the record and compares it with the expected native calls.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MiDelegateTest {

    @Before
    public void startApp() {
        // Runs onCreate, which makes this activity mainActivity and creates a fresh SDK instance,
        // so no order from an earlier test is left over.
        Robolectric.buildActivity(MobileActivity.class).setup();
        // getUserID hands back this id when shadowed, and buy puts it in the order's cpUserInfo.
        GameNative.userID = "player-1";
    }

    private static void logIn(int code, long uid) {
        GameNative.calls.clear();
        MiCommplatform.setLoginAnswer(code, uid);
        // The 5 comes back as the first argument of NativeCallback.
        MiDelegate.Login(5, false);
    }

    private static void buy(int payCode, String productID) {
        GameNative.calls.clear();
        MiCommplatform.setPayAnswer(payCode);
        AppActivity.mainActivity.buy(productID);
    }

    private static void assertCalls(String... expected) {
        assertEquals(Arrays.asList(expected), GameNative.calls);
    }

    private static MiBuyInfo order() {
        return MiCommplatform.getInstance().getLastBuyInfo();
    }

    @Test
    public void loginCallsTheGameBackAndKeepsTheUid() {
        logIn(0, 4242L);
        assertCalls("NativeCallback 5 {\"result\":\"1\"}");
        assertEquals(4242L, MiDelegate.getUID());
    }

    @Test
    public void failedLoginsAnswerZeroAndALoginUnderWayNothing() {
        for (int code : new int[] {-102, -12, -1}) {
            logIn(code, 0);
            assertCalls("NativeCallback 5 {\"result\":\"0\"}");
        }
        // This code produces no callback at all, unlike the three failure codes above.
        logIn(-18006, 0);
        assertCalls();
    }

    @Test
    public void buyOrdersTheMappedProductForThePlayer() {
        logIn(0, 7L);
        buy(0, ".goods204");
        assertCalls("buyResult .goods204 1");
        assertEquals("sq14", order().getProductCode());
        assertEquals(1, order().getCount());
        assertEquals("player-1", order().getCpUserInfo());
    }

    @Test
    public void unknownProductsAndPaymentCodesGiveTheGameResults() {
        logIn(0, 7L);
        buy(0, ".goods999");
        assertCalls("buyResult .goods999 0");
        assertNull(order());
        // Each pair is a payment code and the result buy reports for it: -18003 and -5 give 0, and
        // -18004 gives 2.
        for (int[] c : new int[][] {{-18003, 0}, {-5, 0}, {-18004, 2}}) {
            buy(c[0], ".goods102");
            assertCalls("buyResult .goods102 " + c[1]);
        }
        buy(-18006, ".goods102");
        assertCalls();
    }

    @Test
    public void buyLogsInFirstWhenNoPlayerIsLoggedIn() {
        // A successful login with uid 0 still counts as no player, so buy has to log in again.
        logIn(0, 0L);
        MiCommplatform.setLoginAnswer(-102, 0);
        buy(0, ".goods301");
        // The failed login ends the buy with result 2 before any order reaches the SDK, and logins
        // that buy starts send no NativeCallback.
        assertCalls("buyResult .goods301 2");
        assertNull(order());
        MiCommplatform.setLoginAnswer(0, 8L);
        buy(0, ".goods301");
        assertCalls("buyResult .goods301 1");
        assertEquals(8L, MiDelegate.getUID());
        assertEquals("sp7", order().getProductCode());
    }
}
