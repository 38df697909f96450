package unnamed;

/** The SUBMIT_BANK_DETAILS reply: the bank account as saved. */
public class BankResponse {
    public boolean success;
    public String error;
    public BankDetails bankDetails;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public BankDetails getBankDetails() {
        return bankDetails;
    }
}
