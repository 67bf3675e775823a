// Stand-in for the Xiaomi game center SDK (a sign-in and billing service no registry serves): it answers
// as a test set it through setLoginAnswer and setPayAnswer; with nothing set, login is cancelled and payment unpaid.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {
    private static MiCommplatform instance;

    private int loginCode = -12;
    private long uid;
    private int payCode = -18003;
    private MiBuyInfo lastBuyInfo;

    public static void Init(Context context, MiAppInfo appInfo) {
        instance = new MiCommplatform();
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    public static void setLoginAnswer(int code, long uid) {
        instance.loginCode = code;
        instance.uid = uid;
    }

    public static void setPayAnswer(int code) {
        instance.payCode = code;
    }

    public MiBuyInfo getLastBuyInfo() {
        return lastBuyInfo;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        listener.finishLoginProcess(loginCode, loginCode == 0 ? new MiAccountInfo(uid) : null);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        lastBuyInfo = buyInfo;
        listener.finishPayProcess(payCode);
    }
}
