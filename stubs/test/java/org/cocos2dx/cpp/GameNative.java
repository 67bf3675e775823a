// Stand-in for the game's native (C++) side: Robolectric shadows of the app's native methods. They record what
// the app hands the game in calls, and answer the player id that a test, acting as the game, puts in userID.
package org.cocos2dx.cpp;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

public class GameNative {
    public static final List<String> calls = new ArrayList<String>();
    public static String userID;

    @Implements(AppActivity.class)
    public static class App extends ShadowActivity {
        @Implementation
        protected static void buyResult(String productID, int result) {
            calls.add("buyResult " + productID + " " + result);
        }

        @Implementation
        protected static String getUserID() {
            return userID;
        }
    }

    @Implements(MiDelegate.class)
    public static class Delegate {
        @Implementation
        protected static void NativeCallback(int actIndex, String result) {
            calls.add("NativeCallback " + actIndex + " " + result);
        }
    }
}
