/*
 * Connects the game to the MiCommplatform SDK for login and purchases, with every entry point
 * static. init fills the product table and initialises the SDK, so it must run before Login or
 * Buy. login stores the account uid on success and reports through a LoginResult. Login forwards
 * that outcome to native code as JSON. Buy logs in first while uid is still 0, then miBuy maps the
 * product ID to a store code, starts payment and reports back through MobileActivity.buyResult.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.sixwaves.ActivityEventDispatcher;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.HashMap;
import java.util.UUID;

public class MiDelegate extends ActivityEventDispatcher.Listener {
    public static final String tag = "MiDelegate";
    
    /**
     * Set only by a successful login and never cleared; Buy treats 0 as not logged in.
     */
    private static long uid = 0;
    
    /**
     * Maps the game's product IDs, whose keys start with a dot, to the product codes sent to
     * miUniPay; an ID missing here fails the purchase at once.
     */
    private static final HashMap<String,String> table = new HashMap<String,String>();

    /**
     * Calling this again only rewrites the same entries, since put replaces the value of an
     * existing key.
     */
    public static void init() {
        // 后台售卖渠道.goods101
        table.put(".goods101", "sp4");
        // 后台售卖渠道.goods102
        table.put(".goods102", "sp5");
        // 后台售卖渠道.goods103
        table.put(".goods103", "sp6");
        // 后台售卖渠道.goods201
        table.put(".goods201", "sp1");
        // 后台售卖渠道.goods202
        table.put(".goods202", "sp2");
        // 后台售卖渠道.goods203
        table.put(".goods203", "sp3");
        // 后台售卖渠道.goods204
        table.put(".goods204", "sq14");
        // 后台售卖渠道.goods205
        table.put(".goods205", "sq15");
        // 后台售卖渠道.goods301
        table.put(".goods301", "sp7");
        // 后台售卖渠道.goods302
        table.put(".goods302", "sp8");
        // 后台售卖渠道.goods303
        table.put(".goods303", "sp9");
        // 后台售卖渠道.goods304
        table.put(".goods304", "sp10");
        // 后台售卖渠道.goods305
        table.put(".goods305", "sp11");
        // 后台售卖渠道.goods306
        table.put(".goods306", "sp12");
        // 后台售卖渠道.goods307
        table.put(".goods307", "sq16");
        // 后台售卖渠道.goods308
        table.put(".goods308", "sq17");
        // 后台售卖渠道.goods309
        table.put(".goods309", "sq18");
        // 后台售卖渠道.goods401
        table.put(".goods401", "sp13");
        
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_MI_APP_ID");
        appInfo.setAppKey("YOUR_MI_APP_KEY");
        MiCommplatform.Init(AppActivity.mainActivity, appInfo);
    }
    
    /**
     * Passes actIndex back with the result so the native side can match it to its request: "1" for
     * success, "0" for any failure.
     */
    public static void Login(final int actIndex, boolean switchAccount)
    {
    	login(new LoginResult() {
			
			@Override
			public void onSuccess() {
				MiDelegate.NativeCallback(actIndex, "{\"result\":\"1\"}");
			}
			
			@Override
			public void onFail() {
				MiDelegate.NativeCallback(actIndex, "{\"result\":\"0\"}");
			}
		});
    }
    
    public static long getUID() {
    	return uid;
    }
    
    /**
     * action may be null; every branch checks it before calling back.
     */
    public static void login(final LoginResult action){
    	MiCommplatform.getInstance().miLogin(AppActivity.mainActivity, new OnLoginProcessListener() {


			@Override
			public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
		        // Only code 0 updates uid; -18006 only logs, so no callback fires for that
		        // attempt.
		        switch (code)
		        {
		            // 登陆成功
		            case 0:
		            	uid = accountInfo.getUid();
	                    Log.i(tag, "MI_XIAOMI_GAMECENTER_SUCCESS");
	                    Log.i(tag, "uid = " + uid);
	                    if(action != null){
	                    	action.onSuccess();
	                    }
	                    break;
		            // 登陆失败
		            case -102:
	                    Log.i(tag, "MI_XIAOMI_GAMECENTER_ERROR_LOGIN_FAIL");
	                    if(action != null){
	                    	action.onFail();
	                    }
	                    break;
		            // 取消登录 
		            case -12:
	                    Log.i(tag, "MI_XIAOMI_GAMECENTER_ERROR_CANCEL");
	                    if(action != null){
	                    	action.onFail();
	                    }
	                    break;
		            // 登录行为已经被执行
		            case -18006:
	                    Log.i(tag, "MI_XIAOMI_GAMECENTER_ERROR_ACTION_EXECUTED");
	                    break;
		            default:
	                    Log.i(tag, "LOGIN_FAIL");
	                    if(action != null){
	                    	action.onFail();
	                    }
	                    break;
		        }
			}

    	
    	});
    }
    
    public static void Buy( final String productID ) {
    	// A uid of 0 means no successful login yet in this process, so log in first and buy only
    	// on success; a failed login reports code 2, as a cancelled purchase does.
    	if(getUID() == 0){
    		login(new LoginResult() {
				
				@Override
				public void onSuccess() {
					miBuy(productID);
				}
				
				@Override
				public void onFail() {
					MobileActivity.buyResult(productID,2);
				}
			});
    	}else{
    		miBuy(productID);
    	}
    }
    
    private static void miBuy(final String productID){
    	// Example: ".goods204" maps to "sq14"; "goods204" without the dot returns null and reports
    	// code 0 without contacting the SDK.
    	String productCode = table.get(productID);
    	if(productCode == null){
    		MobileActivity.buyResult(productID,0);
    	}else{
	        MiBuyInfo mBuyInfo = new MiBuyInfo();
	        // A fresh random UUID gives each attempt its own order ID, so retrying the same
	        // product makes a separate order.
	        mBuyInfo.setCpOrderId(UUID.randomUUID().toString());
	        mBuyInfo.setCpUserInfo(MobileActivity.getUserID());
	        mBuyInfo.setCount(1);
	        mBuyInfo.setProductCode(productCode);
	
	        MiCommplatform.getInstance().miUniPay(AppActivity.mainActivity, mBuyInfo,
	                new OnPayProcessListener() {
	
	                    @Override
	                    public void finishPayProcess(int code) {
				            // Codes sent to buyResult: 1 for success, 0 for failure or any
				            // unlisted code, 2 for cancel; -18006 sends nothing.
				            switch (code)
				            {
				                // 购买成功
				                case 0:
				                	MobileActivity.buyResult(productID,1);
				                    break;
				                // 购买失败
				                case -18003:
				                	MobileActivity.buyResult(productID,0);
				                    break;
				                // 取消购买
				                case -18004:
				                	MobileActivity.buyResult(productID,2);
				                    break;
				                // 购买行为已经被执行
				                case -18006:
				                    break;
				                default:
				                	MobileActivity.buyResult(productID,0);
				                    break;
				            }
	                    }
	                });
    	}
    }
	
	/**
	 * Implemented in native code; Login sends it actIndex and a JSON string whose result is "1" or
	 * "0".
	 */
	public static native void NativeCallback(int actIndex, String result);
}
