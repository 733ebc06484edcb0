// Stand-in for the WeChat SDK's PayReq: the prepaid order handed to WeChat pay (filled from the server's prepay JSON).
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
}
