/*
 * Lets the player set a profile avatar, either by choosing one from a list the server supplies or
 * by supplying their own photo from the camera or the gallery. onCreate binds the views, installs
 * the message handler and builds a three-column grid from the JSON in the launching intent's
 * "data" extra. onResume registers that handler with ConnectionManager, so server replies arrive
 * here. Tapping a free or owned avatar sends "UA" and closes at once, while tapping an unowned
 * priced one sends "PA" and waits for code 3486. The photo path goes from the permission check to
 * the camera or gallery, then the crop screen, then AvatarUploadTask, all sharing one photoFile.
 */
package in.ludo.ninja;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.RequestSender;
import unnamed.TaskListener;
import unnamed.AvatarItem;
import unnamed.LoaderDialog;
import unnamed.ListItemAnimator;
import unnamed.FriendsMenuCallback;
import unnamed.AvatarUploadTask;
import unnamed.ImageLoader;
import unnamed.AppLog;
import unnamed.RoomState;
import unnamed.ClickTracker;
import unnamed.SessionManager;
import unnamed.ConnectionManager;
import unnamed.Logger;

@Instrumented
public class Activity_AvatarSelection extends BaseActivityCompat implements View.OnClickListener {
    // Scale values designed for a 720x1280 layout to the current screen size.
    public final int scaleToHeight(int px) {return ((settings.screenHeight * px) / 1280);}
    /**
     * Integer math truncates: on a 1080-pixel-wide screen scaleToWidth(24) gives 1080*24/720 = 36,
     * and on 800 pixels it gives 19200/720 = 26.
     */
    public final int scaleToWidth(int px) { return ((settings.screenWidth * px) / 720);}
    public final ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Filled and sorted by loadAvatars; the adapter copies this list when it is built, so later
     * changes here do not reach the grid.
     */
    public ArrayList<AvatarItem>  avatars = new ArrayList<>();
    public AvatarAdapter avatarAdapter;
    public RecyclerView avatarList;
    public ImageView closeButton;
    public TextView titleView;
    public Button cameraButton, galleryButton;
    /**
     * Set in onCreate and shared by each photo step: it is the camera's output target, the file
     * that gallery bytes are copied into, and the image the crop screen reads.
     */
    public File photoFile;
    public RoomState messageDialog;
    public LoaderDialog loader;
    /**
     * Static, so each instance's initHandler replaces it; onResume hands it to ConnectionManager
     * as the event handler.
     */
    public static Handler messageHandler;

    /**
     * One debounce timestamp shared by the camera and gallery buttons and every grid cell, so a
     * tap anywhere within one second of the last accepted tap is dropped.
     */
    public long lastClickTime = 0;
    public String logTag = "Permission";
    /**
     * Given to AvatarUploadTask in onActivityResult; it closes this screen with a slide-out-right
     * exit animation.
     */
    public TaskListener finishListener = source -> {
        finish();
        overridePendingTransition(0, android.R.anim.slide_out_right);
    };
    public SessionManager settings = SessionManager.getInstance();

