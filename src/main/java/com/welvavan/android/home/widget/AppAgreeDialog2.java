/*
 * Shows the second consent popup, opened when the first one is refused. It carries the same
 * clickable service-agreement and privacy-policy links, built from a different message string.
 * Refusing here ends the process through System.exit(0) without notifying the listener. Agreeing
 * dismisses this popup and reopens AppAgreeDialog1 with the same listener and that dialog's key
 * text. The user moves between the two popups until agreeing in AppAgreeDialog1 or refusing here,
 * and this class writes no preference itself.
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

public class AppAgreeDialog2 extends BasePopupWindow implements View.OnClickListener {
    public TextView contentText;
    public TextView refuseButton;
    public TextView agreeButton;
    /**
     * Held only to pass on to the reopened AppAgreeDialog1; this class never calls it.
     */
    public AppAgreeDialog1.AgreeListener listener;

    public AppAgreeDialog2(Context context, AppAgreeDialog1.AgreeListener agreeListener) {
        super(context);
        setContentView(R.layout.popup_app_start_agreen_2);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        setBackPressEnable(false);
        this.listener = agreeListener;
    }

    public final SpannableString buildAgreementText() {
        String template = getContext().getResources().getString(R.string.show_dear_again);
        String appName = BaseApplication.getAppName();
        // The placeholder here is "APP", not the first dialog's "xxx". replaceAll replaces every
        // occurrence and reads the app name as a regex replacement string.
        String text = template.replaceAll("APP", appName);
        // If a title is missing after substitution, indexOf returns -1 and the setSpan calls below
        // get a negative start, which SpannableString rejects with an exception. A title found at
        // index 20 gets spans from 20 to 26.
        int agreementStart = text.indexOf("《服务协议》");
        int privacyStart = text.indexOf("《隐私政策》");
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Uses the popup's getContext(), since this class keeps no context field of its
                // own.
                PageLauncher.openWebPage(AppAgreeDialog2.this.getContext(), DomainConfig.INSTANCE.getUserAgreementUrl(), "服务协议", true);
            }
        }, agreementStart, agreementStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), com.welvavan.base.R.color.text_green)), agreementStart, agreementStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PageLauncher.openWebPage(AppAgreeDialog2.this.getContext(), DomainConfig.INSTANCE.getPrivacyPolicyUrl(), "隐私政策", true);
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
        this.contentText.setText(buildAgreementText());
        this.contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override // android.view.View.OnClickListener
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.stv_refuse) {
            dismiss();
            // The dismiss runs first, then the whole process exits with status 0. Nothing after
            // this call runs, and the listener gets no result.
            System.exit(0);
        } else if (id == R.id.stv_agree) {
            dismiss();
            // The literal equals AppAgreeDialog1.firstAgreeDialogSpKey, so agreeing in the
            // reopened dialog writes that key, whatever key the first dialog was opened with.
            new AppAgreeDialog1(getContext(), "SP_KEY_SHOW_FIRST_APP_AGREE_DIALOG_1", this.listener).showPopupWindow();
        }
    }
}
