/*
 * Holds the publisher's selected video resolution and shows a bottom-sheet picker for it.
 * resolutionIndex indexes the six-option array built in showResolutionDialog, from the 1080 view
 * at 0 to the 180 view at 5, and picks which option opens checked. Both applyResolution and a tap
 * in the dialog change the index and push a new video config to LiveStreamManager's publisher. The
 * dialog closes itself after a choice or when swiped hidden.
 */
package com.welvavan.android.live.manager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import stream.LiveStreamManager;

import com.welvavan.android.live.R;
import com.welvavan.android.live.liveroom.view.ResolutionView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.annotation.NonNull;

public class ResolutionManager {

    private static volatile ResolutionManager instance;

    /**
     * Defaults to 1, the second array entry (the 720 view); it must stay within 0 to 5 or the
     * pre-check in showResolutionDialog throws.
     */
    private int resolutionIndex = 1;

    public static ResolutionManager getInstance() {
        if (instance == null) {
            synchronized (RoomManager.class) {
                if (instance == null) {
                    instance = new ResolutionManager();
                }
            }
        }
        // 返回单例对象
        return instance;
    }

    /**
     * A value of 3 selects index 1 with 720x1280, bitrate argument 1500000 and 15 fps; any other
     * value selects index 3 with 360x640, bitrate 600000 and 15 fps.
     */
    public void applyResolution(int resolution) {
        if (resolution == 3) {
            resolutionIndex = 1;
            LiveStreamManager.getInstance().getPublisher().setVideoConfig(720, 1280, 1500000, 15);
        } else {
            resolutionIndex = 3;
            LiveStreamManager.getInstance().getPublisher().setVideoConfig(360, 640, 600000, 15);
        }
    }

    public void showResolutionDialog(Context context) {
        View parentView = View.inflate(context, R.layout.liveshow_dialog_resolution, null);
        ResolutionView resolution1080 = parentView.findViewById(R.id.resolution_1080);
        ResolutionView resolution720 = parentView.findViewById(R.id.resolution_720);
        ResolutionView resolution540 = parentView.findViewById(R.id.resolution_540);
        ResolutionView resolution360 = parentView.findViewById(R.id.resolution_360);
        ResolutionView resolution270 = parentView.findViewById(R.id.resolution_270);
        ResolutionView resolution180 = parentView.findViewById(R.id.resolution_180);
        // The array order defines what resolutionIndex means, so it must match the indices used in
        // applyResolution.
        ResolutionView[] resolutions = new ResolutionView[]{resolution1080, resolution720, resolution540, resolution360, resolution270, resolution180};
        resolutions[resolutionIndex].setCheck(true);

        BottomSheetDialog sheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every option is unchecked first so only the tapped one stays checked.
                resolution1080.setCheck(false);
                resolution720.setCheck(false);
                resolution540.setCheck(false);
                resolution360.setCheck(false);
                resolution270.setCheck(false);
                resolution180.setCheck(false);
                if (v instanceof ResolutionView) {
                    ((ResolutionView) v).setCheck(true);
                    // The tapped view is located by reference identity to record its index.
                    for (int i = 0; i < resolutions.length; i++) {
                        if (resolutions[i] == v) {
                            resolutionIndex = i;
                        }
                    }
                    ResolutionView resolutionView = (ResolutionView) v;
                    // The view's bitrate is multiplied by 1000 to reach the scale used in
                    // applyResolution; for example, a view bitrate of 1500 becomes 1500000.
                    LiveStreamManager.getInstance().getPublisher().setVideoConfig(resolutionView.getResolutionWidth(),
                            resolutionView.getResolutionHeight(),
                            resolutionView.getResolutionBitrate() * 1000,
                            resolutionView.getResolutionFPS());
                    sheetDialog.dismiss();
                }
            }
        };
        resolution1080.setOnClickListener(listener);
        resolution720.setOnClickListener(listener);
        resolution540.setOnClickListener(listener);
        resolution360.setOnClickListener(listener);
        resolution270.setOnClickListener(listener);
        resolution180.setOnClickListener(listener);

        sheetDialog.setContentView(parentView); // 设置内容
        // The behavior is taken from the sheet container that wraps the content, so setContentView
        // must run first.
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) parentView.getParent());
        mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View view, float v) {
            }

            @Override
            public void onStateChanged(@NonNull View view, int i) {
                //隐藏时关闭对话框
                if (i == BottomSheetBehavior.STATE_HIDDEN) {
                    sheetDialog.dismiss();
                    mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        Window window = sheetDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.LiveShowBottomSheetDialogAnim);

        sheetDialog.show();
    }
}
