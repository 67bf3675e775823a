/*
 * Abstract game activity that stores itself in the static mainActivity when created and leaves the
 * channel name and the purchase flow to subclasses; native code answers the two native methods.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

public abstract class AppActivity extends Activity {

    public static AppActivity mainActivity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is static, so the most recently created activity wins, and nothing here clears it.
        mainActivity = this;
    }

    public abstract String getChannel();

    protected abstract void buy( final String productID );

    public static native void buyResult(String productID, int result);

    public static native String getUserID();
}
