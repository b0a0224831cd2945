package app.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The map Alipay's PayTask.payV2 answers with, read by its keys resultStatus and result.
 */
public class PayResult2 {
    private String resultStatus;
    private String result;

    public PayResult2(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
