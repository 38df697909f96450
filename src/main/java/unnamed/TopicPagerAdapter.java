/*
 * Keeps one instance of each page for the adapter's life and returns it from getItem, so setTopics
 * and setSelection push data into the same fragments the pager shows. Each page keeps its data in
 * a field and redraws through render(), which does nothing until its view exists and the fragment
 * is attached. onCreateView calls render() again, so data set earlier appears once the view is
 * built. Both pages cast their activity to NewTicketActivity and call back into it to select a
 * sub-topic, return to the topics page and submit.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import in.ludo.ninja.R;
import in.ludo.ninja.helpdesk.NewTicketActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The two pages of NewTicketActivity: 0 lists topics with their sub-topics as buttons, 1 takes the
 * description of the picked sub-topic and submits the ticket.
 */
public class TopicPagerAdapter extends FragmentPagerAdapter {
    public final TopicsPage topicsPage = new TopicsPage();
    public final DescribePage describePage = new DescribePage();

    public TopicPagerAdapter(FragmentManager fm) {
        // With this behavior only the page on screen is moved to the resumed state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setTopics(List<Topic> topics) {
        topicsPage.topics = topics;
        topicsPage.render();
    }

    /**
     * The topic argument is not stored; only the sub-topic drives the describe page.
     */
    public void setSelection(Topic topic, SubTopic subTopic) {
        describePage.subTopic = subTopic;
        describePage.render();
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 returns the describe page; getCount keeps positions to 0 and
        // 1.
        return position == 0 ? topicsPage : describePage;
    }

    @Override
    public int getCount() {
        return 2;
    }

    public static class TopicsPage extends Fragment {
        public List<Topic> topics = new ArrayList<>();
        public LinearLayout list;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.page_ticket_topics, container, false);
            list = view.findViewById(R.id.topics);
            render();
            return view;
        }

        public void render() {
            // Before onCreateView, or once detached, render is a no-op; the topics stay in the
            // field and are drawn when the view is created.
            if (list == null || getActivity() == null) {
                return;
            }
            NewTicketActivity activity = (NewTicketActivity) getActivity();
            // Clearing first makes repeated render calls rebuild the list instead of appending
            // duplicate rows.
            list.removeAllViews();
            for (Topic topic : topics) {
                TextView header = new TextView(activity);
                // Labels are looked up by the activity's languageCode; a topic with no text map
                // gets an empty header.
                header.setText(topic.text == null ? "" : topic.text.get(activity.languageCode));
                header.setTextColor(activity.getResources().getColor(R.color.helpdesk_text));
                list.addView(header);
                // A topic without sub-topics shows only its header.
                if (topic.subTopics == null) {
                    continue;
                }
                for (SubTopic subTopic : topic.subTopics) {
                    Button button = new Button(activity);
                    button.setText(subTopic.getSubText().get(activity.languageCode));
                    // The lambda captures this iteration's topic and subTopic, so each button
                    // selects its own pair.
                    button.setOnClickListener(v -> activity.selectTopic(topic, subTopic));
                    list.addView(button);
                }
            }
        }
    }

    public static class DescribePage extends Fragment {
        public SubTopic subTopic;
        public TextView subject;
        public TextView info;
        public EditText description;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.page_ticket_describe, container, false);
            subject = view.findViewById(R.id.subject);
            info = view.findViewById(R.id.info_text);
            description = view.findViewById(R.id.description);
            NewTicketActivity activity = (NewTicketActivity) getActivity();
            // The activity is captured when the view is created and used by both click handlers.
            view.findViewById(R.id.change_topic).setOnClickListener(v -> activity.showTopicsPage());
            // Attachments are uploaded elsewhere; none are added from this page.
            view.findViewById(R.id.submit_ticket).setOnClickListener(v -> {
                ClickTracker.track();
                // The description is trimmed before submission, and the attachment list passed
                // from this page is always empty.
                activity.submitTicket(description.getText().toString().trim(), new ArrayList<>());
            });
            render();
            return view;
        }

        public void render() {
            // Drawing needs the built views and a chosen sub-topic; if either is missing it
            // returns, and the later call from onCreateView fills the page.
            if (subject == null || subTopic == null || getActivity() == null) {
                return;
            }
            String lang = ((NewTicketActivity) getActivity()).languageCode;
            subject.setText(subTopic.getSubText().get(lang));
            info.setText(subTopic.getInfoText() == null ? "" : subTopic.getInfoText().get(lang));
            // Each render clears the description, so picking a sub-topic again discards text typed
            // earlier.
            description.setText("");
        }
    }
}
