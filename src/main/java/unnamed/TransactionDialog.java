/*
 * Shows a dialog without a title that lists a wallet transaction's id, amount, type, status and
 * date as label/value rows, closed by a button that records the click. setTransaction must be
 * called before the dialog is first shown, because onCreate reads the transaction when it builds
 * the content.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import in.ludo.ninja.R;
import in.ludo.ninja.utils.customviews.KeyValueInfoRow;

/** Shows one wallet transaction as label/value rows, with a close button. */
public class TransactionDialog extends Dialog {

    public Transaction transaction;

    public TransactionDialog(Context context) {
        super(context);
    }

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_transaction);
        LinearLayout rows = findViewById(R.id.transaction_rows);
        Context context = getContext();
        // The transaction is used without a null check, so showing the dialog before
        // setTransaction fails here.
        rows.addView(new KeyValueInfoRow(context, context.getString(R.string.transaction_id), String.valueOf(transaction.tid)));
        rows.addView(new KeyValueInfoRow(context, context.getString(R.string.transaction_amount), String.valueOf(transaction.amount)));
        // String.valueOf turns a null type or status into the text "null" instead of throwing.
        rows.addView(new KeyValueInfoRow(context, context.getString(R.string.transaction_type), String.valueOf(transaction.type)));
        rows.addView(new KeyValueInfoRow(context, context.getString(R.string.transaction_status), String.valueOf(transaction.status)));
        // The ISO-8601 createdAt text is passed through AppUtils.formatDayMonth instead of being
        // shown raw.
        rows.addView(new KeyValueInfoRow(context, context.getString(R.string.transaction_date), AppUtils.formatDayMonth(transaction.createdAt)));
        findViewById(R.id.close_button).setOnClickListener(view -> {
            ClickTracker.track();
            dismiss();
        });
    }
}
