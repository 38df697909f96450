/*
 * Shows one helpdesk ticket with its comments and lets the user reply with text and an optional
 * image. onCreate reads ticketId from the intent and leaves when it is empty; otherwise it picks
 * where photoFile lives and requests the ticket. The handler registered in onResume binds the
 * reply, fetches the linked transaction when there is one, and reloads the ticket after a comment
 * is added. An attachment goes through a chain: permissions, gallery pick (request 1), copy into
 * photoFile, crop (request 3), then an upload whose callback adds an id to attachmentIds for
 * sendComment. A successful ticket load clears those pending attachments.
 */
package in.ludo.ninja.helpdesk;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import eu.janmuller.android.simplecropimage.CropImage;

import in.ludo.ninja.BaseActivityCompat;
import in.ludo.ninja.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.AttachmentCallback;
import unnamed.ClickTracker;
import unnamed.CommentsAdapter;
import unnamed.ImageLoader;
import unnamed.ImageUploadTask;
import unnamed.LoaderDialog;
import unnamed.Logger;
import unnamed.ConnectionManager;
import unnamed.RequestSender;
import unnamed.SessionManager;
import unnamed.Ticket;
import unnamed.TicketResponse;
import unnamed.TransactionDialog;
import unnamed.TransactionResponse;
import unnamed.Transaction;

@Instrumented
public class TicketDetailsActivity extends BaseActivityCompat implements View.OnClickListener {


    public EditText commentInput;
    public Button sendButton;
    public CommentsAdapter commentsAdapter;
    public RelativeLayout openLayout;
    public LinearLayout closedLayout;
    /**
     * A single scratch file reused for every attachment; each new pick overwrites it.
     */
    public File photoFile;
    public ImageView attachButton;
    public ImageView attachmentImage;
    public Ticket ticket;
    public final ImageLoader imageLoader = ImageLoader.getInstance();
    public TextView subjectView;
    public TextView ticketNumberView;
    public TextView createdView;
    public TextView updatedView;
    public TextView statusView;
    public ImageView closeButton;
    public ImageView ticketImage;
    public RecyclerView commentsList;
    public RecyclerView.LayoutManager layoutManager;
    public TextView transactionLink;
    /**
     * Replaced in onCreate by the intent extra, which may be null; every request sends this value.
     */
    public String ticketId = "";
    public LoaderDialog loader;
    public Handler handler;
    public TextView reopenLink;

    /**
     * Collects ids from each successful upload. The next comment sends them, and they are reset
     * only when a ticket load succeeds.
     */
    public ArrayList<String> attachmentIds = new ArrayList<>();

    /**
     * bindTicket reads profilePicUrl from this singleton, and prefix from urlConfig below.
     */
    public SessionManager config = SessionManager.getInstance();
    public AppConfig urlConfig = AppConfig.getInstance();

    /**
     * Requires ticket to be set and the views to be found. Only the status "open" shows OPEN; any
     * other value shows CLOSED. The comments list is set up only when there is at least one
     * comment. setTextSize(14) is in scaled pixels.
     */
    public final void bindTicket() {

        subjectView.setText(Html.fromHtml(ticket.getSubject()));
        statusView.setText(Html.fromHtml(ticket.getStatus().equals("open") ? "OPEN" : "CLOSED"));
        createdView.setText(Html.fromHtml(getString(R.string.created) + " " + AppUtils.formatDayMonth(ticket.getCreatedAt())));
        ticketNumberView.setText(String.format(getString(R.string.ticket_number), String.valueOf(ticket.getLudoTicketNumber())));
        ticketNumberView.setTextSize(14);

        // The user's picture; paths that are not absolute URLs get the configured prefix
        String imageUrl = config.profilePicUrl;
        // Example: "/img/a.png" becomes prefix + "/img/a.png". Any URL containing "http" anywhere
        // is used as it is.
        if (imageUrl != null && !imageUrl.contains("http")) {
            imageUrl = urlConfig.prefix + imageUrl;
        }

        imageLoader.load(this, imageUrl, ticketImage);

        if (ticket.getComments() != null && ticket.getComments().size() > 0) {
            commentsList.setVisibility(View.VISIBLE);
            layoutManager = new LinearLayoutManager(this);
            commentsList.setLayoutManager(layoutManager);
            commentsAdapter = new CommentsAdapter(this, ticket.getComments());
            commentsList.setAdapter(commentsAdapter);
        }

        SpannableString content = new SpannableString(getString(R.string.reopen_ticket));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        reopenLink.setText(content);

        // Among the non-open states, only "solved" offers the reopen link.
        if (!ticket.getStatus().equals("open")) {
            updatedView.setText(Html.fromHtml(getString(R.string.closed_at) + " " + AppUtils.formatDayMonth(ticket.getUpdatedAt())));
            openLayout.setVisibility(View.GONE);
            closedLayout.setVisibility(View.VISIBLE);

            if (ticket.getStatus().equals("solved")) {
                reopenLink.setVisibility(View.VISIBLE);
            } else {
                reopenLink.setVisibility(View.GONE);
            }
        } else {
            openLayout.setVisibility(View.VISIBLE);
            closedLayout.setVisibility(View.GONE);
        }
    }

