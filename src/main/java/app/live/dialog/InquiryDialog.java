/*
 * Builds and at once shows a prompt dialog with a title, a message, and confirm and cancel
 * buttons. Every constructor leads to the four-argument one, which records the cancel flag and
 * calls initWindow to set the layout, find the four text views and show the dialog. Callers then
 * fill in the text and click listeners on the dialog that is already showing.
 */
package app.live.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.welvavan.android.live.R;

import androidx.annotation.NonNull;

public class InquiryDialog extends Dialog
{

    public TextView titleView;

    public TextView contentView;

    public TextView confirmView;

    public TextView cancelView;
    public boolean cancelable;

    public InquiryDialog(@NonNull Context context) {
        this(context, R.layout.liveshow_inquiry_dialog, false);
    }

    public final void initWindow(Context context, int layout)
    {
        Window mWindow = getWindow();
        if (mWindow != null)
        {
            mWindow.setContentView(layout);
            // These four views are what the setters below write to, so the layout passed in must
            // contain all four ids.
            this.titleView = mWindow.findViewById(R.id.liveshow_title);
            this.contentView = mWindow.findViewById(R.id.liveshow_content);
            this.cancelView = mWindow.findViewById(R.id.liveshow_cancel);
            this.confirmView = mWindow.findViewById(R.id.liveshow_confirm);
        }
        // One flag controls both cancelling with the back key and cancelling on a touch outside
        // the window.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        // 宿主 Activity 已销毁或正在关闭时不再显示
        if (context instanceof Activity)
        {
            Activity activity = (Activity) context;
            // Skips show() when the host activity is destroyed or finishing. The views are still
            // set up, so the setters keep working.
            if (activity.isDestroyed() || activity.isFinishing())
            {
                return;
            }
        }
        show();
    }

    public InquiryDialog(@NonNull Context context, boolean btCancelable) {
        this(context, R.layout.liveshow_inquiry_dialog, btCancelable);
    }

    public InquiryDialog(@NonNull Context context, int layout) {
        this(context, R.style.BaseDialogStyle, layout,  false);
    }

    public InquiryDialog(@NonNull Context context, int layout, boolean btCancelable) {
        this(context, R.style.BaseDialogStyle, layout, btCancelable);
    }

    public InquiryDialog(@NonNull Context context, int style, int layout) {
        this(context, style, layout, false);
    }

    public InquiryDialog(@NonNull Context context, int style, int layout, boolean btCancelable) {
        super(context, style);
        // Must be stored before initWindow, which reads it to set cancelability.
        this.cancelable = btCancelable;
        initWindow(context, layout);
    }

    public void setCancelClickListener(final View.OnClickListener listener){
        // The wrapper only forwards the click and does not dismiss the dialog, so the listener
        // must do that if needed.
        this.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }

    public void setCancelText(String cancel){
        this.cancelView.setText(cancel);
    }

    public void setContentText(String content){
        this.contentView.setText(content);
    }

    public void setTitleText(String title){
        this.titleView.setText(title);
    }

    public void setConfirmText(String confirm){
        this.confirmView.setText(confirm);
    }

    public void setConfirmClickListener(final View.OnClickListener listener){
        this.confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }



}
