/*
 * Reads the resultStatus and result entries from the map the payment SDK returns. A null map
 * leaves both fields null, as does any missing key.
 */
package app.pay;

import java.util.Map;

/**
 * 支付宝 SDK 返回的结果：resultStatus、result
 */
public class PayResult2 {
    private String resultStatus;
    private String result;

    public PayResult2(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
