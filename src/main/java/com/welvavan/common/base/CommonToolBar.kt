package com.welvavan.common.base

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import app.util2.getStatusBarHeight
import com.coorchice.library.SuperTextView
import com.welvavan.base.R

/**
 * The screens' title bar: a back button, the title in the middle and an optional action on the
 * right, either an icon (ivSure) or a text button (stvSure), both hidden until shown; the text button ("确定" unless a
 * screen names it) shows itself once a screen gives it a text.
 */
class CommonToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics).toInt()
    val ivBack = ImageView(context).apply {
        setImageResource(R.drawable.ic_title_back)
        scaleType = ImageView.ScaleType.CENTER
    }
    val tvTitle = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        setTextColor(context.getColor(R.color.black))
    }
    val ivSure = ImageView(context).apply { visibility = View.GONE }
    val stvSure = SuperTextView(context).apply {
        visibility = View.GONE
        text = "确定"
        doAfterTextChanged { if (!it.isNullOrEmpty()) visibility = View.VISIBLE }
    }

    init {
        addView(ivBack, LayoutParams(barHeight, barHeight, Gravity.START or Gravity.BOTTOM))
        addView(tvTitle, LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM).apply {
            tvTitle.gravity = Gravity.CENTER
        })
        addView(ivSure, LayoutParams(barHeight, barHeight, Gravity.END or Gravity.BOTTOM))
        addView(stvSure, LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END or Gravity.BOTTOM).apply {
            stvSure.gravity = Gravity.CENTER
        })
        initToolBar()
    }

    /** Shows [title]; back closes the screen. */
    fun initTitle(title: String) = initToolBar(title)

    /** Shows [title]; back runs [leftCallback], or closes the screen when there is none. */
    fun initToolBar(title: String = "", leftCallback: (() -> Unit)? = null) {
        tvTitle.text = title
        ivBack.setOnClickListener { leftCallback?.invoke() ?: (context as? Activity)?.finish() }
    }

    /** Shows [title]; back closes the screen and the right-hand action runs [rightCallback]. */
    fun initCommonToolBar(title: String = "", rightCallback: () -> Unit) {
        initToolBar(title)
        ivSure.setOnClickListener { rightCallback() }
        stvSure.setOnClickListener { rightCallback() }
    }

    /** Shows [title]; the right-hand share icon runs [onShare] and the "保存" text left of it runs [onSave]. */
    fun setTitleWithActions(title: String, onShare: () -> Unit, onSave: () -> Unit) {
        initToolBar(title)
        ivSure.setImageResource(android.R.drawable.ic_menu_share)
        ivSure.visibility = View.VISIBLE
        ivSure.setOnClickListener { onShare() }
        stvSure.text = "保存"
        stvSure.visibility = View.VISIBLE
        (stvSure.layoutParams as LayoutParams).marginEnd = barHeight
        stvSure.setOnClickListener { onSave() }
    }

    /** Under a transparent status bar the bar moves down by the status bar's height. */
    fun setFullScreen(fullScreen: Boolean) {
        setPadding(0, if (fullScreen) resources.getStatusBarHeight() else 0, 0, 0)
    }
}
