/*
 * A row that inflates a layout and shows the given key and value strings in its two text views,
 * set once at construction.
 */
package in.ludo.ninja.utils.customviews;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import in.ludo.ninja.R;

public class KeyValueInfoRow extends FrameLayout {

    public KeyValueInfoRow(Context context, String key, String value) {
        super(context);
        inflate(context, R.layout.row_key_value_info, this);
        TextView tvKey = findViewById(R.id.tv_key);
        TextView tvValue = findViewById(R.id.tv_value);
        tvKey.setText(key);
        tvValue.setText(value);
    }

}
