package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import in.ludo.ninja.R;

/**
 * Asks for the user's address when payments depend on their location: state (pre-filled with the
 * state the server reported), district and full address. The country is India. Submit hands the
 * address to the callback once state and address are filled.
 */
public class AddressDialog {

    public interface Callback {
        void onAddress(UserAddress address);
    }

    public final Activity activity;
    public final String state;
    public final Callback callback;
    public AlertDialog dialog;

    public AddressDialog(Activity activity, String state, Callback callback) {
        this.activity = activity;
        this.state = state;
        this.callback = callback;
    }

    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        int pad = AppUtils.dpToPx(activity, 16);
        form.setPadding(pad, pad / 2, pad, 0);
        EditText stateInput = field(form, R.string.address_state);
        stateInput.setText(state);
        EditText districtInput = field(form, R.string.address_district);
        EditText addressInput = field(form, R.string.address_full);
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.address_title)
                .setView(form)
                .setCancelable(false)
                .setPositiveButton(R.string.submit, null)
                .setNegativeButton(R.string.label_cancel, (d, which) -> d.dismiss())
                .create();
        dialog.show();
        // Set after show so an incomplete form keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String st = stateInput.getText().toString().trim();
            String raw = addressInput.getText().toString().trim();
            if (TextUtils.isEmpty(st) || TextUtils.isEmpty(raw)) {
                (TextUtils.isEmpty(st) ? stateInput : addressInput).setError(activity.getString(R.string.address_required));
                return;
            }
            dialog.dismiss();
            callback.onAddress(new UserAddress(st, districtInput.getText().toString().trim(), "India", raw));
        });
    }

    public EditText field(LinearLayout form, int hint) {
        EditText input = new EditText(activity);
        input.setHint(hint);
        input.setSingleLine(true);
        form.addView(input);
        return input;
    }
}
