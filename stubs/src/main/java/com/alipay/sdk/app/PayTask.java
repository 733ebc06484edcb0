// Stand-in for the Alipay SDK's PayTask (billing): every payment answers resultStatus 6001 (cancelled, unpaid) unless a test has called setPaid(true).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static boolean paid;

    /** Tests only. */
    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }

    public PayTask(Activity activity) {
    }

    /**
     * Unlike the SDK, shows no Alipay screen.
     */
    public String pay(String orderInfo, boolean showPayLoading) {
        return paid ? "resultStatus={9000};result={" + orderInfo + "};memo={}"
                : "resultStatus={6001};result={};memo={用户取消}";
    }
}
