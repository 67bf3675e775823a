// Stand-in for the Xiaomi game center SDK's order.
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {
    private String cpUserInfo;
    private int count;
    private String productCode;

    /**
     * This stub drops the order id, which Xiaomi's MiBuyInfo keeps.
     */
    public void setCpOrderId(String cpOrderId) {
    }

    public void setCpUserInfo(String cpUserInfo) {
        this.cpUserInfo = cpUserInfo;
    }

    public String getCpUserInfo() {
        return cpUserInfo;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductCode() {
        return productCode;
    }
}
