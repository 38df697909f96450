/*
 * Dialog that shows a room's entry fee, the amounts drawn from added and unlocked coins, and a
 * players line, all read from a RoomsResponse.RoomInfo. Callers construct it, may call setMessage,
 * then call showSafely; onCreate runs on first show, binds the views and wires the clicks. The
 * confirm button hands the constructor's confirmed flag to the ResultCallback, the info icon
 * toggles an explanatory popup, and tapping the prize area opens a PayoutDetailsDialog for the
 * same room.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.ludo.ninja.R;

import java.util.Map;

public class PayoutDialog extends Dialog
{
	public LinearLayout payoutLayout;
	public TextView playersText;
	public Context context;
	public ResultCallback listener;
	public TextView bootValueText;
	public TextView addedCoinsText;
	public TextView unlockedCoinsText;
	public boolean confirmed = false;
	public TextView detailsView;
	public Button confirmButton;
	public ImageView closeButton;
	public ImageView toggleButton;
	public Map<String, Map<String, Map<String, Float>>> payoutDistribution;
	public String message;
	public RoomsResponse.RoomInfo gameInfo;

	/**
	 * context must be an Activity, because showSafely and onCreate cast it; gameInfo must be
	 * non-null before onCreate runs. entryFee and maxPlayers are not read: the shown values come
	 * from gameInfo, and a text set through setMessage replaces the player count.
	 */
	public PayoutDialog(Context context, boolean confirmed, String entryFee, int maxPlayers, ResultCallback listener, RoomsResponse.RoomInfo gameInfo)
	{
		super(context, R.style.PayoutDialogTheme);
		this.context = context;
		this.listener = listener;
		this.confirmed = confirmed;
		this.gameInfo = gameInfo;
	}

	/**
	 * Guarded so that calling it on a dialog that is not showing does nothing.
	 */
	public void dismissDialog()
	{
		if (this.isShowing())
			this.dismiss();
	}

	public void showSafely()
	{
		// Skips showing when there is no context, the host activity is finishing, or the dialog is
		// already up. The cast requires the context to be an Activity.
		if (context != null && !((Activity)context).isFinishing() && !this.isShowing())
		{
			// The dialog is shown as non-focusable, gets the activity's system UI visibility
			// copied onto its decor view, and only then has the flag cleared. This way its system
			// bar state matches the host before it can take focus.
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			show();
			super.getWindow().getDecorView().setSystemUiVisibility(((Activity)this.context).getWindow().getDecorView().getSystemUiVisibility());
			this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		}
	}

	/**
	 * Returns this for chaining. It takes effect only if called before the first show, because
	 * onCreate reads message once.
	 */
	public PayoutDialog setMessage(String message)
	{
		this.message = message;
		return this;
	}

	public void updatePlayersText()
	{
		// Sets the players line to one less than the maximum and the maximum itself; for example,
		// 4 players gives the format arguments 3 and 4. Any maximum other than 2, 3 or 4 leaves
		// the layout's text unchanged.
		switch (gameInfo.getMaximumPlayers())
		{
			case 2:
				this.playersText.setText(String.format(context.getString(R.string.payout_players_format), 1, 2));
				break;
			case 3:
				this.playersText.setText(String.format(context.getString(R.string.payout_players_format), 2, 3));
				break;
			case 4:
				this.playersText.setText(String.format(context.getString(R.string.payout_players_format), 3, 4));
				break;

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Requested before setContentView, since Android rejects window features once content has
		// been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_payout);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		closeButton = findViewById(R.id.closeBtn);
		toggleButton = findViewById(R.id.iv_info_icon);
		detailsView = findViewById(R.id.tv_info_popup);
		bootValueText = findViewById(R.id.enterFee);
		addedCoinsText = findViewById(R.id.fromDeposit);
		unlockedCoinsText = findViewById(R.id.fromBonus);
		confirmButton = findViewById(R.id.registerBtn);
		payoutLayout = findViewById(R.id.prizeDistributionLyt);
		playersText = findViewById(R.id.priceDistributionBaseText);

		// A non-empty message takes priority over the player-count text from updatePlayersText.
		if (this.message != null && !this.message.isEmpty())
		{
			this.playersText.setText(this.message);
		}
		else
		{
			updatePlayersText();
		}
		// The result of hasLockedRealMoney selects the formatting mode that formatDecimal uses for
		// all three amounts.
		bootValueText.setText(AppUtils.formatDecimal(gameInfo.getBootvalueInRupees(), AppUtils.hasLockedRealMoney(context)));
		addedCoinsText.setText(AppUtils.formatDecimal((float)gameInfo.getUsableAddedAndActualCoinsInRupees(), AppUtils.hasLockedRealMoney(context)));
		unlockedCoinsText.setText(AppUtils.formatDecimal((float)gameInfo.getUsableUnlockedCoinsInRupees(), AppUtils.hasLockedRealMoney(context)));
		detailsView.setOnClickListener(view -> {
			ClickTracker.track();
			detailsView.setVisibility(View.GONE);
		});
		toggleButton.setOnClickListener(view -> {
			ClickTracker.track();
			// Each tap flips the popup between visible and gone; tapping the popup itself also
			// hides it.
			if (detailsView.getVisibility() == View.VISIBLE)
			{
				detailsView.setVisibility(View.GONE);
			}
			else
			{
				detailsView.setVisibility(View.VISIBLE);
			}

		});
		closeButton.setOnClickListener(view -> {
			ClickTracker.track();
			dismissDialog();
		});
		confirmButton.setOnClickListener(view -> {
			ClickTracker.track();
			// Passes the flag given to the constructor; the dialog is not dismissed here and stays
			// open.
			listener.onResult(confirmed);
		});
		payoutLayout.setOnClickListener(view -> {
			ClickTracker.track();
			// The details dialog receives the room's payout distribution, the boot value as
			// String.valueOf text and the maximum player count, and is displayed immediately.
			PayoutDetailsDialog payoutDetails = new PayoutDetailsDialog(context, gameInfo.getPayoutDistribution(), String.valueOf(gameInfo.getBootvalueInRupees()), gameInfo.getMaximumPlayers());
			payoutDetails.display();
		});
	}
}
