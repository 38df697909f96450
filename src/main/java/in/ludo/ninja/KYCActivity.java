/*
 * Collects KYC details (document type and number, name, date of birth, state and a document photo)
 * and submits them through a chain of steps driven by one main-thread Handler. A photo comes from
 * the camera or the gallery, is copied into the app's files directory and cropped to 4:3, and the
 * cropped file's path becomes docUri. Submitting validates the form, asks the server for a signed
 * URL, PUTs the JPEG bytes there on a worker thread, and then sends the KYC request. Each server
 * reply or upload result arrives as a Handler message that starts the next step. The shared
 * kycRequest is built in submitForm and completed in the 2754 branch, so those must run in that
 * order.
 */
package in.ludo.ninja;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import eu.janmuller.android.simplecropimage.CropImage;

import in.ludo.ninja.utils.PreferenceManagerApp;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppDialog;
import unnamed.AppUtils;
import unnamed.ClickTracker;
import unnamed.DocPickerDialog;
import unnamed.ImageUploadTask;
import unnamed.KycErrorListener;
import unnamed.KycRequest;
import unnamed.KycStatusResponse;
import unnamed.KycSuccessListener;
import unnamed.LoaderDialog;
import unnamed.Logger;
import unnamed.RequestSender;
import unnamed.SessionManager;
import unnamed.SignedUrlResponse;
import unnamed.StateInfo;
import unnamed.ConnectionManager;
import unnamed.TimeUtils;

@Instrumented
public class KYCActivity extends BaseActivityCompat {

    public int docTypeCodeOne = 1;   // Aadhar Card
    public int docTypeCodeTwo = 2;   // Voter Id
    public int docTypeCodeThree = 3; // Driving License

    /**
     * Starts as the Aadhar code to match the Aadhar label set in onCreate. The radio group
     * listener is the only code that changes it, and submitForm copies it into the request.
     */
    public int documentType = docTypeCodeOne;

    /**
     * Created in onCreate and set to null in finish. showLoader and setLoaderState use it from
     * handler callbacks.
     */
    public LoaderDialog loader;
    public PreferenceManagerApp app;
    public SessionManager sessionManager;
    /**
     * Built by initHandler on the main thread, so every message is handled there. onResume hands
     * it to ConnectionManager as the event target, and finish clears its queue.
     */
    public Handler handler;

    public TextView titleText;
    public ImageView backButton;

    public TextInputLayout documentNumberLayout;
    public TextInputEditText documentNumberInput;
    public TextInputEditText firstNameInput;
    public TextInputEditText lastNameInput;
    public TextInputEditText dobInput;
    public TextInputLayout dobLayout;
    public Spinner stateSpinner;
    public TextView docTypeLabel;
    public TextView fileNameLabel;
    /**
     * Holds only the state name chosen in the spinner; submitForm sets it as the request address.
     */
    public StateInfo selectedState;
    public RelativeLayout expandHeader;
    public ImageView expandArrow;
    public ExpandableLinearLayout expandableLayout;
    public RadioGroup docTypeGroup;
    public RelativeLayout docPickerLayout;
    public TextView submitButton;

    /**
     * A new object is created on each submitForm call. The 2754 branch adds the uploaded file name
     * and the 2755 branch sends it, so a new submit while an upload is in flight replaces the
     * object those branches use.
     */
    public KycRequest kycRequest;
    /**
     * Created lazily once and then reused by showDocPicker.
     */
    public DocPickerDialog pickerDialog;
    /**
     * Always the same kycDoc.jpg in getFilesDir. The camera writes into it and copyUriToFile
     * overwrites it with a gallery image, so only the latest pick survives.
     */
    public File docFile;
    /**
     * Set only from the cropper result (request code 3). submitForm requires it, and the 2754
     * branch decodes the bitmap from it.
     */
    public Uri docUri;

