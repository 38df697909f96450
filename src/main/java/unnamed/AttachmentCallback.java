package unnamed;

/** Told when an attachment upload has finished; the result's string form is the attachment id. */
public interface AttachmentCallback {
    void onUploadSuccess(Object response);
}
