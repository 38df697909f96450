package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import in.ludo.ninja.R;

/**
 * The how-to-play video slot. The YouTube player SDK is not available, so the slot is a
 * placeholder: a tap opens the video on YouTube and ends the slot; closing it reveals the screen
 * at once.
 */
public class YoutubePlayerFragment extends Fragment {

    public String videoId;
    public RevealCallback revealCallback;
    public boolean autoPlay = true;

    public static YoutubePlayerFragment newInstance(String videoId, RevealCallback revealCallback) {
        YoutubePlayerFragment fragment = new YoutubePlayerFragment();
        Bundle args = new Bundle();
        args.putString("videoId", videoId);
        fragment.setArguments(args);
        fragment.revealCallback = revealCallback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        videoId = getArguments() != null ? getArguments().getString("videoId") : null;
        if (revealCallback == null && getActivity() instanceof RevealCallback) {
            revealCallback = (RevealCallback) getActivity();
        }
        View view = inflater.inflate(R.layout.fragment_youtube_player, container, false);
        TextView label = view.findViewById(R.id.video_placeholder_text);
        label.setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId)));
            } catch (Exception e) {
                Logger.logError(e);
            }
            if (revealCallback != null) revealCallback.revealLayout(true, false);
        });
        return view;
    }

    /** Turning auto-play off stops the video and closes the slot. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay && revealCallback != null) {
            revealCallback.revealLayout(false, true);
        }
    }
}