    public final void showLoading(String message) {
        try {
            if (loader == null) {
                loader = new LoaderDialog(this);
            }
            // Formatting with "%s" turns a null message into the text "null".
            loader.show(String.format("%s", message));
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Crops photoFile at a 4:3 aspect with scaling on; the result comes back as request 3 in
     * onActivityResult.
     */
    public final void cropImage() {
        try {
            Intent i = new Intent(this, CropImage.class);
            i.putExtra("image-path", photoFile.getPath());
            i.putExtra("scale", true);
            i.putExtra("aspectX", 4);
            i.putExtra("aspectY", 3);
            startActivityForResult(i, 3);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs on every touch event, moves included, and hides the keyboard whenever any view has
        // focus before the event is dispatched.
        if (getCurrentFocus() != null)
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Asks for both storage permissions and camera together. The gallery opens only when all three
     * are granted and the code is 222. A rationale prompt just continues the request, and
     * onSameThread delivers the callbacks on the calling thread.
     */
    public final void requestPermissions(int requestCode) {

        MultiplePermissionsListener preview = new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted() && requestCode == 222) {
                    launchPicker(TicketDetailsActivity.this);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                token.continuePermissionRequest();
            }
        };

        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA

                ).withListener(preview).onSameThread().check();


    }

    /**
     * Copies in 1024-byte chunks until read returns -1 and closes neither stream; the caller owns
     * both. Example: a 2500-byte input is written as 1024, 1024 and then 452 bytes.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK, so cancelled or failed results are ignored.
        if (resultCode != -1) return;
        switch (requestCode) {

            case 1: // Picked from gallery
                try {
                    // Try-with-resources closes both streams before cropping, so the file is
                    // complete on disk. A null input stream skips the copy, but the crop still
                    // runs on whatever photoFile already holds.
                    try (InputStream inputStream = getContentResolver().openInputStream(data.getData());
                         FileOutputStream fileOutputStream = new FileOutputStream(photoFile)) {
                        if (inputStream != null) {
                            copyStream(inputStream, fileOutputStream);
                        }
                    }

                    cropImage();
                } catch (Exception e) {
                    Logger.logError(e);
                }
                break;

            case 2:
                cropImage();
                break;

            case 3: // From crop image activity
                // The crop activity reports its output path in the same "image-path" extra that
                // was sent to it.
                String photoPath = data.getStringExtra("image-path");
                if (photoPath == null) return;
                ImageUploadTask task = new ImageUploadTask(this, photoPath, attachmentCallback);
                // Runs the upload with no parameters; its result reaches attachmentCallback.
                AsyncTaskInstrumentation.execute(task, new Void[0]);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track();
        switch (v.getId()) {
            case R.id.back_button:
                navigateBack();
                break;

            case R.id.send_button:
                // TextUtils.isEmpty rejects only zero-length text, so a comment made only of
                // spaces is still sent.
                if (TextUtils.isEmpty(commentInput.getText().toString())) {
                    Toast.makeText(this, getString(R.string.enter_a_comment), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    sendComment();
                }
                break;

            case R.id.attach_button:
                requestPermissions(222);
                break;

            case R.id.reopen_link:
                // Reopening only changes the views here; no request is sent until a comment goes
                // out.
                openLayout.setVisibility(View.VISIBLE);
                statusView.setText("OPEN");
                closedLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Each upload appends, so several uploads add several ids, while the preview shows only the
     * latest photo.
     */
    public AttachmentCallback attachmentCallback = new AttachmentCallback() {
        @Override
        public void onUploadSuccess(Object response) {
            // The upload result's string form is kept as the attachment id; the uploaded picture
            // (the crop wrote it back to photoFile) is previewed until the comment is sent.
            attachmentIds.add(response.toString());
            attachmentImage.setImageBitmap(BitmapFactory.decodeFile(photoFile.getPath()));
            attachmentImage.setVisibility(View.VISIBLE);

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loader = new LoaderDialog(this);
        findViews();
        createHandler();

        ticketId = getIntent().getStringExtra("ticketId");

        // TextUtils.isEmpty also treats a missing extra (null) as empty.
        if (TextUtils.isEmpty(ticketId)) {
            navigateBack();
        } else {

            // Uses external storage when it is mounted and the app's files directory otherwise,
            // with the same file name in both.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                photoFile = new File(Environment.getExternalStorageDirectory(), "ludo_photo.jpg");
            } else {
                photoFile = new File(getFilesDir(), "ludo_photo.jpg");
            }

            loadTicket();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ConnectionManager.setEventHandler(handler);
    }

    public final void findViews() {
        try {
            statusView = findViewById(R.id.status);
            subjectView = findViewById(R.id.subject);
            createdView = findViewById(R.id.created);
            commentsList = findViewById(R.id.comments_list);
            // The header title view is used to show the ticket number.
            ticketNumberView = findViewById(R.id.title);
            closeButton = findViewById(R.id.back_button);
            ticketNumberView = findViewById(R.id.title);
            ticketImage = findViewById(R.id.ticket_image);
            commentInput = findViewById(R.id.comment_input);
            attachButton = findViewById(R.id.attach_button);
            attachmentImage = findViewById(R.id.attachment_image);
            sendButton = findViewById(R.id.send_button);
            reopenLink = findViewById(R.id.reopen_link);
            closedLayout = findViewById(R.id.closed_layout);
            openLayout = findViewById(R.id.open_layout);
            updatedView = findViewById(R.id.updated_at);
            transactionLink = findViewById(R.id.transaction_link);

            closeButton.setOnClickListener(this);
            sendButton.setOnClickListener(this);
            attachButton.setOnClickListener(this);
            reopenLink.setOnClickListener(this);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Also called when message code 2749 arrives, which refreshes the ticket after a comment.
     */
    public void loadTicket() {
        showLoading(getString(R.string.loading));
        JSONObject request = new JSONObject();
        try {
            request.put("ticketId", ticketId);
            RequestSender.send(request, "GET_HELPDESK_TICKET");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * No loader is shown for this request; the reply is handled in the 2760 branch.
     */
    public void loadTransaction(long tid) {

        JSONObject request = new JSONObject();
        try {
            request.put("tid", tid);
            RequestSender.send(request, "GET_TRANSACTION");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public final void hideLoader() {
        try {
            if (loader == null) {
                loader = new LoaderDialog(this);
            }
            loader.dismiss();
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    // Handles server responses, keyed by message code
    public final void createHandler() {
        // Code 2748 binds a ticket, 2760 shows its transaction, and 2749 triggers a reload. The
        // 2760 and 2749 branches leave the loader alone. Every branch returns false.
        handler = new Handler(msg -> {
            if (msg.what == 70) {
                try {
                    String resp = msg.obj.toString();
                    JSONObject obj = new JSONObject(resp);
                    showLoading(obj.optString("message"));
                } catch (JSONException e) {
                    Logger.logError(e);
                }
            } else if (msg.what == 71) {
                hideLoader();
            } else if (msg.what == 2748) {
                hideLoader();
                try {
                    String resp = msg.obj.toString();
                    JsonObject jsonObject = JsonParser.parseString(resp).getAsJsonObject();
                    Gson gson = new Gson();
                    TicketResponse response = GsonInstrumentation.fromJson(gson, jsonObject, TicketResponse.class);
                    if (response != null && response.isSuccess() && response.getHelpdeskTicket() != null) {
                        // A successful load clears the pending attachments, the preview and the
                        // input, which resets the form after a comment is sent.
                        attachmentIds = new ArrayList<>();
                        attachmentImage.setVisibility(View.GONE);
                        commentInput.setText("");
                        commentInput.clearFocus();
                        ticket = response.getHelpdeskTicket();

                        // A transaction id of 0 means none, so no request is sent; the transaction
                        // request goes out before bindTicket, and its reply arrives later.
                        if (ticket.getTransactionId() != 0) {
                            loadTransaction(ticket.getTransactionId());
                        }
                        bindTicket();
                    }
                } catch (Exception e) {
                    Logger.logError(e);
                }

            } else if (msg.what == 2760) {
                try {
                    String resp = msg.obj.toString();
                    JsonObject jsonObject = JsonParser.parseString(resp).getAsJsonObject();
                    Gson gson = new Gson();
                    TransactionResponse reponse = GsonInstrumentation.fromJson(gson, jsonObject, TransactionResponse.class);
                    if (reponse != null && reponse.isSuccess()) {
                        showTransaction(reponse.getTransaction());
                    }
                } catch (Exception e) {
                    Logger.logError(e);
                }
            } else if (msg.what == 2749) {
                loadTicket();
            }
            return false;
        });
    }


    public final void openGallery() {
        try {
            // Picks any image type; the result returns as request 1. If no app can handle the
            // pick, the user gets a toast instead of a crash.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException anfe) {
            Logger.logError(anfe);
            Toast.makeText(this, "No App found to perform action.", Toast.LENGTH_LONG).show();
        }
    }

    public static void launchPicker(TicketDetailsActivity activity) {
        activity.openGallery();
    }

    /**
     * Sends whatever ids are pending. They are not cleared here; only a later successful ticket
     * load resets them.
     */
    public void sendComment() {
        JSONObject request = new JSONObject();
        try {
            request.put("ticketId", ticketId);
            request.put("description", commentInput.getText().toString());
            request.put("attachmentIds", new JSONArray(attachmentIds));
            showLoading(getString(R.string.sending_comment));
            RequestSender.send(request, "ADD_HELPDESK_TICKET_COMMENT");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void showTransaction(Transaction t) {
        // A null transaction leaves the link as it is.
        if (t == null) return;
        SpannableString content = new SpannableString(getResources().getString(R.string.transaction_details));
        content.setSpan(new UnderlineSpan(), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        transactionLink.setText(content);
        transactionLink.setVisibility(View.VISIBLE);
        // The listener keeps this transaction; each call replaces the previous listener.
        transactionLink.setOnClickListener(view -> {
            TransactionDialog dialog = new TransactionDialog(this);
            dialog.setTransaction(t);
            dialog.show();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ticket_details;
    }
}