    /**
     * Shared by the arrow and the header, so tapping either one opens or closes the document type
     * list.
     */
    public View.OnClickListener toggleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            expandableLayout.toggle();
        }
    };
    public View.OnClickListener pickerClickListener = v -> showDocPicker();

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so a loader dialog does not outlive the window. Removing every
        // queued message keeps later handler events from acting on this finished activity.
        try {
            if (loader != null) {
                loader.dismiss();
                loader = null;
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // This activity starts request codes 1 (gallery), 2 (camera) and 3 (cropper). Any other
        // code, including 101 from the settings screen, and any result other than RESULT_OK fall
        // through with no effect.
        super.onActivityResult(requestCode, resultCode, data);

        /**
         * Image selected successfully ::
         */
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Gallery result: the picked content is first copied into docFile so the cropper
            // receives a plain file path instead of a content URI. An exception here leaves docUri
            // unchanged.
            try {
                File file = copyUriToFile(data.getData());
                cropImage(file != null ? file.getPath() : data.getData().getPath());
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
        /**
         * Camera image update ::
         */
        else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Camera result: the capture intent wrote straight into docFile through EXTRA_OUTPUT,
            // so the returned intent is not read.
            cropImage(docFile.getPath());
        }
        /**
         * Image cropper callback ::
         */
        else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // Cropper result: this cropped file is the one later decoded and uploaded. The label
            // shows the URI's last path segment, which is the cropped file's name.
            String imagePath = data.getStringExtra("image-path");
            docUri = Uri.fromFile(new File(imagePath));
            String filename = docUri.getLastPathSegment();
            fileNameLabel.setText(filename);
            Toast.makeText(this, String.format(getResources().getString(R.string.doc_selected), filename), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kyc;
    }

    @Override
    public void onBackPressed() {
        // finish also dismisses the loader and clears the handler queue. After that, the default
        // exit animation is replaced by a slide to the right.
        finish();
        overridePendingTransition(0, android.R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        // The application object must be a PreferenceManagerApp; otherwise this cast throws
        // ClassCastException.
        app = (PreferenceManagerApp) getApplicationContext();

        sessionManager = SessionManager.getInstance();

        // A missing apiService triggers an app restart, and onCreate then continues to bind the
        // views below.
        if (app.apiService == null) {
            AppUtils.restartApp(this);
        }

        titleText = findViewById(R.id.top_toolbar_title);
        backButton = findViewById(R.id.top_toolbar_back_button);

        titleText.setText(getString(R.string.complete_your_kyc));
        backButton.setOnClickListener(v -> {
            ClickTracker.track();
            KYCActivity.this.onBackPressed();
        });

        documentNumberLayout = findViewById(R.id.kyc_form_document_number_layout);
        documentNumberInput = findViewById(R.id.kyc_form_document_number_input);
        firstNameInput = findViewById(R.id.kyc_form_first_name_input);
        lastNameInput = findViewById(R.id.kyc_form_last_name_input);
        dobInput = findViewById(R.id.kyc_form_dob_input);
        dobLayout = findViewById(R.id.kyc_form_dob_layout);
        expandArrow = findViewById(R.id.kyc_form_docpicker_header_arrow);
        expandHeader = findViewById(R.id.kyc_form_docpicker_header_layout);
        expandableLayout = findViewById(R.id.kyc_form_docpicker_expandable_layout);
        docTypeLabel = findViewById(R.id.kyc_form_docpicker_header_text);
        docPickerLayout = findViewById(R.id.kyc_form_docpicker_layout);
        submitButton = findViewById(R.id.kyc_form_submit_button);
        fileNameLabel = findViewById(R.id.kyc_form_docpicker_file_name);

        expandArrow.setOnClickListener(toggleClickListener);
        expandHeader.setOnClickListener(toggleClickListener);

        docTypeGroup = findViewById(R.id.kyc_form_docpicker_expansion_radio_group);

        // Gaining focus clears the field, including the DD/MM/YYYY placeholder, and switches the
        // hint to the entry format. Leaving the field empty restores the placeholder text, which
        // submitForm treats as no date.
        dobInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                dobInput.setText("");
                dobLayout.setHint(String.format(getResources().getString(R.string.dob_dialog_message), "(DD/MM/YYYY)"));
            } else {
                if (dobInput.getText().toString().isEmpty()) {
                    dobLayout.setHint(getResources().getString(R.string.date_of_birth));
                    dobInput.setText("DD/MM/YYYY");
                }
            }
        });

        // Inserts slashes while digits are typed. After 1 and 2, the text 12 becomes 12/, and
        // after 1, 2, 0, 5 the text 12/05 becomes 12/05/. At ten characters, for example
        // 12/05/1990, the keyboard is hidden.
        dobInput.addTextChangedListener(new TextWatcher() {
            boolean deleting = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Removing a single character marks the edit as a delete, so backspacing from 12/
                // to 12 does not add the slash straight back. The append below also passes through
                // here with count 0, which resets the flag.
                if (count == 1 && after == 0) {
                    // delete one character
                    deleting = true;
                } else {
                    deleting = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = dobInput.getText().toString();
                if (text.length() == 2 && !deleting) {
                    // Appending inside afterTextChanged runs the watcher again, but the new length
                    // is 3 or 6, so no branch fires a second time.
                    s.append("/");
                } else if (text.length() == 5 && !deleting) {
                    s.append("/");
                } else if (text.length() == 10) {
                    hideKeyboardFor(KYCActivity.this);
                }
            }
        });

        docPickerLayout.setOnClickListener(pickerClickListener);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track();
                submitFrom(KYCActivity.this);
            }
        });

        stateSpinner = findViewById(R.id.kyc_form_state_spinner);
        // The states come from a string array resource. Each selection wraps the chosen label in a
        // new StateInfo.
        ArrayAdapter<CharSequence> stateAdapter = ArrayAdapter.createFromResource(this, R.array.indian_states, R.layout.indian_state_item_layout);
        stateSpinner.setAdapter(stateAdapter);
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                StateInfo state = new StateInfo();
                state.setState(stateAdapter.getItem(position).toString());
                selectedState = state;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Matches the default documentType, so the label and the code agree before any radio
        // change.
        docTypeLabel.setText(getResources().getString(R.string.aadhar_card));

        docTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The branch is chosen by comparing the button's visible text with string
                // resources, so the layout labels must equal aadhar_card, voter_id or
                // driving_license exactly. A button with other text changes only the header and
                // keeps the previous code and hint.
                RadioButton radioButton = docTypeGroup.findViewById(checkedId);
                if (radioButton.isChecked()) {
                    docTypeLabel.setText(radioButton.getText());
                    if (radioButton.getText().equals(getResources().getString(R.string.aadhar_card))) {
                        documentType = docTypeCodeOne;
                        documentNumberLayout.setHint(getResources().getString(R.string.aadhar_card_number));
                        fileNameLabel.setText(getResources().getString(R.string.aadhar_card_label));
                    } else if (radioButton.getText().equals(getResources().getString(R.string.voter_id))) {
                        documentType = docTypeCodeTwo;
                        documentNumberLayout.setHint(getResources().getString(R.string.voter_id_number));
                        fileNameLabel.setText(getResources().getString(R.string.voter_id_label));
                    } else if (radioButton.getText().equals(getResources().getString(R.string.driving_license))) {
                        documentType = docTypeCodeThree;
                        documentNumberLayout.setHint(getResources().getString(R.string.driving_license_number));
                        fileNameLabel.setText(getResources().getString(R.string.driving_license_label));
                    }
                    // Toggles the list, which closes it when the choice was made from the open
                    // list.
                    expandableLayout.toggle();
                }
            }
        });

        // Created after the listeners are attached; showLoader and setLoaderState rely on it being
        // non-null.
        loader = new LoaderDialog(this);

        // The handler must exist before onResume registers it with ConnectionManager.
        initHandler();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume points the shared ConnectionManager at this instance, so its events reach
        // this activity's handler.
        ConnectionManager connectionManager = sessionManager.connectionManager;
        connectionManager.context = this;
        connectionManager.activity = this;
        ConnectionManager.setEventHandler(handler);
    }

    public void showDocPicker() {
        try {
            // One dialog is kept and reused, and isAdded stops a second tap from adding it while
            // it is already showing. An IllegalStateException from FragmentManager, for example
            // when showing after state was saved, is logged instead of crashing.
            if (pickerDialog == null) {
                pickerDialog = new DocPickerDialog(this, new DocPickerDialog.Listener() {
                    @Override
                    public void onSourceSelected(int source) {
                        requestImageSourceFrom(KYCActivity.this, source);
                    }
                });
            }
            if (!pickerDialog.isAdded()) {
                pickerDialog.show(this.getSupportFragmentManager(), pickerDialog.getTag());
            }
        } catch (IllegalStateException e) {
            Logger.logError(e);
        }
    }

    /**
     * This method help us to choose the Data source from ::
     *
     * @param DATA_SOURCE (Camera or Gallery)
     */
    public final void requestImageSource(final int DATA_SOURCE) {
        // Storage and camera permissions are requested together for both sources, so the gallery
        // path also needs camera permission to be granted.
        Dexter.withActivity(this).withPermissions(

                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA

        ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                // Continues without a rationale, so the system prompt appears straight away.
                token.continuePermissionRequest();
            }

            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // If any permission is denied but not permanently, nothing happens and the user
                // can tap again. A permanent denial leads to the settings dialog instead.
                if (report.areAllPermissionsGranted()) {
                    if (DATA_SOURCE == DocPickerDialog.SOURCE_CAMERA) {
                        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        Uri outputFileUri = null;

                        // The photo stays in the app's own storage; the provider's content URI
                        // lets the camera write it there.
                        docFile = new File(getFilesDir(), "kycDoc.jpg");
                        outputFileUri = FileProvider.getUriForFile(KYCActivity.this,
                                "in.ludo.ninja.provider",
                                docFile);

                        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                        imageCaptureIntent.putExtra("return-data", true);

                        // Request code 2 is matched in onActivityResult, which then crops docFile.
                        startActivityForResult(imageCaptureIntent, 2);

                    } else {
                        try {
                            Intent pickPhoto = new Intent(Intent.ACTION_PICK);
                            pickPhoto.setType("image/*");
                            startActivityForResult(pickPhoto, 1);
                        } catch (ActivityNotFoundException e) {
                            Logger.logError(e);
                            Toast.makeText(getApplicationContext(), "No App found to perform action.", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    if (report.isAnyPermissionPermanentlyDenied()) {
                        showSettingsDialogFrom(KYCActivity.this);
                    }
                }
            }
        }).onSameThread().check();
    }

    /**
     * Requests for a Signed URL from the server before uploading the selected image. ::
     */
    public final void requestSignedUrl() {
        try {
            // The request has an empty JSON body. The reply is handled as message 2754, whose
            // branch dismisses this loader.
            showLoader(getResources().getString(R.string.requesting_secure_link));
            RequestSender.send(new JSONObject(), "GET_KYC_SIGNED_URL");
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Message handler to listen from different events triggered elsewhere ::
     */
    public final void initHandler() {
        // Created without an explicit Looper while onCreate runs on the main thread, so messages
        // sent from worker threads, such as postUploadResult, are handled on the UI thread.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 70) {
                    // show the loader with the given message
                    try {
                        // msg.obj is reparsed from its string form, so it can be either a
                        // JSONObject or a JSON string. The text shown is its message field, or
                        // empty when that field is missing.
                        JSONObject loaderObj = new JSONObject(msg.obj.toString());
                        showLoader(loaderObj.optString("message"));
                    } catch (JSONException e) {
                        Logger.logError(e);
                    }
                } else if (msg.what == 71) {
                    setLoaderState(0);
                } else if (msg.what == 2754) {
                    // signed url response
                    setLoaderState(0);
                    try {
                        // On success, the server-chosen filename becomes the request's document
                        // image before the upload starts, so the later KYC request names the
                        // uploaded object.
                        SignedUrlResponse signedUrlResponse = GsonInstrumentation.fromJson(new Gson(), msg.obj.toString(), SignedUrlResponse.class);
                        if (signedUrlResponse.isSuccess()) {
                            kycRequest.setDocumentImage(signedUrlResponse.data.filename);
                            // The cropped file is decoded and re-encoded as JPEG at quality 90, so
                            // the bytes sent differ from the file as stored.
                            Bitmap docImage = MediaStore.Images.Media.getBitmap(getContentResolver(), docUri);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            docImage.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                            byte[] byteArray = stream.toByteArray();
                            String signedUrl = signedUrlResponse.data.signedUrl;
                            showLoader(getResources().getString(R.string.uploading_image));
                            // The upload runs on a new thread. putImage, which performs the PUT,
                            // reports back through postUploadResult as message 2755.
                            ImageUploadTask imageUploadTask = new ImageUploadTask(KYCActivity.this, signedUrl, byteArray);
                            Thread t = new Thread(imageUploadTask);
                            t.start();
                        } else {
                            // The server's error text is shown and the chain stops here; the user
                            // must submit again.
                            Toast.makeText(KYCActivity.this, signedUrlResponse.getError(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Logger.logError(e);
                        Toast.makeText(KYCActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    }
                } else if (msg.what == 2755) {
                    // image upload result
                    try {
                        JSONObject response = new JSONObject(msg.obj.toString());
                        boolean success = response.getBoolean("success");
                        if (success) {
                            // The loader stays visible through the KYC request and is dismissed by
                            // the 2756 branch.
                            sendKycRequest(kycRequest);
                        } else {
                            setLoaderState(0);
                            Toast.makeText(KYCActivity.this, getResources().getString(R.string.upload_failed), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        // A malformed payload still hides the loader, so the screen is not left
                        // blocked.
                        setLoaderState(0);
                        e.printStackTrace();
                    }

                } else if (msg.what == 2756) {
                    // kyc request response
                    setLoaderState(0);
                    try {
                        KycStatusResponse kycRequestResponse = GsonInstrumentation.fromJson(new Gson(), msg.obj.toString(), KycStatusResponse.class);
                        if (kycRequestResponse.isSuccess()) {
                            // The cached user detail gets the returned status, which is what the
                            // profile screen reads for its KYC card.
                            if (app.apiService.getUserDetail() != null) {
                                app.apiService.getUserDetail().setKycStatus(kycRequestResponse.getKycStatus());
                            }
                            AppDialog appDialog = new AppDialog(KYCActivity.this, 2);
                            appDialog.setTitle(getResources().getString(R.string.confirmation))
                                    .setMessage(getResources().getString(R.string.kyc_info_pending))
                                    .setPositiveButton(getResources().getString(R.string.ok), new KycSuccessListener(KYCActivity.this)).show();
                        } else {
                            AppDialog dialog = new AppDialog(KYCActivity.this, 1);
                            dialog.setTitle(getResources().getString(R.string.title_error))
                                    .setMessage(kycRequestResponse.getError())
                                    .setPositiveButton(getResources().getString(R.string.ok), new KycErrorListener(KYCActivity.this)).show();
                        }
                    } catch (Exception e) {
                        Logger.logError(e);
                        Toast.makeText(KYCActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    }
                }
                // Unknown codes are ignored. Returning false lets Handler's own handleMessage run
                // as well, and for a plain Handler that does nothing.
                return false;
            }
        });
    }

    /**
     * Display the Loader Dialog with message provided ::
     */
    public void showLoader(final String message) {
        try {
            // Posts to the UI thread so it can be called from any thread. The message is shown
            // unchanged, and a null message would appear as the text null.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    KYCActivity.this.logDebug("<<<<<<<< LOADER SHOW IN LOGIN SCREEN: " + message);
                    loader.show(String.format("%s", message));
                }
            });
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Opens the image cropper for the given image ::
     *
     * @param imagePath (absolute file path)
     */
    public final void cropImage(String imagePath) {
        try {
            Intent intent = new Intent(getApplicationContext(), CropImage.class);
            intent.putExtra("image-path", imagePath);
            intent.putExtra("scale", true);
            // aspectX 4 and aspectY 3 fix the crop box to 4:3, for example 800x600. The cropper
            // returns the saved path in the image-path extra under request code 3.
            intent.putExtra("aspectX", 4);
            intent.putExtra("aspectY", 3);
            startActivityForResult(intent, 3);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Change loader state according to request made ::
     *
     * @param state (new loader state)
     */
    public void setLoaderState(int state) {
        try {
            // Dismisses the loader; callers pass 0. A failure while dismissing is only logged.
            loader.dismiss();
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Post the result back to the ui thread after uploading image to server. ::
     *
     * @param success (true or false)
     */
    public final void postUploadResult(boolean success) {
        try {
            // Called from the upload thread. The flag is wrapped in a JSONObject and sent as
            // message 2755, which moves the result to the UI thread where the handler continues;
            // for example, true leads to sendKycRequest.
            JSONObject payload = new JSONObject();
            payload.put("success", success);

            android.os.Message uiMessage = new android.os.Message();
            uiMessage.what = 2755;
            uiMessage.obj = payload;

            handler.sendMessage(uiMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copy the selected image to a local file ::
     *
     * @param originalUri (image uri made from selected image)
     * @return the file where the image is saved.
     */
    public final File copyUriToFile(Uri originalUri) {
        // Open an input stream on the content we want to copy
        try {

            // docFile is assigned before anything can fail, so the method returns this path even
            // when the copy fails.
            docFile = new File(getFilesDir(), "kycDoc.jpg");

            InputStream in = null;
            FileOutputStream out = null;
            try {
                in = getContentResolver().openInputStream(originalUri);
                // Open an output stream to the file we want to put the image in
                out = new FileOutputStream(docFile);
                // A null input stream still leaves docFile created by the output stream, but
                // empty.
                if (in != null) {
                    // Copy it
                    byte[] buf = new byte[1024];
                    int len;
                    // Copies in 1 KB chunks until read returns -1. Only len bytes of each chunk
                    // are written, so a final partial chunk is not padded.
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                }
            } finally {
                // The nested finally blocks ensure the input stream is closed even if closing the
                // output stream throws.
                try {
                    if (out != null) {
                        out.close();
                    }
                } finally {
                    if (in != null) {
                        in.close();
                    }
                }
            }
        } catch (Exception e) {
            Logger.logError(e);
            Toast.makeText(this, "Error creating a document copy", Toast.LENGTH_SHORT).show();
        }
        return docFile;
    }

    public static void hideKeyboard(AppCompatActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Static accessors used by the listeners and helper classes ::
     */
    public static void hideKeyboardFor(AppCompatActivity activity) {
        hideKeyboard(activity);
    }

    /**
     * These static methods forward to instance methods. The anonymous listeners in this class call
     * submitFrom, requestImageSourceFrom, showSettingsDialogFrom and hideKeyboardFor.
     */
    public static void submitFrom(KYCActivity kycActivity) {
        kycActivity.submitForm();
    }

    public static int getDocTypeCodeOne(KYCActivity kycActivity) {
        return kycActivity.docTypeCodeOne;
    }

    public static int getDocTypeCodeTwo(KYCActivity kycActivity) {
        return kycActivity.docTypeCodeTwo;
    }

    public static int getDocTypeCodeThree(KYCActivity kycActivity) {
        return kycActivity.docTypeCodeThree;
    }

    public static void requestImageSourceFrom(KYCActivity kycActivity, int source) {
        kycActivity.requestImageSource(source);
    }

    public static void showSettingsDialogFrom(KYCActivity kycActivity) {
        kycActivity.showPermissionSettingsDialog();
    }

    /**
     * Forwards to putImage, which blocks on the network, so this must be called off the main
     * thread to avoid NetworkOnMainThreadException.
     */
    public static void uploadSignedImage(KYCActivity kycActivity, String signedUrl, byte[] imageInBytes) {
        kycActivity.putImage(signedUrl, imageInBytes);
    }

    /**
     * Shows the settings dialog when a permission is permanently rejected.
     */
    public final void showPermissionSettingsDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Not cancelable, so the user must choose one of the two buttons.
            builder.setCancelable(false);
            builder.setTitle(getResources().getString(R.string.permission_required));
            builder.setMessage(getResources().getString(R.string.permission_required_msg));

            String positiveText = getResources().getString(R.string.label_go_to_settings);
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //send to app settings if permission is denied permanently
                    dialog.cancel();
                    // Opens this app's details page in system settings, where permissions can be
                    // granted. Returning from it (code 101) has no effect in onActivityResult, so
                    // the user picks a source again.
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 101);
                }
            });

            String negativeText = getResources().getString(R.string.label_cancel);
            builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog dialog = builder.create();
            // The window is unfocusable while it is shown, so it takes on the activity's system UI
            // visibility, such as hidden bars, without gaining focus and resetting them. Focus is
            // then restored.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Uploads the image to the signed URL ::
     */
    public final void putImage(String signedUrl, byte[] imageAsBytes) {
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(signedUrl);
            urlConnection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());
            // Only the connect step has a 5 second limit; reads use the connection's default
            // timeout.
            urlConnection.setConnectTimeout(5000);
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod("PUT");
            // The body is exactly the JPEG bytes, with no multipart wrapping, sent under an
            // image/jpeg type.
            urlConnection.setRequestProperty("Content-Type", "image/jpeg");

            DataOutputStream outputStream = new DataOutputStream(urlConnection.getOutputStream());
            outputStream.write(imageAsBytes);
            outputStream.flush();
            outputStream.close();

            // Only 200 counts as success. Any other code, for example 201 or 403, and any
            // IOException report false.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
                StringBuilder result = new StringBuilder();
                String line;
                // The response body is read to the end and closed before success is posted.
                while ((line = bufferedReader.readLine()) != null) {
                    result.append(line).append('\r');
                }
                bufferedReader.close();
                postUploadResult(true);
            } else {
                postUploadResult(false);
            }
        } catch (IOException e) {
            e.printStackTrace();
            postUploadResult(false);
        } finally {
            // Disconnect runs on every path, including failures.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Validates form data before sending a kyc request to the server ::
     */
    public final void submitForm() {
        // A new request is built each time, so values from an earlier failed attempt never carry
        // over. Fields are filled in order, and the first failing check shows a toast and returns.
        kycRequest = new KycRequest();
        kycRequest.setAddress(selectedState);
        if (documentNumberInput.getText().toString().isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.please_provide_document_number), Toast.LENGTH_SHORT).show();
            return;
        } else {
            // The stored number is trimmed, so for example " AB12 " is sent as "AB12".
            kycRequest.setDocumentNumber(documentNumberInput.getText().toString().trim());
            kycRequest.setDocumentType(documentType);
        }
        if (firstNameInput.getText().toString().isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_first_name), Toast.LENGTH_SHORT).show();
            return;
        } else {
            kycRequest.setFirstName(firstNameInput.getText().toString());
            // Only the first name is required. The last name is stored as typed and may be empty.
            kycRequest.setLastName(lastNameInput.getText().toString());
        }
        if (dobInput.getText().toString().isEmpty() || dobInput.getText().toString().equals("DD/MM/YYYY")) {
            Toast.makeText(this, getResources().getString(R.string.invalid_date_of_birth), Toast.LENGTH_SHORT).show();
            return;
        } else {
            try {
                String dobString = dobInput.getText().toString();
                // Non-lenient parsing rejects impossible dates: 31/02/2000 throws ParseException
                // instead of rolling over into March.
                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                dateFormat.setLenient(false);
                Date parsedDate = dateFormat.parse(dobString);

                Date currentDate = new Date(TimeUtils.currentTimeMillis());
                // The pattern also requires a two-digit day and month and a four-digit year, so
                // 1/2/2000, which the parser accepts, is rejected. Dates after the current time
                // from TimeUtils are rejected too.
                if (!dobString.matches("^[0-9]{2}/[0-9]{2}/[0-9]{4}$") || parsedDate.after(currentDate)) {
                    Toast.makeText(this, getResources().getString(R.string.invalid_date_of_birth), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The text is stored as typed, in DD/MM/YYYY form, not as the parsed Date.
                kycRequest.setDob(dobInput.getText().toString());
            } catch (ParseException e) {
                Toast.makeText(this, getResources().getString(R.string.invalid_date_of_birth), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The upload chain starts only after every field passes and a cropped document exists;
        // without a document nothing is sent.
        if (docUri == null) {
            Toast.makeText(this, getResources().getString(R.string.please_provide_your_document), Toast.LENGTH_SHORT).show();
        } else {
            requestSignedUrl();
        }
    }

    /**
     * Send KYC Request ::
     */
    public final void sendKycRequest(KycRequest kycRequest) {
        try {
            // Serialized with Gson and reparsed into a JSONObject because RequestSender.send takes
            // a JSONObject. The reply is handled as message 2756.
            String gsonString = GsonInstrumentation.toJson(new Gson(), kycRequest);
            JSONObject kycRequestJson = new JSONObject(gsonString);
            RequestSender.send(kycRequestJson, "KYC_REQUEST");

        } catch (Exception e) {
            Logger.logError(e);
        }
    }
}
