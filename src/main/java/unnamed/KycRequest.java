package unnamed;

/** The KYC_REQUEST body, sent as JSON with these field names. */
public class KycRequest {
    public StateInfo address;
    public String documentNumber;
    /** 1 Aadhar card, 2 voter id, 3 driving licence. */
    public int documentType;
    public String firstName;
    public String lastName;
    /** dd/MM/yyyy */
    public String dob;
    /** The file name the signed upload URL was issued for. */
    public String documentImage;

    public void setAddress(StateInfo address) {
        this.address = address;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setDocumentImage(String documentImage) {
        this.documentImage = documentImage;
    }
}
