/*
 * A base bottom sheet dialog fragment that subclasses extend by supplying a layout id and a
 * setupViews hook. onCreateView inflates the layout into contentView. onActivityCreated then
 * configures the sheet container that holds contentView: it makes the sheet hideable, makes it
 * skip the collapsed state, and clears its background. When the dialog is shown and fullScreen is
 * set, setupSheet resizes the sheet to heightDp and expands it. The context saved in onAttach is
 * what dpToPx reads.
 */
package com.welvavan.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
	public Context context;
	/**
	 * This flag is read only when the dialog is shown, so setFullScreen must be called before
	 * showing for it to take effect.
	 */
	public boolean fullScreen = false;
	/**
	 * The sheet height in dp, used only on the fullScreen path; with the default of 500 at a
	 * density of 2.0, the sheet becomes 1000 px.
	 */
	public int heightDp = 500;
	public View contentView;

	public BottomSheetBehavior behavior;
	public Dialog dialog;

	// Resizes the sheet to the configured height and expands it
	public final void setupSheet(BottomSheetDialog sheet) {
		FrameLayout layout = sheet.findViewById(R.id.design_bottom_sheet);
		BottomSheetBehavior behavior = BottomSheetBehavior.from(layout);
		ViewGroup.LayoutParams params = layout.getLayoutParams();
		params.height = dpToPx(heightDp);
		layout.setLayoutParams(params);
		behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setCancelable(true);
		getDialog().setCanceledOnTouchOutside(true);

		// By now contentView sits inside the sheet container, so its parent is the view the
		// behavior is attached to.
		behavior = BottomSheetBehavior.from((View) contentView.getParent());
		behavior.setHideable(true);
		// With hideable set and collapsed skipped, dragging the sheet down hides it instead of
		// stopping halfway.
		behavior.setSkipCollapsed(true);
		((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setStyle has to run here, before onCreateDialog builds the dialog, or the theme is not
		// applied.
		setStyle(BottomSheetDialogFragment.STYLE_NORMAL, com.welvavan.common.R.style.BaeBottomSheetDialog);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialogInterface) {
				BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
				if (isFullScreen()) {
					// The listener runs once the sheet views exist, so findViewById in setupSheet
					// can locate the sheet container.
					runSheetSetup(BaseBottomSheetDialogFragment.this, bottomSheetDialog);
				}
			}
		});
		return dialog;
	}

	public static void runSheetSetup(BaseBottomSheetDialogFragment context, BottomSheetDialog sheet) {
		context.setupSheet(sheet);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The layout is inflated without attaching it; the dialog places the returned view into
		// its own container.
		contentView = inflater.inflate(getLayoutResId(), container, false);
		setupViews(savedInstanceState);
		return contentView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		((ViewGroup) contentView.getParent()).removeView(contentView);
	}

	public abstract int getLayoutResId();

	public abstract void setupViews(Bundle savedInstanceState);

	public boolean isFullScreen() {
		return fullScreen;
	}

	public void setFullScreen(boolean fullScreen) {
		this.fullScreen = fullScreen;
	}

	public int dpToPx(float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 500 dp at density 1.5 gives
		// 750.5, which becomes 750.
		return (int) (dp * scale + 0.5f);
	}

	public int getHeightDp() {
		return heightDp;
	}

	public void setHeightDp(int heightDp) {
		this.heightDp = heightDp;
	}
}
