/*
 * Splits the raw Alipay result on semicolons and keeps the text inside the braces of the
 * resultStatus and result entries; memo and any other entries are dropped.
 */
package com.garvoza.zbx.util.alipay;

import android.text.TextUtils;

/**
 * 支付宝结果串 resultStatus={..};memo={..};result={..} 的解析
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        // Null or empty input leaves both fields null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String param : rawResult.split(";")) {
            if (param.startsWith("resultStatus={")) {
                resultStatus = getValue(param, "resultStatus={");
            } else if (param.startsWith("result={")) {
                result = getValue(param, "result={");
            }
        }
    }

    private String getValue(String param, String prefix) {
        // Cuts from just after the prefix up to the last closing brace, so a value like
        // resultStatus={9000} gives 9000.
        return param.substring(prefix.length(), param.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
