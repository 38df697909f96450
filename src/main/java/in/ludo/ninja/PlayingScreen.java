package in.ludo.ninja;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONObject;

import unnamed.ConnectionManager;
import unnamed.Logger;
import unnamed.RequestSender;
import unnamed.SessionManager;

/**
 * The game table screen. The board itself is drawn by the game engine, which is not part of this
 * client. The screen sends the request its opener names ("en" with "data": CREATE_PWF_TABLE,
 * PWF_FIND_TABLE_AND_JOIN, JOIN_TOURNAMENT_TABLE, RJT), keeps the handler the rest of the app talks
 * to, opens the result screen on the game's result (WD, 1020) and finishes on 147852.
 */
public class PlayingScreen extends BaseActivityCompat {

    public static Handler uiHandler;
    /** The friends' table's share code (joined by it, or given by the create reply); the result screen gets it. */
    public String shareCode;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 147852) {
                    finish();
                } else if ((msg.what == 2615 || msg.what == 2737) && msg.obj != null) {
                    // CREATE_PWF_TABLE / PWF_FIND_TABLE_AND_JOIN reply: keep the share code, or leave on a refusal.
                    try {
                        JSONObject reply = new JSONObject(msg.obj.toString());
                        if (reply.optBoolean("success")) {
                            shareCode = reply.getJSONObject("data").optString("shareCode", shareCode);
                        } else {
                            Toast.makeText(PlayingScreen.this, reply.optString("error"), Toast.LENGTH_LONG).show();
                            finish();
                        }
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                } else if (msg.what == 1020 && msg.obj != null) {
                    Intent intent = new Intent(PlayingScreen.this, Activity_Winner.class);
                    intent.putExtra("data", msg.obj.toString());
                    intent.putExtra("shareCode", shareCode);
                    openActivity(intent, true);
                }
            }
        };
        listen();
        try {
            JSONObject data = new JSONObject(getIntent().getStringExtra("data"));
            shareCode = data.optString("shareCode", null);
            RequestSender.send(data, getIntent().getStringExtra("en"));
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        listen();
    }

    /** Replies reach this screen through the connection's event handler, as on the other screens. */
    public final void listen() {
        SessionManager.getInstance().connectionManager.activity = this;
        SessionManager.getInstance().connectionManager.context = this;
        ConnectionManager.setEventHandler(uiHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uiHandler = null;
    }
}
