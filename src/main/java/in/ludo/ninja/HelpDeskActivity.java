/*
 * Shows help topics fetched from the server in a divided list, with a loader dialog up while the
 * user waits. onCreate builds the list, creates the message handler and sends GET_HELP_TOPICS, and
 * onResume registers that handler with ConnectionManager. The handler uses message 70 to show the
 * loader with a text taken from a JSON payload and message 71 to dismiss it. Message 2735 carries
 * the topics response, which is parsed with Gson and either fills the adapter or shows an error
 * and leaves the screen.
 */
package in.ludo.ninja;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ClickTracker;
import unnamed.DividerDecoration;
import unnamed.HelpTopic;
import unnamed.LoaderDialog;
import unnamed.Logger;
import unnamed.RequestSender;
import unnamed.TopicAdapter;
import unnamed.TopicsResponse;
import unnamed.ConnectionManager;

@Instrumented
public class HelpDeskActivity extends BaseActivityCompat {
    public TextView titleView;
    public ImageView backButton;
    public LoaderDialog loader;
    public ArrayList<HelpTopic> topics = new ArrayList<>();
    public RecyclerView topicsList;
    public RecyclerView.LayoutManager layoutManager;
    public TopicAdapter topicAdapter;
    public Handler handler;

    /**
     * Posts to the UI thread so it can be called from any thread; the "%s" format only turns the
     * text into a string, so a null message shows as "null".
     */
    public void showMessage(final String message) {
        try {
            runOnUiThread(() -> loader.show(String.format("%s", message)));
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * The value is ignored; each call only dismisses the loader and logs any failure.
     */
    public void setLoaderProgress(final int value) {
        try {
            loader.dismiss();
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_desk;
    }

    /**
     * Cleanup happens in finish, so leaving through the back button or an error path releases the
     * loader and drops queued messages right away.
     */
    @Override
    public void finish() {
        super.finish();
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

    public final void createHandler(){
        this.handler = new Handler(msg -> {
            switch (msg.what) {
                case 70:
                    try {
                        // optString returns an empty string when "message" is absent, so the
                        // loader still shows.
                        JSONObject response = new JSONObject(msg.obj.toString());
                        showMessage(response.optString("message"));
                    } catch (JSONException e) {
                        Logger.logError(e);
                    }
                    break;
                case 71:
                    setLoaderProgress(0);
                    break;
                // Help topics response
                case 2735:
                    setLoaderProgress(0);
                    try {
                        String response = msg.obj.toString();
                        TopicsResponse topicsResponse = GsonInstrumentation.fromJson(new Gson(), response, TopicsResponse.class);
                        // A null parse result shows nothing and keeps the screen open, an
                        // unsuccessful response toasts the server's error and goes back, and any
                        // exception toasts a generic error and goes back.
                        if (topicsResponse != null && topicsResponse.isSuccess() ) {
                            topics = topicsResponse.getTopics();
                            topicAdapter.items = topics;
                            topicAdapter.notifyDataSetChanged();
                        } else if(topicsResponse != null) {
                            Toast.makeText(this, topicsResponse.getError(), Toast.LENGTH_LONG).show();
                            onBackPressed();
                        }
                    } catch (Exception e) {
                        Toast.makeText(this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        onBackPressed();
                    }
                    break;
            }
            return false;
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loader = new LoaderDialog(this);
        backButton = findViewById(R.id.button_back);
        titleView = findViewById(R.id.toolbar_title);
        topicsList = findViewById(R.id.topics);
        layoutManager = new LinearLayoutManager(this);
        topicsList.setLayoutManager(layoutManager);
        topicsList.addItemDecoration(new DividerDecoration(this, R.drawable.separator));
        topicAdapter = new TopicAdapter(this, this.topics);
        topicsList.setAdapter(topicAdapter);
        titleView.setText(getResources().getString(R.string.ninja_help_desk));
        backButton.setOnClickListener(v -> {
            ClickTracker.track();
            finish();
            // No enter animation is used, and this screen slides out to the right.
            overridePendingTransition(0, android.R.anim.slide_out_right);
        });
        createHandler();
        fetchTopics();
    }

    @Override
    public void onResume() {
        super.onResume();
        ConnectionManager.setEventHandler(handler);
    }

    public final void fetchTopics() {
        try {
            JSONObject request = new JSONObject();
            // The language is fixed to "en"; any exception while building or sending the request
            // is only logged.
            request.put("language", "en");
            showMessage(getResources().getString(R.string.please_wait));
            RequestSender.send(request, "GET_HELP_TOPICS");
        } catch (Exception e) {
            Logger.logError(e);
        }
    }
}
