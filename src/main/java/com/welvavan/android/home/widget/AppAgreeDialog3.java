/*
 * Shows a location-access consent popup whose message is the app name followed by fixed text. Each
 * button press goes through handleAgreement, which records agreement in the "app_config"
 * preferences and dismisses the popup, and then reports the choice to the listener. Its
 * AgreeListener is a separate interface from AppAgreeDialog1's, so a listener of one type cannot
 * be passed to the other dialog.
 */
package com.welvavan.android.home.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welvavan.android.home.R;
import com.welvavan.base.BaseApplication;

import razerdp.basepopup.BasePopupWindow;

public class AppAgreeDialog3 extends BasePopupWindow implements View.OnClickListener {
    /**
     * A fixed key, unlike AppAgreeDialog1, whose key comes from the caller.
     */
    public static final String spKey = "SP_KEY_show_first_app_agree_dialog_3";
    public TextView contentText;
    public TextView refuseButton;
    public TextView agreeButton;
    public AgreeListener listener;

    public interface AgreeListener {
        void onResult(boolean agreed);
    }

    public AppAgreeDialog3(Context context, AgreeListener agreeListener) {
        super(context);
        setContentView(R.layout.popup_app_start_agreen_3);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        setBackPressEnable(false);
        this.listener = agreeListener;
    }

    @Override // razerdp.basepopup.BasePopupWindow
    @SuppressLint({"SetTextI18n"})
    public void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        this.contentText = view.findViewById(R.id.content);
        // The message is built in code by prefixing the app name, not taken from a string
        // resource, hence the SetTextI18n suppression.
        this.contentText.setText(BaseApplication.getAppName() + "申请访问您的位置，用于获取您周围供应的商户");
        this.refuseButton = view.findViewById(R.id.stv_refuse);
        this.agreeButton = view.findViewById(R.id.stv_agree);
        this.refuseButton.setOnClickListener(this);
        this.agreeButton.setOnClickListener(this);
    }

    /**
     * Only agreement writes false under spKey; refusal leaves any stored value untouched. Both
     * paths dismiss.
     */
    public final void handleAgreement(boolean agreed) {
        if (agreed) {
            BaseApplication.getSApplication().getSharedPreferences("app_config", Context.MODE_PRIVATE).edit().putBoolean(spKey, false).apply();
        }
        dismiss();
    }

    @Override // android.view.View.OnClickListener
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.stv_refuse) {
            // On both paths handleAgreement dismisses before the listener runs, so the listener
            // always sees this popup closed.
            handleAgreement(false);
            if (this.listener != null) {
                this.listener.onResult(false);
            }
        } else if (id == R.id.stv_agree) {
            handleAgreement(true);
            if (this.listener != null) {
                this.listener.onResult(true);
            }
        }
    }
}
