/*
 * Checks that creating MobileActivity publishes it as mainActivity, reports the MI channel and
 * initialises the Xiaomi SDK again.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MobileActivityTest {

    @Test
    public void startsAsTheMiChannelAndInitialisesTheSdk() {
        // This is captured before setup, so assertNotSame proves that onCreate replaced the SDK
        // instance rather than reusing an earlier one.
        MiCommplatform before = MiCommplatform.getInstance();
        MobileActivity activity = Robolectric.buildActivity(MobileActivity.class).setup().get();

        assertSame(activity, AppActivity.mainActivity);
        assertEquals("MI", AppActivity.mainActivity.getChannel());
        assertEquals("cyvivex", activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
        assertNotNull(MiCommplatform.getInstance());
        assertNotSame(before, MiCommplatform.getInstance());
    }
}
