/*
 * Walks the user through opening a helpdesk ticket on a two-page ViewPager: page 0 lists topics
 * and page 1 holds the chosen topic. onCreate builds the loader, views, handler and pager, then
 * requests either the general topic list or, when the intent carries a serialized transaction, the
 * topics for that transaction. Replies arrive on the Handler that onResume registers with
 * ConnectionManager. selectTopic fills a TicketDraft and moves to page 1. submitTicket turns that
 * draft into a create request, and a successful reply opens a dialog with the new ticket number.
 * The draft is shared between these calls, so submitTicket needs a draft to have been set first.
 */
package in.ludo.ninja.helpdesk;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import in.ludo.ninja.BaseActivityCompat;
import in.ludo.ninja.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ClickTracker;
import unnamed.LanguageUtil;
import unnamed.LoaderDialog;
import unnamed.Logger;
import unnamed.ConnectionManager;
import unnamed.RequestSender;
import unnamed.SubTopic;
import unnamed.Topic;
import unnamed.TicketDialog;
import unnamed.TicketDraft;
import unnamed.TicketResponse;
import unnamed.TopicPagerAdapter;
import unnamed.TopicsResponse;
import unnamed.Transaction;

@Instrumented
public class NewTicketActivity extends BaseActivityCompat implements View.OnClickListener {

    public ViewPager viewPager;
    public ImageView backButton;
    public TextView titleView;
    public Handler handler;
    public LoaderDialog loader;

    /**
     * Replaced as a whole by each successful topics reply, then pushed into pagerAdapter.
     */
    public ArrayList<Topic> topics = new ArrayList<>();

    /**
     * Built by selectTopic and read by submitTicket; showTopicsPage swaps it for an empty draft.
     */
    public TicketDraft draft;
    public TopicPagerAdapter pagerAdapter;
    /**
     * Looked up in onCreate, with "en" passed as the default; selectTopic uses it to pick the
     * localized subtitle and info text.
     */
    public String languageCode;
    /**
     * Set only when the activity was opened with a transaction extra; its tid is then copied into
     * every draft.
     */
    public Transaction transaction;

