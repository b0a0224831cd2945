/*
 * Shows a centered popup that steers the user toward MustTryAppActivity. Callers go through the
 * companion show, which checks the current top activity and a stored flag before building the
 * window. The constructor sets the layout, onViewCreated binds it and registers this class as the
 * click listener, and onClick routes taps by view id either to launching the activity or to
 * dismissing.
 */
package com.welvavan.android.clutter

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import app.log.AppManager
import app.log.Logger
import com.welvavan.android.R
import com.welvavan.android.databinding.PopValueAddedConsumptionBinding
import razerdp.basepopup.BasePopupWindow
import preference.Preference

/**
 * 增值消费引导
 */
class ValueAddedConsumptionDialog(context: Context) : BasePopupWindow(context),
    View.OnClickListener {

    companion object {
        fun show(context: Context) {
            val topClassName = AppManager.getInstance().topActivity.javaClass.name
            Logger.log("ValueAddedConsumptionDialog", "topClassName:$topClassName")
            // Skips the popup when the user is already on MustTryAppActivity.
            val canShow = topClassName != MustTryAppActivity::class.java.name
            // The "gexing" flag is read each time show runs, with true passed as its default.
            val mGeXingOpen by Preference("gexing", true)
            if (!mGeXingOpen || !canShow) {
                return
            }
            ValueAddedConsumptionDialog(context).showPopupWindow()
        }
    }

    lateinit var binding: PopValueAddedConsumptionBinding

    init {
        // Touches outside do not close the popup, so only the click handlers dismiss it.
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(createPopupById(R.layout.pop_value_added_consumption))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = PopValueAddedConsumptionBinding.bind(contentView)
        binding.title.setOnClickListener(this)
        binding.close.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title -> {
                val intent = Intent(context, MustTryAppActivity::class.java)
                context.startActivity(intent)
                dismiss()
            }
            R.id.iv_close -> {
                dismiss()
            }
        }
    }
}