    /**
     * Built from onCreate, so the handler runs on the main thread's looper. The callback returns
     * false each time, so the message also goes on to the Handler's own handleMessage, which this
     * Handler does not override.
     */
    public final void initHandler() {
        messageHandler = new Handler(message -> {
            switch (message.what) {
                // Payload is JSON; optString yields an empty string when "message" is absent, and
                // that empty text is still shown in the loader.
                case 70:
                    try {
                        JSONObject jsonObject = new JSONObject(message.obj.toString());
                        showMessage(jsonObject.optString("message"));
                    } catch (JSONException e) {
                        Logger.logError(e);
                    }
                    break;
                case 71:
                    updateLoader(0);
                    break;
                // Purchase result: the loader is dismissed first. A false "flag" means success, so
                // the new image path is stored and the profile screen is told with 10590 before
                // closing. A true "flag" shows the not-enough-chips alert and leaves the screen
                // open.
                case 3486:
                    updateLoader(0);
                    try {
                        JSONObject jsonObject = new JSONObject(message.obj.toString());
                        if (jsonObject.getBoolean("flag") == false) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            settings.profilePicUrl = jsonObject1.getString("AvatarImage");
                            if (BaseProfileActivity.messageHandler != null) {
                                Message profileMessage = new Message();
                                profileMessage.what = 10590;
                                BaseProfileActivity.messageHandler.sendMessage(profileMessage);
                            }
                            finish();
                            overridePendingTransition(0, android.R.anim.slide_out_right);
                        } else {
                            showAlertDialog("You have not enough chips to Purchase Avatar.","Alert");
                        }
                    } catch (JSONException e) {
                        Logger.logError(e);
                    }
                    break;
                // Passed to the profile screen under the same code when its handler exists, and
                // otherwise dropped.
                case 1063:
                    if (BaseProfileActivity.messageHandler != null){
                        Message profileMessage = new Message();
                        profileMessage.what = 1063;
                        BaseProfileActivity.messageHandler.sendMessage(profileMessage);
                    }
                    break;
                // Codes not handled here go to the playing screen. A copy is sent because the
                // Message being dispatched is still in use and cannot be queued again.
                default:
                    if(PlayingScreen.uiHandler != null) {
                        Message copy = new Message();
                        copy.copyFrom(message);
                        PlayingScreen.uiHandler.sendMessage(copy);
                    }
                    break;
            }
            return false;
        });
    }

    public final void openCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        Uri uri = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, "in.ludo.ninja.provider", photoFile);
            } else {
                uri = Uri.fromFile(photoFile);
            }
        }
        intent.putExtra("output", uri);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }

    /**
     * Posted to the UI thread because the handler and the grid clicks both call it. The "%s"
     * format turns a null message into the text "null".
     */
    public final void showMessage(String message) {
        try {
            runOnUiThread(() -> {
                loader.show(String.format("%s", message));
            });
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * The picked image returns with request code 1; if no app can handle the pick, a toast is
     * shown and nothing else happens.
     */
    public final void openGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 1);
        }catch (ActivityNotFoundException e) {
            Logger.logError(e);
            Toast.makeText(getApplicationContext(), "No App found to perform action.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Any dismiss failure is caught and logged, including the null loader left by onDestroy.
     */
    public void updateLoader(int flag) {
        try {
            loader.dismiss();
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Request code 101 has no case in onActivityResult beyond a log line, so returning from
     * settings triggers nothing.
     */
    public final void openAppSettings() {
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        i.setData(uri);
        startActivityForResult(i, 101);
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; it does not close either stream, and its
     * caller's try-with-resources does that.
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1){
            out.write(buffer, 0, read);
        }
    }

    /**
     * Expects data.newArray2 to hold objects with _id, AvatarImage, AvatarPrice and IsPurchase. A
     * missing key throws JSONException, which stops the loop and skips the adapter setup, leaving
     * the grid empty. The selected mark depends only on whether an "ispro" key is present, not on
     * its value. Sorting uses AvatarItem's own ordering.
     */
    public final void loadAvatars(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
            JSONArray jsonArray = jsonObject1.getJSONArray("newArray2");
            for (int i = 0; i < jsonArray.length(); i++) {
                AvatarItem avatar = new AvatarItem();
                avatar.setAvatarId(jsonArray.getJSONObject(i).getString("_id"));
                avatar.setAvatarPath(jsonArray.getJSONObject(i).getString("AvatarImage"));
                avatar.setAvatarPrice(jsonArray.getJSONObject(i).getLong("AvatarPrice"));
                avatar.setIsPurchased(jsonArray.getJSONObject(i).getInt("IsPurchase"));
                avatar.setIsPurchased(jsonArray.getJSONObject(i).getInt("IsPurchase"));
                avatar.setSelected(jsonArray.getJSONObject(i).has("ispro"));
                avatars.add(avatar);
            }
            Collections.sort(avatars);
            avatarAdapter = new AvatarAdapter(avatars);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            avatarList.setLayoutManager(gridLayoutManager);
            avatarList.setItemAnimator(new ListItemAnimator());
            avatarList.setAdapter(avatarAdapter);
        } catch (JSONException e) {
            Logger.logError(e);
        }
    }

    /**
     * Closes any alert that is still showing before building a new one, so only one is on screen.
     * The OK button closes it, and the second button label is null.
     */
    public void showAlertDialog(String message, String title){
        Dialog dialog = messageDialog;
        if (dialog != null && dialog.isShowing()) {
            messageDialog.close();
        }
        messageDialog = new RoomState(this, new FriendsMenuCallback() {
            public void onConfirm() {
                ClickTracker.track();
                messageDialog.close();
            }
            public void onCancel() {}
        });
        messageDialog.display();
        messageDialog.setMessages(message, title, getString(R.string.ok), null);
    }

    /**
     * Reached only when a permission is permanently denied. GOTO SETTINGS opens this app's system
     * settings page, and CANCEL just closes the dialog. A null window throws here, and the catch
     * logs it.
     */
    public final void showPermissionDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle("Need Permissions");
            builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
            builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
                dialog.cancel();
                openAppSettings();
            });
            builder.setNegativeButton("CANCEL", (dialog, which) -> {
                dialog.dismiss();
            });
            AlertDialog alertDialog = builder.create();
            // Not focusable while shown, so the activity's system UI visibility can be copied first.
            //noinspection ConstantConditions
            alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            alertDialog.show();
            //noinspection ConstantConditions
            alertDialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Opens the crop screen on photoFile with a 6:6, that is square, aspect. The cropped file's
     * path comes back in the "image-path" extra with request code 3.
     */
    public final void cropImage() {
        try {
            Intent intent = new Intent(getApplicationContext(), CropImage.class);
            intent.putExtra("image-path", photoFile.getPath());
            intent.putExtra("scale", true);
            intent.putExtra("aspectX", 6);
            intent.putExtra("aspectY", 6);
            startActivityForResult(intent, 3);
        }catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Any result that is not RESULT_OK returns early, so cancelling the camera, gallery or crop
     * screen changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLog.log(logTag,"onActivityResult -->\nREQUEST CODE --> "+requestCode+"\nRESULT CODE --> "+resultCode+"\nDATA --> "+data);
        if (requestCode == 101) {
            AppLog.log(logTag, "onActivityResult: FROM OPEN SETTINGS " );
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // The gallery returns a content Uri, so its bytes are copied into photoFile to give
            // the crop screen a file path. If openInputStream returns null, photoFile keeps its
            // old contents and the crop still runs. Any exception skips the crop.
            case 1:
                try {
                    try (InputStream in = getContentResolver().openInputStream(data.getData());
                         FileOutputStream fos = new FileOutputStream(photoFile)) {
                        if (in != null) {
                            copyStream(in, fos);
                        }
                    }
                    cropImage();
                }catch (Exception e) {
                    Logger.logError(e);
                }
                break;
            // The camera has already written into photoFile through the "output" extra, so the
            // crop starts straight away.
            case 2:
                cropImage();
                break;
            // A null path from the crop screen ends handling without an upload.
            case 3:
                String fileName = data.getStringExtra("image-path");
                logDebug("FFFFFFFFF   1 " + fileName);
                if (fileName == null) {
                    return;
                }
                // The upload runs as an AsyncTask; finishListener closes the screen through the
                // task.
                AsyncTaskInstrumentation.execute(new AvatarUploadTask(this, fileName, finishListener), new Void[0]);
                break;
        }
    }

    /**
     * Tracking runs before the debounce, so dropped taps are tracked too. Example: the last
     * accepted tap was at 5000 ms and a new one comes at 5600 ms; 600 is under 1000, so it is
     * ignored.
     */
    @Override
    public void onClick(View view) {
        ClickTracker.track();
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
            return;
        lastClickTime = SystemClock.elapsedRealtime();
        if (view == cameraButton) {
            // 111 and 222 are only read by checkPermissionsAndRun to choose camera or gallery.
            checkPermissionsAndRun(111);
        } else if (view == galleryButton) {
            logDebug("click on gallery");
            checkPermissionsAndRun(222);
        }
    }

    /**
     * The loader is created before anything that might show it. If external storage is mounted,
     * photoFile goes in its root, and otherwise in the app's private files directory.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loader = new LoaderDialog(Activity_AvatarSelection.this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        bindViews();
        initHandler();
        loadAvatars(getIntent().getStringExtra("data"));
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            photoFile = new File(Environment.getExternalStorageDirectory(), "ludo_photo.jpg");
        } else {
            photoFile = new File(getFilesDir(), "ludo_photo.jpg");
        }
    }

    /**
     * The loader is nulled after dismiss, so later updateLoader or showMessage calls throw, and
     * those exceptions are caught and logged.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (loader != null) {
                loader.dismiss();
                loader = null;
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Points the shared connection manager at this activity and routes its events to
     * messageHandler each time the screen comes to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        settings.connectionManager.activity = Activity_AvatarSelection.this;
        settings.connectionManager.context = Activity_AvatarSelection.this;
        ConnectionManager.setEventHandler(messageHandler);
    }

    /**
     * Asks for storage write, storage read and camera together. The rationale step continues
     * without showing anything. All three granted runs the chosen action. A permanent denial shows
     * the settings dialog. Any other denial does nothing. Callbacks are delivered on the calling
     * thread.
     */
    public final void checkPermissionsAndRun(final int requestCode) {
        Dexter.withActivity(this).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).withListener(new MultiplePermissionsListener() {
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                token.continuePermissionRequest();
            }

            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    if (requestCode == 111) {
                        openCamera();
                    } else if (requestCode == 222) {
                        openGallery();
                    }
                } else if (report.isAnyPermissionPermanentlyDenied()) {
                    showPermissionDialog();
                }
            }
        }).onSameThread().check();
    }

    /**
     * Must run before the grid is filled, because loadAvatars uses avatarList; the close button
     * uses the inherited navigateBack.
     */
    public final void bindViews() {
        avatarList = findViewById(R.id.avatar_list);
        closeButton = findViewById(R.id.bindPopUpCross);
        titleView = findViewById(R.id.title);
        titleView.setText(getString(R.string.choose_avatar));
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ClickTracker.track();
                navigateBack();
            }
        });
        cameraButton = findViewById(R.id.btn_camera);
        cameraButton.setOnClickListener(Activity_AvatarSelection.this);
        galleryButton = findViewById(R.id.btn_gallery);
        galleryButton.setOnClickListener(Activity_AvatarSelection.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_avatar;
    }

    /**
     * Holds its own copy of the list passed in, made at construction.
     */
    public class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.AvatarViewHolder> {

        public ArrayList<AvatarItem>  items = new ArrayList<>();

        public AvatarAdapter(ArrayList<AvatarItem> data) {
            items.addAll(data);
        }

        @NonNull
        @Override
        public AvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_avatar, parent,false);
            return new  AvatarViewHolder(rootView);
        }

        public class AvatarViewHolder extends RecyclerView.ViewHolder  {

            public Button chooseButton ;
            public ImageView  avatarImage ,selectedIcon ,coinIcon;
            public ProgressBar progressBar ;
            public TextView  priceView ;
            public LinearLayout overlayLayout;
            public FrameLayout clickContainer ,paddingContainer;

            /**
             * Text sizes and padding are scaled once per holder, so recycled cells keep them
             * across binds.
             */
            public AvatarViewHolder(@NonNull View itemView) {
                super(itemView);
                chooseButton = itemView.findViewById(R.id.btn_choose);
                chooseButton.setTextSize(COMPLEX_UNIT_PX, scaleToWidth(24));
                chooseButton.setTypeface(settings.typeface);

                avatarImage = itemView.findViewById(R.id.item_img);
                progressBar = itemView.findViewById(R.id.progressBar);

                priceView = itemView.findViewById(R.id.item_diamond);
                selectedIcon = itemView.findViewById(R.id.crown_img);
                coinIcon = itemView.findViewById(R.id.dimond);
                overlayLayout = itemView.findViewById(R.id.overlay_layout);
                clickContainer = itemView.findViewById(R.id.item_avatar);
                paddingContainer = itemView.findViewById(R.id.frm_profile);
                paddingContainer.setPadding(scaleToWidth(30),
                        scaleToHeight(10),
                        scaleToWidth(30),
                                scaleToHeight(10));

                priceView.setTextSize(COMPLEX_UNIT_PX, scaleToWidth(20));
                priceView.setTypeface(settings.typeface);
            }
        }

        /**
         * Each bind resets visibility for both branches, because recycled holders keep the state
         * of the avatar they showed before.
         */
        @Override
        public void onBindViewHolder(@NonNull AvatarViewHolder holder, int position) {
            final AvatarItem avatar = items.get(position);
            String url = avatar.getAvatarPath();
            // Paths without "http" get baseUrl prepended; a null path stays null.
            if (url != null && !url.contains("http")) {
                url = AppConfig.getInstance().baseUrl + url;
            }
            // A selected avatar hides the overlay and shows the crown icon; any other shows the
            // overlay and hides the crown.
            if (avatar.isSelected()) {
                holder.overlayLayout.setVisibility(View.INVISIBLE);
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.overlayLayout.setVisibility(View.VISIBLE);
                holder.selectedIcon.setVisibility(View.GONE);
            }
            // An owned avatar shows the choose label instead of a price, and hides the coin icon.
            if (avatar.getIsPurchased() == 1) {
                holder.priceView.setText(R.string.choose);
                holder.coinIcon.setVisibility(View.GONE);
            } else {
                holder.priceView.setText(settings.formatNumber(avatar.getAvatarPrice()) );
                holder.coinIcon.setVisibility(View.VISIBLE);
            }
            // The spinner stays visible until the image loader's callback hides it.
            holder.progressBar.setVisibility(View.VISIBLE);
            imageLoader.load(Activity_AvatarSelection.this, url, holder.avatarImage, bitmap -> holder.progressBar.setVisibility(View.GONE));
            // Uses the same one-second debounce as the activity's buttons.
            holder.clickContainer.setOnClickListener((View view)-> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                    return;
                lastClickTime = SystemClock.elapsedRealtime();
                ClickTracker.track();
                JSONObject jsonObject = new JSONObject();
                // Free (price 0) or owned avatars are applied at once. "UA" sends the stored path
                // rather than the baseUrl-prefixed one, the profile is updated locally and
                // notified with 10590, and the screen closes without waiting for a reply.
                if (avatar.getAvatarPrice() == 0 || avatar.getIsPurchased() == 1) {
                    try {
                        jsonObject.put("AvatarImage", avatar.getAvatarPath());
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                    RequestSender.send(jsonObject, "UA");
                    settings.profilePicUrl = avatar.getAvatarPath();

                    if (BaseProfileActivity.messageHandler != null) {
                        Message message = new Message();
                        message.what=10590;
                        BaseProfileActivity.messageHandler.sendMessage(message);
                    }
                    finish();
                    overridePendingTransition(0, android.R.anim.slide_out_right);
                } else {
                    try {
                        jsonObject.put("AvatarId", avatar.getAvatarId());
                        jsonObject.put("Price", avatar.getAvatarPrice());
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                    RequestSender.send(jsonObject, "PA");
                    showMessage(getString(R.string.please_wait));
                }
            });
        }

        /**
         * Counts the adapter's copy, not the activity's avatars list.
         */
        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
