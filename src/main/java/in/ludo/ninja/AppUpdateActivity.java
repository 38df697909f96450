/*
 * Declares a screen that reports layout id zero and has an empty handleUpdate method.
 */
package in.ludo.ninja;

public class AppUpdateActivity extends BaseActivityCompat {

    @Override
    public int getLayoutId() {
        return 0;
    }

    public void handleUpdate(){
    }
}
