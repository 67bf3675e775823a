// Stand-in for the Xiaomi game center SDK's app credentials, which nothing here checks.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
    public void setAppId(String appId) {
    }

    public void setAppKey(String appKey) {
    }
}
