/*
 * Shows the first consent popup of the app-start flow, whose message text contains clickable links
 * to the service agreement and the privacy policy. onViewCreated finds the message view and both
 * buttons, routes clicks to onClick, and installs the span text with a LinkMovementMethod so the
 * links receive taps. Agreeing writes false under the given key in the "app_config" preferences
 * and reports true to the listener. Refusing opens AppAgreeDialog2 and reports false.
 * AppAgreeDialog2 can reopen this dialog with the same listener, so one listener may receive false
 * and later true.
 */
package com.welvavan.android.home.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.welvavan.android.home.R;
import com.welvavan.base.BaseApplication;

import app.config.DomainConfig;

import launcher.PageLauncher;

import razerdp.basepopup.BasePopupWindow;

/**
 * First consent popup. Outside taps and back press are disabled, so only the two buttons close it.
 */
public class AppAgreeDialog1 extends BasePopupWindow implements View.OnClickListener {
    /**
     * AppAgreeDialog2 passes this same string as a literal when it reopens this dialog.
     */
    public static final String firstAgreeDialogSpKey = "SP_KEY_SHOW_FIRST_APP_AGREE_DIALOG_1";
    public TextView contentText;
    public TextView refuseButton;
    public TextView agreeButton;
    /**
     * Used by the link clicks in buildAgreementText to open the web pages, in place of the popup's
     * getContext().
     */
    public Context context;
    /**
     * Preference key written on agreement; it is supplied by the caller, so different callers can
     * write different keys.
     */
    public String spKey;
    public AgreeListener listener;

    /**
     * Receives the outcome of each button press. AppAgreeDialog2 also takes this type and passes
     * the listener back when it reopens this dialog.
     */
    public interface AgreeListener {
        void onResult(boolean agreed);
    }

    public AppAgreeDialog1(Context context, String spKey, AgreeListener agreeListener) {
        super(context);
        setContentView(R.layout.popup_app_start_agreen_1);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        setBackPressEnable(false);
        this.context = context;
        this.spKey = spKey;
        this.listener = agreeListener;
    }

    /**
     * Substitutes the app name for "xxx" in show_dear, then makes both titles green and clickable.
     * Each title is 6 chars including the brackets, so a title at index 10 spans 10 to 16. Both
     * titles must be present after substitution.
     */
    public final SpannableString buildAgreementText() {
        String template = getContext().getResources().getString(R.string.show_dear);
        String appName = BaseApplication.getAppName();
        // replaceAll treats "xxx" as a regex and the app name as a replacement string. Every "xxx"
        // is replaced, and a "$" or backslash in the name is read as a group reference or an
        // escape.
        String text = template.replaceAll("xxx", appName);
        int agreementStart = text.indexOf("《服务协议》");
        int privacyStart = text.indexOf("《隐私政策》");
        SpannableString spannableString = new SpannableString(text);
        // The ClickableSpan fires only because onViewCreated sets LinkMovementMethod on the text
        // view; without it, taps on the title do nothing.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PageLauncher.openWebPage(AppAgreeDialog1.this.context, DomainConfig.INSTANCE.getUserAgreementUrl(), "服务协议", true);
            }
        }, agreementStart, agreementStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), com.welvavan.base.R.color.text_green)), agreementStart, agreementStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PageLauncher.openWebPage(AppAgreeDialog1.this.context, DomainConfig.INSTANCE.getPrivacyPolicyUrl(), "隐私政策", true);
            }
        }, privacyStart, privacyStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), com.welvavan.base.R.color.text_green)), privacyStart, privacyStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override // razerdp.basepopup.BasePopupWindow
    public void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        this.contentText = view.findViewById(R.id.content);
        this.refuseButton = view.findViewById(R.id.stv_refuse);
        this.agreeButton = view.findViewById(R.id.stv_agree);
        this.refuseButton.setOnClickListener(this);
        this.agreeButton.setOnClickListener(this);
        // The colour spans need only setText, but the clickable spans also need the movement
        // method set on the next line.
        this.contentText.setText(buildAgreementText());
        this.contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override // android.view.View.OnClickListener
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View view) {
        int id = view.getId();
        // On refusal this popup is dismissed, then the second popup is shown, then the listener
        // hears false. The listener therefore runs while AppAgreeDialog2 is already open.
        if (id == R.id.stv_refuse) {
            dismiss();
            new AppAgreeDialog2(getContext(), this.listener).showPopupWindow();
            if (this.listener != null) {
                this.listener.onResult(false);
            }
        } else if (id == R.id.stv_agree) {
            // Writes false under spKey in the application-wide "app_config" file; apply commits
            // the change asynchronously.
            BaseApplication.getSApplication().getSharedPreferences("app_config", Context.MODE_PRIVATE).edit().putBoolean(this.spKey, false).apply();
            if (this.listener != null) {
                this.listener.onResult(true);
            }
            // On agreement the listener is told before the dismiss, the reverse of the order in
            // the refusal path.
            dismiss();
        }
    }
}
