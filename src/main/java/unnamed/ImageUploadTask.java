package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import in.ludo.ninja.KYCActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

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
            byte[] bytes = AvatarUploadTask.readFile(path);
            HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.getInstance().baseUrl + "/v1.0/user/uploadHelpdeskAttachment").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "image/jpeg");
            String token = SessionManager.getInstance().accessToken;
            if (token != null) {
                connection.setRequestProperty("Authorization", token);
            }
            connection.setFixedLengthStreamingMode(bytes.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            JSONObject reply = new JSONObject(in == null ? "{}" : new String(AvatarUploadTask.readAll(in), "UTF-8"));
            JSONObject response = reply.has("response") ? reply.getJSONObject("response") : reply;
            if (code == 200 && response.optBoolean("success") && response.has("attachmentId")) {
                return response.getString("attachmentId");
            }
            error = response.optString("error", "Upload failed (" + code + ")");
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
