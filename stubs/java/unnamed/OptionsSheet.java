package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

/** Stand-in for the Dortarix SDK's sheet of all options of a type (the SDK can't be had here): a list to pick one from. */
public class OptionsSheet {

    public final AlertDialog.Builder builder;

    public OptionsSheet(Context context, List<PaymentMethodsResponse.PaymentInstrument.PaymentOption> options,
                        OptionSelectListener listener, String type) {
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = options.get(i).getName();
        }
        builder = new AlertDialog.Builder(context)
                .setItems(names, (dialog, which) -> listener.onOptionSelected(options.get(which), type));
    }

    public void show() {
        builder.show();
    }
}
