/*
 * Binds a list of payment instruments from PaymentMethodsResponse into an expandable list, where
 * each instrument becomes a header row plus one content group whose layout is chosen by the
 * instrument's type: cards, upi, netbanking, wallet or quick. k fills a group by rebuilding its
 * child rows from the saved cards or the instrument's options, and each row's click hands the
 * chosen option and a type string to the OptionSelectListener. l binds headers and toggles
 * expansion, keeping headerExpanded and the arrow's tag in step. selectedCardToken is shared by
 * all saved-card rows: tapping a card header changes it and rebinds the whole adapter, so only
 * that card shows its CVV field and pay button.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ayalma.ir.expandablerecyclerview.ExpandableRecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentInstrumentAdapter extends ExpandableRecyclerView.b<PaymentInstrumentAdapter.OptionGroupViewHolder, PaymentInstrumentAdapter.HeaderViewHolder, String, String> {
    public final ImageLoader imageLoader;
    public PaymentMethodsResponse paymentData;
    public Context context;
    public OptionSelectListener listener;
    public ArrayList<SavedCard> savedCards;
    /**
     * Token of the saved card whose CVV row and pay button are shown. Every card is compared
     * against it on each bind of a cards group, and only a card header tap changes it.
     */
    public String selectedCardToken = "";
    /**
     * Created on the first new-card tap and reused afterwards, so one dialog serves every cards
     * group, built with the type and new option read at that first tap.
     */
    public CardPaymentDialog newOptionSheet;
    /**
     * Built on the first tap of the netbanking button and reused afterwards, holding the option
     * list read at that first tap.
     */
    public OptionsSheet optionsSheet;
    /**
     * Expanded flag per header position. Absent keys read as false, so only positions explicitly
     * put true bind with a turned arrow.
     */
    private final SparseBooleanArray headerExpanded = new SparseBooleanArray();

    public PaymentInstrumentAdapter(Context context, PaymentMethodsResponse paymentData,
                                    OptionSelectListener listener, ArrayList<SavedCard> savedCards) {
        PaymentSdk.getInstance();
        imageLoader = ImageLoader.getInstance();
        this.context = context;
        this.paymentData = paymentData;
        this.listener = listener;
        this.savedCards = savedCards;
        // The first group starts expanded
        SparseBooleanArray expandedState = new SparseBooleanArray();
        expandedState.put(0, true);
        // headerExpanded is seeded with the same entry as the array passed to o, so header 0 binds
        // with its arrow turned and tagged Expanded.
        headerExpanded.put(0, true);
        o(expandedState);
    }

    public final View inflateCardsView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.jp_item_savedcards_view, parent, false);
    }

    public final View inflateQuickView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.jp_savedcards_quickdialog, parent, false);
    }

    public final View inflateUpiView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.jp_upi_listview, parent, false);
    }

    public final View inflateNetbankingView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.jp_item_netbanking_view, parent, false);
    }

    /**
     * Maps the instrument's type string to its group layout. A type outside the five cases leaves
     * the result null.
     */
    public final View createInstrumentView(PaymentMethodsResponse.PaymentInstrument paymentInstrument, ViewGroup parent) {
        View instrumentView = null;
        switch (paymentInstrument.getType()) {
            case "cards": {
                instrumentView = inflateCardsView(parent);
                break;
            }
            case "upi": {
                instrumentView = inflateUpiView(parent);
                break;
            }
            case "netbanking": {
                instrumentView = inflateNetbankingView(parent);
                break;
            }
            case "quick": {
                instrumentView = inflateQuickView(parent);
                break;
            }
            case "wallet": {
                instrumentView = inflateWalletView(parent);
                break;
            }
        }
        return instrumentView;
    }

    public final View inflateWalletView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.jp_wallet_listview, parent, false);
    }

    /**
     * Fills the content group for the instrument at position according to its type. The click
     * handlers re-read the instrument through the captured position when they fire, rather than
     * keeping the instrument object.
     */
    @Override
    public void k(final OptionGroupViewHolder holder, final int position, int offset) {
        super.k(holder, position, offset);

        switch (paymentData.getPaymentInstruments().get(position).getType()) {
            case "cards": {
                // With no saved cards the container is hidden, and only the new-card button is
                // left in this group.
                if (!savedCards.isEmpty()) {
                    holder.savedCardsList.setVisibility(View.VISIBLE);
                    // A recycled holder still carries the rows added on an earlier bind, so the
                    // container is emptied first; without this, each rebind would append a
                    // duplicate set of cards.
                    if (holder.savedCardsList.getChildCount() > 0)
                        holder.savedCardsList.removeAllViews();
                    for (final SavedCard card :
                            savedCards) {
                        // Each card gets its own inflated row. Its views are captured as final
                        // locals, so the listeners below act on this row only.
                        View savedCards = LayoutInflater.from(context).inflate(R.layout.jp_populate_cards_dialog, null, false);
                        final LinearLayout extras = savedCards.findViewById(R.id.card_horizontal_layout);
                        RelativeLayout header = savedCards.findViewById(R.id.accordian_header);
                        TextView cardName = savedCards.findViewById(R.id.card_name);
                        final TextView errText = savedCards.findViewById(R.id.cvvError_saved_cardview);
                        final EditText cvvInputText = savedCards.findViewById(R.id.cvv_saved_cardview);
                        ImageView checkBox = savedCards.findViewById(R.id.checkbox_image);
                        ImageView cardLogo = savedCards.findViewById(R.id.card_image);
                        // CardBrands.lookup maps the card's brand string to an icon resource,
                        // which is loaded into the logo view.
                        imageLoader.loadResource(context, CardBrands.lookup(card.getCard_brand()).iconRes, cardLogo);
                        Button payButton = savedCards.findViewById(R.id.saved_card_pay_button);
                        cvvInputText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Any edit hides the CVV error shown by an earlier failed pay tap.
                                errText.setVisibility(View.GONE);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                        payButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Pay goes ahead only when the CVV is non-empty and its parsed
                                // integer is at least CardBrands.getMinCvv for the card's brand.
                                // Otherwise the error text is shown and nothing reaches the
                                // listener.
                                if (!TextUtils.isEmpty(cvvInputText.getText()) &&
                                        Integer.parseInt(cvvInputText.getText().toString()) >= CardBrands.getMinCvv(card.getCard_brand())) {
                                    // Pay with the saved card token and the entered CVV
                                    JSONObject params = new JSONObject();
                                    try {
                                        params.put("cardToken", card.getCard_token());
                                        params.put("cardSecurityCode", cvvInputText.getText().toString());
                                    } catch (Exception e) {
                                        Logger.logError(e);
                                    }
                                    // The instrument's single new option object is overwritten
                                    // with this card's token, CVV, brand logo and number.
                                    // Whichever saved card pays last therefore defines its
                                    // contents.
                                    PaymentMethodsResponse.PaymentInstrument.PaymentOption newOption = paymentData.getPaymentInstruments().get(position).getNewOption();
                                    newOption.setParams(params);
                                    newOption.setLogo(CardBrands.lookup(card.getCard_brand()).logo);
                                    newOption.setName(card.getCard_number());
                                    listener.onOptionSelected(newOption, paymentData.getPaymentInstruments().get(position).getType());
                                } else {
                                    errText.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        header.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the card already selected does nothing. A different card
                                // becomes selected, and notifyDataSetChanged rebinds every group,
                                // rebuilding all card rows so the old card collapses and the new
                                // one expands.
                                if (!selectedCardToken.equals(card.getCard_token())) {
                                    selectedCardToken = card.getCard_token();
                                    notifyDataSetChanged();
                                }
                            }
                        });

                        cardName.setText(card.getCard_number());
                        // Only the card that matches selectedCardToken shows its CVV row and the
                        // selected radio icon; every other card is collapsed with the normal icon.
                        if (selectedCardToken.equalsIgnoreCase(card.getCard_token())) {
                            extras.setVisibility(View.VISIBLE);
                            imageLoader.loadResource(context, R.drawable.p_ic_dropdown_radio_selected, checkBox);
                        } else {
                            extras.setVisibility(View.GONE);
                            imageLoader.loadResource(context, R.drawable.p_ic_dropdown_radio_normal, checkBox);
                        }
                        // A 32-pixel bottom margin spaces consecutive card headers.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 0, 0, 32);
                        header.setLayoutParams(params);
                        holder.savedCardsList.addView(savedCards);
                    }
                } else
                    holder.savedCardsList.setVisibility(View.GONE);

                holder.newCardButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.track();
                        // The dialog is built once, with this group's type and new option, and the
                        // same instance is shown on later taps.
                        if (newOptionSheet == null)
                            newOptionSheet = new CardPaymentDialog(context, listener, paymentData.getPaymentInstruments().get(position).getType(), paymentData.getPaymentInstruments().get(position).getNewOption());
                        newOptionSheet.showDialog();
                    }
                });
                break;
            }
            case "netbanking": {
                if (holder.netbankingList.getChildCount() > 0)
                    holder.netbankingList.removeAllViews();
                // Only options flagged as quick get an inline row here; the full option list opens
                // through the netbanking button.
                for (final PaymentMethodsResponse.PaymentInstrument.PaymentOption options :
                        paymentData.getPaymentInstruments().get(position).getOptions()) {
                    if (options.isQuickOption()) {
                        View view = LayoutInflater.from(context).inflate(R.layout.jp_item_upi_layout, null, false);
                        TextView name = view.findViewById(R.id.upi_option);
                        ImageView logo = view.findViewById(R.id.upi_logo);
                        Glide.with(context).load(options.getLogo()).into(logo);
                        name.setText(options.getName());
                        LinearLayout quickPayLayout = view.findViewById(R.id.expiry_linear_layout);
                        quickPayLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onOptionSelected(options,
                                        paymentData.getPaymentInstruments().get(position).getType());
                            }
                        });
                        quickPayLayout.setPadding(0, 0, 32, 0);
                        holder.netbankingList.addView(view);
                    }
                }

                holder.netbankingButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.track();
                        // As with the card dialog, the sheet is created on the first tap and then
                        // reused, so later taps show the same option list.
                        if (optionsSheet == null)
                            optionsSheet = new OptionsSheet(context, paymentData.getPaymentInstruments().get(position).getOptions(), listener, paymentData.getPaymentInstruments().get(position).getType());
                        optionsSheet.show();
                    }
                });
                break;
            }
            case "upi": {
                final Uri tez = Uri.parse("upi://pay");
                final PackageManager packageManager = context.getPackageManager();
                if (holder.upiList.getChildCount() > 0)
                    holder.upiList.removeAllViews();
                // Becomes true once at least one option matches an installed app.
                boolean upiAppAvailable = false;
                // Only list UPI apps that are installed on the device
                for (final PaymentMethodsResponse.PaymentInstrument.PaymentOption options :
                        paymentData.getPaymentInstruments().get(position).getOptions()) {
                    // getPaymentMethod is used as a package name. A non-null launch intent means
                    // that app is installed and launchable, so only those options get a row.
                    if (packageManager.getLaunchIntentForPackage(options.getPaymentMethod()) != null) {
                        upiAppAvailable = true;
                        View view = LayoutInflater.from(context).inflate(R.layout.jp_item_upi_layout, null, false);
                        TextView name = view.findViewById(R.id.upi_option);
                        ImageView logo = view.findViewById(R.id.upi_logo);
                        Glide.with(context).load(options.getLogo()).into(logo);
                        name.setText(options.getName());
                        LinearLayout linearLayout = view.findViewById(R.id.expiry_linear_layout);
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onOptionSelected(options,
                                        paymentData.getPaymentInstruments().get(position).getType());
                            }
                        });
                        linearLayout.setPadding(0, 0, 32, 0);
                        holder.upiList.addView(view);
                    }
                }
                // When no option matched, a single error row is added in place of the app rows.
                if (!upiAppAvailable) {
                    View view = LayoutInflater.from(context).inflate(R.layout.jp_upi_error_layout, null, false);
                    LinearLayout linearLayout = view.findViewById(R.id.expiry_linear_layout);
                    linearLayout.setPadding(0, 0, 32, 0);
                    holder.upiList.addView(view);
                }
                break;
            }
            case "wallet": {
                if (holder.walletList.getChildCount() > 0)
                    holder.walletList.removeAllViews();
                // Index of the current option, used to leave the last row without a bottom margin.
                int i = 0;
                for (final PaymentMethodsResponse.PaymentInstrument.PaymentOption options :
                        paymentData.getPaymentInstruments().get(position).getOptions()) {
                    View view = LayoutInflater.from(context).inflate(R.layout.jp_item_wallet, null, false);
                    TextView name = view.findViewById(R.id.wallet_name);
                    ImageView logo = view.findViewById(R.id.wallet_image);
                    Glide.with(context).load(options.getLogo()).into(logo);
                    name.setText(options.getName());
                    RelativeLayout walletLayout = view.findViewById(R.id.wallet_layout);
                    walletLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onOptionSelected(options,
                                    paymentData.getPaymentInstruments().get(position).getType());
                        }
                    });
                    // Every row except the last gets a 32-pixel bottom margin. With three options,
                    // indices 0 and 1 get it and index 2 does not.
                    if (i < paymentData.getPaymentInstruments().get(position).getOptions().size() - 1) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, 0, 0, 32);
                        walletLayout.setLayoutParams(layoutParams);
                    }
                    holder.walletList.addView(view);
                    i++;
                }
                break;
            }
            case "quick": {
                if (holder.quickList.getChildCount() > 0)
                    holder.quickList.removeAllViews();
                View view = null;
                for (final PaymentMethodsResponse.PaymentInstrument.PaymentOption options :
                        paymentData.getPaymentInstruments().get(position).getOptions()) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, 32);

                    // Each quick option is drawn by its own type, and its click reports
                    // options.getType() rather than the group's type.
                    switch (options.getType()) {
                        case "cards": {
                            view = LayoutInflater.from(context).inflate(R.layout.jp_populate_cards_dialog, null, false);
                            LinearLayout extras = view.findViewById(R.id.card_horizontal_layout);
                            RelativeLayout header = view.findViewById(R.id.accordian_header);
                            TextView cardName = view.findViewById(R.id.card_name);
                            final EditText cvvInputText = view.findViewById(R.id.cvv_saved_cardview);
                            final TextView errText = view.findViewById(R.id.cvvError_saved_cardview);
                            ImageView checkBox = view.findViewById(R.id.checkbox_image);
                            ImageView cardLogo = view.findViewById(R.id.card_image);
                            // The brand lookup key falls back from the logo to the name and then
                            // to an empty string, so lookup is never passed null.
                            String optionUniqueId = options.getLogo() != null ?
                                    options.getLogo() : (options.getName() != null ?
                                    options.getName() : "");
                            imageLoader.loadResource(context, CardBrands.lookup(optionUniqueId).iconRes, cardLogo);
                            final Button button = view.findViewById(R.id.saved_card_pay_button);
                            cvvInputText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    errText.setVisibility(View.GONE);
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                }
                            });
                            button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Here the CVV minimum is looked up from the option's logo
                                    // string, and a CVV that passes is written into the option's
                                    // own params before the option is selected.
                                    if (!TextUtils.isEmpty(cvvInputText.getText()) && Integer.parseInt(cvvInputText.getText().toString()) >= CardBrands.getMinCvv(options.getLogo())) {
                                        try {
                                            options.getParams().put("cardSecurityCode", cvvInputText.getText().toString());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        listener.onOptionSelected(options,
                                                options.getType());
                                    } else {
                                        errText.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                            cardName.setText(options.getName());
                            // Quick card rows always show their CVV field and hide the radio icon,
                            // since there is no selection among them.
                            extras.setVisibility(View.VISIBLE);
                            checkBox.setVisibility(View.GONE);
                            break;
                        }
                        case "netbanking": {
                            view = LayoutInflater.from(context).inflate(R.layout.jp_item_quick_pay_listview, null, false);
                            TextView name = view.findViewById(R.id.quick_pay_option);
                            ImageView logo = view.findViewById(R.id.quick_pay_logo);
                            // TextUtils.isEmpty covers both null and empty, so either one falls
                            // back to the bundled bank icon; otherwise Glide loads the option's
                            // logo value. The name shown below gets a " BANK" suffix.
                            if (TextUtils.isEmpty(options.getLogo()))
                                imageLoader.loadResource(context, R.drawable.jp_ic_bank_icon, logo);
                            else
                                Glide.with(context).load(options.getLogo()).into(logo);
                            name.setText(options.getName() + " BANK");
                            RelativeLayout quickPayLayout = view.findViewById(R.id.quick_pay_layout);
                            quickPayLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    listener.onOptionSelected(options,
                                            options.getType());
                                }
                            });
                            quickPayLayout.setLayoutParams(layoutParams);
                            break;
                        }
                        case "wallet":
                        // Wallet and upi quick options share one row layout and differ only in the
                        // type reported on click.
                        case "upi": {
                            view = LayoutInflater.from(context).inflate(R.layout.jp_item_quick_pay_listview, null, false);
                            TextView name = view.findViewById(R.id.quick_pay_option);
                            ImageView logo = view.findViewById(R.id.quick_pay_logo);
                            Glide.with(context).load(options.getLogo()).into(logo);
                            name.setText(options.getName());
                            RelativeLayout quickPayLayout = view.findViewById(R.id.quick_pay_layout);
                            quickPayLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    listener.onOptionSelected(options,
                                            options.getType());
                                }
                            });
                            quickPayLayout.setLayoutParams(layoutParams);
                            break;
                        }
                    }
                    holder.quickList.addView(view);
                }
                break;
            }

        }
    }

    /**
     * Binds the header at position: its title comes from the instrument, its arrow is reset, and
     * then the arrow is turned if the group is flagged as expanded.
     */
    @Override
    public void l(final HeaderViewHolder header, final int position) {
        super.l(header, position);

        HeaderViewHolder.getTitle(header).setText(paymentData.getPaymentInstruments().get(position).getTitle());
        // Recycled headers may carry an earlier group's rotation and tag, so both are reset before
        // the expanded-state check.
        HeaderViewHolder.getArrow(header).setRotation(0);
        HeaderViewHolder.getArrow(header).setTag("Collapsed");
        // Binds as expanded when the group is currently expanded; position 0 starts expanded.
        if (headerExpanded.get(position)) {
            // The turn is animated from 0 to 180 even on a plain rebind, so an expanded header's
            // arrow visibly rotates again when it scrolls back into view.
            animateRotation(HeaderViewHolder.getArrow(header), 0, 180).start();
            HeaderViewHolder.getArrow(header).setTag("Expanded");
        }
        // The arrow's tag, not headerExpanded, decides which branch runs. Both branches also
        // record the new state in headerExpanded, so a later rebind of this position restores the
        // same arrow.
        HeaderViewHolder.getHeader(header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.track();
                if (HeaderViewHolder.getArrow(header).getTag().toString().equals("Collapsed")) {
                    e(position);
                    headerExpanded.put(position, true);
                    animateRotation(HeaderViewHolder.getArrow(header), 0, 180).start();
                    HeaderViewHolder.getArrow(header).setTag("Expanded");
                } else {
                    d(position);
                    headerExpanded.put(position, false);
                    animateRotation(HeaderViewHolder.getArrow(header), 180, 0).start();
                    HeaderViewHolder.getArrow(header).setTag("Collapsed");
                }
            }
        });
    }

    @Override
    public OptionGroupViewHolder m(ViewGroup parent, int groupType) {
        // groupType is turned back into an instrument index by subtracting 1, matching g, which
        // yields position + 1. For example, groupType 1 inflates the layout for instrument 0.
        View childView = createInstrumentView(paymentData.getPaymentInstruments().get(groupType - 1), parent);
        return new OptionGroupViewHolder(childView);
    }

    @Override
    public HeaderViewHolder n(ViewGroup parent) {
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jp_item_accordian_header, parent, false);
        return new HeaderViewHolder(headerView);
    }

    @Override
    public int f(int position) {
        return 1;
    }

    @Override
    public int g(int position, int childPosition) {
        // Offsets position by one, which m undoes; position 2 gives 3.
        return position + 1;
    }

    @Override
    public int i() {
        // One header and one group per instrument, so an empty instrument list gives 0.
        return paymentData.getPaymentInstruments().size();
    }

    /**
     * Builds the animator but does not start it, so callers must call start(). It rotates target
     * from start to end degrees over 200 ms.
     */
    public ObjectAnimator animateRotation(final View target, final float start, final float end) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", start, end);
        // Set the duration of the animation.
        animator.setDuration(200);
        animator.setInterpolator(InterpolatorFactory.create(8));
        return animator;
    }

    /**
     * Holds a header row's title, clickable area and arrow. The static getters just return these
     * fields.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RelativeLayout header;
        public ImageView arrow;

        public HeaderViewHolder(View headerView) {
            super(headerView);
            title = headerView.findViewById(R.id.header_title);
            header = headerView.findViewById(R.id.payment_option_header);
            arrow = headerView.findViewById(R.id.arrow);
        }

        public static TextView getTitle(HeaderViewHolder holder) {
            return holder.title;
        }

        public static ImageView getArrow(HeaderViewHolder holder) {
            return holder.arrow;
        }

        public static RelativeLayout getHeader(HeaderViewHolder holder) {
            return holder.header;
        }
    }

    /**
     * One holder type serves all five group layouts, so every id is looked up. findViewById
     * returns null for an id absent from the inflated layout, and k uses only the fields that
     * belong to the instrument's own type.
     */
    public class OptionGroupViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout newCardButton;
        public LinearLayout savedCardsList;
        public LinearLayout netbankingList;
        public LinearLayout netbankingButton;
        public LinearLayout walletList;
        public LinearLayout upiList;
        public LinearLayout quickList;

        public OptionGroupViewHolder(View itemView) {
            super(itemView);
            newCardButton = itemView.findViewById(R.id.saved_card_new_button);
            savedCardsList = itemView.findViewById(R.id.saved_cards_container);
            netbankingList = itemView.findViewById(R.id.net_banking_quick_pay_container);
            netbankingButton = itemView.findViewById(R.id.net_banking_other_layout);
            upiList = itemView.findViewById(R.id.upi_layout);
            walletList = itemView.findViewById(R.id.wallet_list);
            quickList = itemView.findViewById(R.id.quick_pay_list);

        }
    }

}
