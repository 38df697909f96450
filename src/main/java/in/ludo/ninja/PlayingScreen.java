package in.ludo.ninja;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The game table screen. The board itself is drawn by the game engine, which is not part of this
 * client; the screen keeps the handler the rest of the app talks to and finishes on 147852.
 */
public class PlayingScreen extends BaseActivityCompat {

    public static Handler uiHandler2;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiHandler2 = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 147852) {
                    finish();
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uiHandler2 = null;
    }
}
