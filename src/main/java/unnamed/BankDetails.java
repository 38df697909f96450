package unnamed;

/** The user's saved bank account ("bankDetails" of the user details). */
public class BankDetails {
    public String accountNumber;
    public String bankName;
    public String ifscCode;
    public String accountHolderName;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }
}
