package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import in.ludo.ninja.KYCActivity;


import org.json.JSONObject;

/**
 * Uploads an image, in one of two forms:
 * - helpdesk attachment (AsyncTask, built with an AttachmentCallback): POST of the file's JPEG bytes
 *   to baseUrl + "/v1.0/user/uploadHelpdeskAttachment" (Authorization = the REST access token). The
 *   reply {"success": true, "attachmentId": "<id>"} (also accepted inside "response") hands the id
 *   to the callback; a failure is shown as a toast and the callback is not called.
 * - KYC document (Runnable, built with the bytes): run() PUTs them to the signed URL through
 *   KYCActivity.uploadSignedImage, which reports the result itself.
 */
public class ImageUploadTask extends AsyncTask<Void, Void, String> implements Runnable {

    public final Activity activity;
    /** The image file (attachment) or the signed URL (KYC). */
    public final String path;
    public AttachmentCallback callback;
    public byte[] image;
    public String error;

    public ImageUploadTask(Activity activity, String imagePath, AttachmentCallback callback) {
        this.activity = activity;
        this.path = imagePath;
        this.callback = callback;
    }

    public ImageUploadTask(KYCActivity activity, String signedUrl, byte[] image) {
        this.activity = activity;
        this.path = signedUrl;
        this.image = image;
    }

    @Override
    public void run() {
        KYCActivity.uploadSignedImage((KYCActivity) activity, path, image);
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            JSONObject response = AvatarUploadTask.postImage("/v1.0/user/uploadHelpdeskAttachment", AvatarUploadTask.readFile(path));
            if (response.optBoolean("success") && response.has("attachmentId")) {
                return response.getString("attachmentId");
            }
            error = response.optString("error", "Upload failed");
        } catch (Exception e) {
            Logger.logError(e);
            error = String.valueOf(e.getMessage());
        }
        return null;
    }

    @Override
    protected void onPostExecute(String attachmentId) {
        if (attachmentId != null) {
            callback.onUploadSuccess(attachmentId);
        } else {
            Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_LONG).show();
        }
    }
}