    /**
     * Any failure here is logged and swallowed, so a missing view leaves its field null.
     */
    public final void initViews() {
        try {
            backButton = findViewById(R.id.back_button);
            titleView = findViewById(R.id.title);
            viewPager = findViewById(R.id.topics_pager);
            backButton.setOnClickListener(this);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Only the transaction id is sent; the topics come back later through the handler.
     */
    public void fetchTransactionTopics(Transaction transaction) {
        JSONObject request = new JSONObject();
        try {
            request.put("tid", transaction.getTid());
            showLoading(getString(R.string.loading));
            RequestSender.send(request, "GET_HELPDESK_TRANSACTION_TOPICS");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning to page 0 also discards the earlier selection by starting an empty draft.
     */
    public void showTopicsPage() {
        draft = new TicketDraft();
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track();
        if (v.getId() == R.id.back_button) {
            navigateBack();
        }
    }

    /**
     * Its single method takes the same topic and subtopic pair that selectTopic receives.
     */
    public interface TopicSelectionListener {
        void onTopicSelected(Topic topic, SubTopic subTopic);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: setupViewPager uses the views found by initViews, and the loader is shown
        // before either request so it covers the wait.
        loader = new LoaderDialog(this);
        initViews();
        createHandler();
        setupViewPager();
        showLoading(getString(R.string.loading));

        if (getIntent().hasExtra("transaction")) {
            Gson gson = new Gson();
            String json = getIntent().getStringExtra("transaction");
            // The extra is a JSON string, which Gson maps back into a Transaction.
            transaction = GsonInstrumentation.fromJson(gson, json, Transaction.class);
            fetchTransactionTopics(transaction);
        } else {
            RequestSender.send(new JSONObject(), "GET_HELPDESK_TOPICS");
        }
        languageCode = LanguageUtil.getLanguage(this, "en");
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_ticket;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered again on every resume, because TicketDetailsActivity registers its own
        // handler with the same manager.
        ConnectionManager.setEventHandler(handler);
    }

    public final void hideLoader() {
        try {
            // Recreating a missing loader before dismissing means dismiss is never called on null.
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
        // Codes 70 and 71 show the loader with the server's message and hide it. Codes 2746 and
        // 2759 both parse a topics list the same way, and 2747 handles the ticket-creation reply.
        // Every branch returns false, so the message is never marked as consumed.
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
            } else if (msg.what == 2746) {
                hideLoader();
                try {
                    String resp = msg.obj.toString();
                    JsonObject jsonObject = JsonParser.parseString(resp).getAsJsonObject();
                    Gson gson = new Gson();
                    TopicsResponse response = GsonInstrumentation.fromJson(gson, jsonObject, TopicsResponse.class);

                    // An unsuccessful or empty reply leaves the previous topics in place; the
                    // loader has already been dismissed.
                    if (response == null || !response.isSuccess() || response.getHelpdeskTopics().isEmpty()) {
                        return false;
                    }

                    topics = response.getHelpdeskTopics();
                    // pagerAdapter stays null if setupViewPager threw, so the topics are only
                    // stored.
                    if (pagerAdapter != null) {
                        pagerAdapter.setTopics(topics);
                    }

                } catch (Exception e) {
                    Logger.logError(e);
                }

            } else if (msg.what == 2759) {

                hideLoader();
                try {

                    String resp = msg.obj.toString();
                    JsonObject jsonObject = JsonParser.parseString(resp).getAsJsonObject();
                    Gson gson = new Gson();
                    TopicsResponse response = GsonInstrumentation.fromJson(gson, jsonObject, TopicsResponse.class);

                    // Same guards as the 2746 branch: a null, failed or empty reply keeps the old
                    // topics.
                    if (response == null || !response.isSuccess() || response.getHelpdeskTopics().isEmpty()) {
                        return false;
                    }

                    topics = response.getHelpdeskTopics();
                    if (pagerAdapter != null) {
                        pagerAdapter.setTopics(topics);
                    }
                } catch (Exception e) {
                    Logger.logError(e);
                }

            } else if (msg.what == 2747) {
                hideLoader();
                try {
                    String resp = msg.obj.toString();
                    JsonObject jsonObject = JsonParser.parseString(resp).getAsJsonObject();
                    Gson gson = new Gson();
                    TicketResponse response = GsonInstrumentation.fromJson(gson, jsonObject, TicketResponse.class);
                    // Success needs all three checks to pass. Otherwise the toast shows the
                    // server's error text, or the generic server_error string when that text is
                    // empty.
                    if (response != null && response.isSuccess() && response.getHelpdeskTicket() != null) {

                        TicketDialog dialog = new TicketDialog(this, String.valueOf(response.getHelpdeskTicket().getLudoTicketNumber()));
                        dialog.show();

                    } else {
                        Toast.makeText(this, TextUtils.isEmpty(response.getError()) ? getString(R.string.server_error) : response.getError(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Logger.logError(e);
                }
            }
            return false;
        });
    }

    /**
     * The subject argument is stored as the draft's description. The draft's own subject, taken
     * from the subtopic, is sent separately. transactionId goes out only for a nonzero tid, and
     * subject only when it is non-empty. An empty attachment list is sent as [].
     */
    public void submitTicket(String subject, ArrayList<String> attachmentIds) {
        draft.setDescription(subject);
        JSONObject request = new JSONObject();
        try {
            request.put("topicId", draft.getTopicId());
            request.put("subTopicId", draft.getSubTopicId());
            request.put("description", draft.getDescription());
            if (draft.getTid() != 0) {
                request.put("transactionId", draft.getTid());
            }
            if (draft.getSubject() != null && !draft.getSubject().isEmpty()) {
                request.put("subject", draft.getSubject());
            }
            request.put("attachmentIds", new JSONArray(attachmentIds));
            showLoading(getString(R.string.preparing));
            RequestSender.send(request, "CREATE_NEW_HELPDESK_TICKET");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void setupViewPager() {
        try {
            titleView.setText(getString(R.string.select_topic));
            // A limit of 2 keeps both pages alive while the user moves between them.
            viewPager.setOffscreenPageLimit(2);
            pagerAdapter = new TopicPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            // The fake drag is left running, and ViewPager ignores real touches during one, so
            // pages change only through setCurrentItem.
            viewPager.beginFakeDrag();
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public final void showLoading(String message) {
        try {
            if (loader == null) {
                loader = new LoaderDialog(this);
            }
            // Formatting with "%s" turns a null message into the text "null" instead of passing
            // null.
            loader.show(String.format("%s", message));
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public void selectTopic(Topic topic, SubTopic subTopic) {
        draft = new TicketDraft();
        draft.setTopicId(topic.getId());
        draft.setSubTopicId(subTopic.getId());
        // The subtitle is looked up by languageCode. If there is no entry, the subject is null and
        // submitTicket leaves it out.
        draft.setSubject(subTopic.getSubText().get(languageCode));
        if (subTopic.getInfoText() != null) {
            draft.setInfoText(subTopic.getInfoText().get(languageCode));
        }

        if (transaction != null) {
            draft.setTid(transaction.getTid());
        }

        // The adapter is given the selection before the pager moves to page 1, which shows it.
        pagerAdapter.setSelection(topic, subTopic);
        viewPager.setCurrentItem(1);
    }

}
