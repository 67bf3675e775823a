/*
 * Channel activity: runs base creation, then initialises MiDelegate, reports the channel "MI" and
 * sends purchases to MiDelegate.Buy.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

public class MobileActivity extends AppActivity {

    private static final String tag = "miActivity";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        MiDelegate.init();
    }
    
    @Override
	public String getChannel() {
		return "MI";
	}

    @Override
    protected void buy( final String productID ) {
    	MiDelegate.Buy(productID);
    }
}
