/*
 * Runs a two-step phone login on views the activity already holds: first a mobile number, then a
 * one-time code, with the two layouts sliding between positions. The constructor binds the views
 * and installs listeners. A single action button click handler checks otpSent at click time, so
 * the same button either hands the number to callback.onPhoneNumberSubmitted or runs submitOtp,
 * which calls callback.verifyOtp. showOtpSent switches the screen to the code step and starts a
 * 30-second countdown that ends in a resend link. reset switches it back and notifies the
 * callback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.ludo.ninja.R;

import java.util.ArrayList;
import java.util.Objects;

public class OtpScreen {
    public final AppCompatActivity activity;
    public final LoginCallback callback;

    // UI 元素
    public final TextView messageView;
    /**
     * Both inputs drive the same action button: each one's text watcher sets the button's alpha
     * and clickability, so the input edited last decides the button's state.
     */
    public final AppCompatEditText mobileInput;
    public final AppCompatEditText otpInput;
    public final TextView statusText;
    public final Button actionButton;
    public final TextView changeNumberText;
    public final ImageView backIcon;
    public final ConstraintLayout mobileLayout;
    public final ConstraintLayout otpLayout;

    // 状态变量
    public boolean otpSent = false;
    /**
     * Stays null until the first showOtpSent call, which is why cancelTimer checks for null before
     * cancelling.
     */
    public CountDownTimer timer;
    /**
     * Holds the number last passed to showOtpSent and stays empty until then; the code-step click
     * handler sends this value, not the current input text.
     */
    public String phoneNumber = "";
    /**
     * Zero means not computed yet; getSlideOffset caches its result here.
     */
    public float slideOffset = 0;
    /**
     * Becomes true only when showOtpPanel's animation ends, and false as soon as showMobilePanel's
     * animation starts.
     */
    public boolean inputHidden = false;

    public OtpScreen(AppCompatActivity activity, LoginCallback callback) {
        this.activity = activity;
        this.callback = callback;

        // 初始化UI元素
        messageView = activity.findViewById(R.id.message_view);
        mobileInput = activity.findViewById(R.id.phone);
        otpInput = activity.findViewById(R.id.otp);
        statusText = activity.findViewById(R.id.timer);
        actionButton = activity.findViewById(R.id.action_button);
        changeNumberText = activity.findViewById(R.id.changeNumber);
        backIcon = activity.findViewById(R.id.backIcon);
        mobileLayout = activity.findViewById(R.id.mobileNumberLayout);
        otpLayout = activity.findViewById(R.id.otpLayout);

        // 初始状态设置
        actionButton.setAlpha(0.5f);
        // Called last because it calls methods on the view fields assigned above, which are still
        // null before that.
        setupListeners();
    }

    public final void showOtpPanel() {
        // Initialize a new ArrayList
        ArrayList<Animator> allAnimators = new ArrayList<>();

        //Initialize interpolator
        LinearInterpolator linearInterpolator = new LinearInterpolator();

        // Add animation to move mobile number layout up
        ObjectAnimator mobileNumberLayoutAnimator = ObjectAnimator.ofFloat(mobileLayout, "translationY", -1500);
        // The mobile layout moves up by a fixed 1500 pixels, while the OTP layout moves by a
        // quarter of the screen height; both take 400 ms with a linear interpolator, so they
        // finish together.
        mobileNumberLayoutAnimator.setDuration(400);
        mobileNumberLayoutAnimator.setInterpolator(linearInterpolator);
        allAnimators.add(mobileNumberLayoutAnimator);

        // Add animation to move OTP layout up
        ObjectAnimator otpLayoutAnimator = ObjectAnimator.ofFloat(otpLayout, "translationY", getSlideOffset());
        // On a screen with a real height of 2400 pixels, this target is -600, so the OTP layout
        // ends 600 pixels above its laid-out position.
        otpLayoutAnimator.setDuration(400);
        otpLayoutAnimator.setInterpolator(linearInterpolator);
        allAnimators.add(otpLayoutAnimator);

        // Initialize a new AnimatorSet and add all of the animations to it
        // so that they will run simultaneously
        AnimatorSet allAnimatorSet = new AnimatorSet();
        // The listener is attached to the set, so its callbacks fire once for both slides, not
        // once per animator.
        allAnimatorSet.playTogether(allAnimators);
        allAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                // set OTP loading UI status
                callback.setLoginOptionsVisible(false);

                // re-evaluate buttons
                actionButton.setVisibility(View.VISIBLE);
                backIcon.setVisibility(View.VISIBLE);
            }

            // The mobile layout is hidden only after it has slid away, so it stays visible while
            // it moves.
            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // hide mobile number layout after animation completes
                mobileLayout.setVisibility(View.INVISIBLE);
                // set input hiding status
                inputHidden = true;
            }

            // A cancelled set changes nothing, so inputHidden keeps its old value and the mobile
            // layout stays visible.
            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        allAnimatorSet.start();
    }

    public void showMobilePanel() {
        // Initialize a new ArrayList
        ArrayList<Animator> allAnimators = new ArrayList<>();

        //Initialize interpolator
        LinearInterpolator linearInterpolator = new LinearInterpolator();

        // Add animation to move mobile number layout back to its original position
        ObjectAnimator mobileNumberLayoutAnimator = ObjectAnimator.ofFloat(mobileLayout, "translationY", 0);
        // Zero translation returns each layout to its laid-out position, which undoes either
        // offset that showOtpPanel applied.
        mobileNumberLayoutAnimator.setDuration(400);
        mobileNumberLayoutAnimator.setInterpolator(linearInterpolator);
        allAnimators.add(mobileNumberLayoutAnimator);

        // Add animation to move OTP layout back to its original position
        ObjectAnimator otpLayoutAnimator = ObjectAnimator.ofFloat(otpLayout, "translationY", 0);
        otpLayoutAnimator.setDuration(400);
        otpLayoutAnimator.setInterpolator(linearInterpolator);
        allAnimators.add(otpLayoutAnimator);

        // Initialize a new AnimatorSet and add all of the animations to it
        // so that they will run simultaneously
        AnimatorSet allAnimatorSet = new AnimatorSet();
        allAnimatorSet.playTogether(allAnimators);
        allAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                //set input hiding status
                inputHidden = false;

                // hide keyboard
                View currentFocus = activity.getCurrentFocus();
                // getCurrentFocus returns null when no view in the window has focus; in that case
                // the keyboard is left as it is.
                if (currentFocus != null) {
                    InputMethodManager inputManager = (InputMethodManager)
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(),
                            0);
                }

                // set mobile input UI status
                callback.setLoginOptionsVisible(true);

                // show mobile number layout before animation starts
                mobileLayout.setVisibility(View.VISIBLE);

                // re-evaluate buttons
                actionButton.setVisibility(View.GONE);
                backIcon.setVisibility(View.GONE);
            }

            // All state changes happen at the start, so the mobile layout is already visible while
            // it slides back in.
            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        allAnimatorSet.start();
    }

    public void cancelTimer() {
        // Cancelling prevents later ticks or onFinish from overwriting statusText after the screen
        // has been reset.
        if (timer != null) {
            timer.cancel();
        }
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public float getSlideOffset() {
        // computed once: a quarter of the real screen height, upwards
        if (slideOffset == 0) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // getRealMetrics measures the full display, including system bars, not just the app
            // window.
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            slideOffset = displayMetrics.heightPixels * (-1) * 0.25f;
        }
        return slideOffset;
    }

    public boolean isInputHidden() {
        return inputHidden;
    }


    public boolean isOtpSent() {
        return otpSent;
    }

    /**
     * Returns the views to the phone step but leaves the layout translations and inputHidden as
     * they are.
     */
    public void reset() {
        // 重置OTP相关UI
        otpInput.setText("");
        otpInput.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);

        changeNumberText.setVisibility(View.INVISIBLE);

        // Restores the 50 dp left padding and the phone icon that showOtpSent removes.
        actionButton.setPadding(AppUtils.dpToPx(activity, 50), 0, 0, 0);
        actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_phone, 0, 0, 0);
        actionButton.setText(activity.getString(R.string.request_otp));

        statusText.setTextColor(activity.getResources().getColor(R.color.grey));
        statusText.setText("");
        // Removes the resend handler that onFinish may have installed, so the grey status text can
        // no longer trigger requestOtp.
        statusText.setOnClickListener(null);
        statusText.setClickable(false);

        backIcon.setVisibility(View.VISIBLE);

        mobileInput.setVisibility(View.VISIBLE);
        mobileInput.setHint(activity.getString(R.string.hint_phone_number));
        mobileInput.setText("");

        cancelTimer();
        // Reinstalls the same branching handler; because that handler reads otpSent at click time,
        // clearing otpSent below is what sends the next click down the phone branch.
        setupSubmitListener();

        otpSent = false;

        // callback.onOtpScreenClosed runs last, after local state is back at the phone step.
        callback.onOtpScreenClosed();
    }

    public final void setupSubmitListener() {
        actionButton.setOnClickListener(v -> {
            if (otpSent) {
                submitOtp(phoneNumber);
            } else {
                String phone = mobileInput.getText().toString();
                // The checks use the trimmed length but count characters, not digits. For example,
                // 9 characters shows the first toast, and "98765 43210" has 11 characters and
                // shows the second toast; only exactly 10 gets through.
                if (phone.trim().isEmpty() || phone.trim().length() < 10) {
                    Toast.makeText(activity, "Please enter a valid mob number", Toast.LENGTH_SHORT).show();
                } else if (phone.trim().isEmpty() || phone.trim().length() > 10) {
                    Toast.makeText(activity, "Please enter a valid 10 digit mob number", Toast.LENGTH_SHORT).show();
                } else {
                    // The raw, untrimmed text is passed on, so surrounding spaces reach the
                    // callback.
                    callback.onPhoneNumberSubmitted(mobileInput.getText().toString());
                }
            }
        });
    }

    public final void setupListeners() {
        setupSubmitListener();

        // 返回键
        backIcon.setOnClickListener(v -> showMobilePanel());

        // A touch listener receives every motion event, so a single tap (down and up) starts
        // showOtpPanel more than once. Returning false lets the EditText still handle the touch
        // for focus and cursor placement.
        mobileInput.setOnTouchListener((v, event) -> {
            showOtpPanel();
            return false;
        });

        mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    actionButton.setAlpha(1f);
                    actionButton.setClickable(true);
                } else {
                    actionButton.setAlpha(.5f);
                    actionButton.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        otpInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text dims the button and makes it unclickable again, so deleting the code
                // disables submission.
                if (s.length() != 0) {
                    actionButton.setAlpha(1f);
                    actionButton.setClickable(true);
                } else {
                    actionButton.setAlpha(.5f);
                    actionButton.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public void showOtpSent(String phone) {
        // otpSent is set first so that the shared click handler routes the next press to submitOtp
        // with this phone.
        otpSent = true;
        this.phoneNumber = phone;

        // 更新UI为OTP输入状态
        otpInput.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(String.format(activity.getString(R.string.otp_sent_hint_agreement), phone));

        actionButton.setPadding(0, 0, 0, 0);
        actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        actionButton.setText(activity.getString(R.string.submit));
        // The button starts disabled at the code step until the OTP watcher sees a character.
        actionButton.setAlpha(.5f);
        actionButton.setClickable(false);


        statusText.setTextColor(activity.getResources().getColor(R.color.red));
        // The initial 30 matches the timer's 30000 ms total; after that the first tick rewrites
        // the text.
        statusText.setText(String.format(activity.getString(R.string.timer), 30));
        statusText.setOnClickListener(null);
        statusText.setClickable(false);

        changeNumberText.setVisibility(View.VISIBLE);
        changeNumberText.setText(activity.getString(R.string.change_number));

        backIcon.setVisibility(View.GONE);

        mobileInput.setVisibility(View.GONE);

        // 开始计时器
        timer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 9800 ms remaining shows as 9.
                long seconds = millisUntilFinished / 1000;
                String secondCountDown = "<font color='#F44336'>" + seconds + "s" + "</font>";

                statusText.setText(String.format(activity.getString(R.string.timer), seconds));

                // In the last ten seconds, the formatted string is replaced by HTML with the
                // seconds shown in red; the wording depends on the stored language, with "en"
                // passed as the default.
                if (seconds <= 10) {
                    String language = LanguageUtil.getLanguage(activity, "en");
                    if (language.equals("hi")) {
                        statusText.setText(Html.fromHtml(secondCountDown + " से" + "○" + " में OTP फिर से भेजें" + "ं"));
                    } else {
                        statusText.setText(Html.fromHtml("Expires in <br />" + secondCountDown));
                    }
                }
            }

            // When the countdown ends, the status text turns into an underlined, clickable resend
            // link.
            public void onFinish() {
                statusText.setClickable(true);
                statusText.setTextColor(activity.getResources().getColor(R.color.red));
                SpannableString ss = new SpannableString(activity.getString(R.string.resend_otp));
                ss.setSpan(new UnderlineSpan(), 0, ss.length(), 0);
                statusText.setText(ss);
                // The number is read from mobileInput when the link is clicked, not taken from the
                // phoneNumber field.
                statusText.setOnClickListener(v -> callback.requestOtp(mobileInput.getText().toString()));
            }
        }.start();

        // "Change number" calls reset, which cancels this timer and returns the screen to the
        // phone step.
        changeNumberText.setOnClickListener(v -> reset());
    }

    public void setOtp(String otp) {
        // Setting the text fires the OTP watcher, so any non-empty code enables the action button.
        otpInput.setText(otp);
    }

    public final void submitOtp(String phone) {
        // requireNonNull throws a NullPointerException if the field's Editable is null, instead of
        // passing null on.
        String otp = Objects.requireNonNull(otpInput.getText()).toString();
        // Only a minimum length is checked, so 5 characters are rejected while 7 are accepted.
        if (otp.trim().isEmpty() || otp.trim().length() < 6) {
            Toast.makeText(activity, "Please enter a valid six digits OTP", Toast.LENGTH_SHORT).show();
        } else {
            setOtp(otp);
            // The untrimmed code and the phone stored by showOtpSent are handed to the callback
            // for verification.
            callback.verifyOtp(phone, otp);
        }
    }

}
