/*
 * Shows the KYC status card on the profile using the cached user detail. It sets visibility,
 * texts, colours and clickability from the status string, and shows the complete-KYC prompt only
 * once the user's actual coins reach a computed threshold.
 */
package in.ludo.ninja;

import android.view.View;

import unnamed.KycStatus;

public class ProfileActivity extends BaseProfileActivity {

    @Override
    public void onUserDetailsUpdated() {
        try {
            // When the socket service reports KYC as disabled, nothing changes, and the card keeps
            // whatever state the layout or an earlier call left it in.
            if (app.socketService != null && !app.socketService.enableKyc) {
                return;
            }
            // The card is first made visible with the generic status text and message; the switch
            // below then adjusts or hides it.
            if (app.apiService != null && app.apiService.getUserDetail() != null && app.apiService.getUserDetail().getKycStatus() != null) {
                containerLayout.setVisibility(View.VISIBLE);
                KycStatus kycStatus = app.apiService.getUserDetail().getKycStatus();
                titleText.setText(kycStatus.getKycStatusText());
                subtitleText.setText(kycStatus.getMessage().toUpperCase());
                // An empty message hides the subtitle line.
                subtitleText.setVisibility(kycStatus.getMessage().length() > 0 ? View.VISIBLE : View.GONE);
                // The threshold is 70% of the minimum withdrawal, capped by
                // kycEligibilityMinActualCoins when the socket service exists, then floored. With
                // a minimum of 100 and an eligibility of 50, min(50, 70.0) gives 50. With a
                // minimum of 15 and no socket service, 10.5 floors to 10.
                int wLimit = (int) Math.floor(app.socketService == null
                        ? app.apiService.getUserDetail().getMinWithdrawal().intValue() * 0.7
                        : Math.min(app.socketService.kycEligibilityMinActualCoins,
                        app.apiService.getUserDetail().getMinWithdrawal().intValue() * 0.7));
                // Matching ignores case because the status is uppercased first; any other status
                // falls to the default branch.
                switch (kycStatus.getStatus().toUpperCase()) {
                    case "ALLOWED":
                        // ALLOWED hides the whole card unless actual coins reach the threshold;
                        // for example, 49 coins against 50 hides it.
                        if (app.apiService.getUserDetail().getActualCoins() >= wLimit) {
                            containerLayout.setVisibility(View.VISIBLE);
                            containerLayout.setClickable(true);
                            bankIcon.setVisibility(View.GONE);
                            kycButton.setVisibility(View.VISIBLE);
                            titleText.setText(getResources().getString(R.string.complete_kyc));
                        } else {
                            containerLayout.setVisibility(View.GONE);
                        }
                        break;
                    case "APPROVED":
                        bankIcon.setVisibility(View.VISIBLE);
                        kycButton.setVisibility(View.GONE);
                        subtitleText.setVisibility(View.GONE);
                        titleText.setTextColor(getResources().getColor(R.color.colorAccent));
                        containerLayout.setClickable(false);
                        break;
                    case "PENDING":
                        bankIcon.setVisibility(View.GONE);
                        kycButton.setVisibility(View.GONE);
                        subtitleText.setTextColor(getResources().getColor(R.color.textGrey));
                        containerLayout.setClickable(false);
                        break;
                    case "REJECTED":
                        bankIcon.setVisibility(View.GONE);
                        kycButton.setVisibility(View.VISIBLE);
                        subtitleText.setTextColor(getResources().getColor(R.color.colorTimer));
                        containerLayout.setClickable(true);
                        break;
                    default:
                        bankIcon.setVisibility(View.GONE);
                        titleText.setTextColor(getResources().getColor(R.color.textGrey));
                        containerLayout.setClickable(false);
                        break;
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null message or status, hides the card instead of leaving it
            // half-filled.
            containerLayout.setVisibility(View.GONE);
        }
    }

}
