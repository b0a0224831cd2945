/*
 * Shows a centered popup with a close button and the passed-in code as text; init sets the layout,
 * and onViewCreated then binds the view and fills it in.
 */
package com.welvavan.universal.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.welvavan.universal.R
import com.welvavan.universal.databinding.PopShowWriteOffCodeBinding
import razerdp.basepopup.BasePopupWindow

class PopShowWriteOffCode(context: Context, val code: String) : BasePopupWindow(context) {
    private lateinit var binding: PopShowWriteOffCodeBinding

    init {
        // Touches outside the popup do not dismiss it, so closing goes through the close button.
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(createPopupById(R.layout.pop_show_write_off_code))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = PopShowWriteOffCodeBinding.bind(contentView)
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.tvCode.text = code
    }

}
