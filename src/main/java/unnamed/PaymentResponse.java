/*
 * Copies eight named string entries of a payment result map into public fields, with no parsing or
 * checks. A key absent from a standard Map leaves its field null.
 */
package unnamed;

import java.util.Map;

public class PaymentResponse {

    public String referenceId;
    public String paymentMode;
    public String signature;
    public String orderAmount;
    public String txStatus;
    public String orderId;
    public String txTime;
    public String txMsg;

    public PaymentResponse(Map<String,String> response) {
        this.referenceId = response.get("referenceId");
        this.paymentMode = response.get("paymentMode");
        this.signature = response.get("signature");
        this.orderAmount = response.get("orderAmount");
        this.txStatus = response.get("txStatus");
        this.orderId = response.get("orderId");
        this.txTime = response.get("txTime");
        this.txMsg = response.get("txMsg");
    }
}
