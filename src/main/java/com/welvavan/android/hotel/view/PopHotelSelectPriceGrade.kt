/*
 * A popup at the bottom of the screen for choosing price and star grade, built from a layout
 * resource and reached through view binding. The constructor sets gravity and inflates the
 * content. The popup library's onViewCreated callback then binds the views and attaches this
 * object as the click listener, so binding can be used only after that callback.
 */
package com.welvavan.android.hotel.view

import android.content.Context
import android.view.Gravity
import android.view.View
import com.welvavan.android.hotel.R
import com.welvavan.android.hotel.databinding.PopHotelSelectPriceGradeBinding
import razerdp.basepopup.BasePopupWindow

class PopHotelSelectPriceGrade(context: Context): BasePopupWindow(context),
    View.OnClickListener{

    lateinit var binding: PopHotelSelectPriceGradeBinding

    init {
        popupGravity = Gravity.BOTTOM
        contentView = createPopupById(R.layout.pop_hotel_select_price_grade)
    }

    fun initViews() {
        binding.apply {
            includeTitle.tvTitle.text = "选择价格/星级"
            includeTitle.ivTitleReturn.setOnClickListener(this@PopHotelSelectPriceGrade)
            btnClear.setOnClickListener(this@PopHotelSelectPriceGrade)
            btnOk.setOnClickListener(this@PopHotelSelectPriceGrade)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            // The title bar's return icon closes the popup.
            R.id.iv_title_return -> {
                dismiss()
            }
            R.id.btn_clear -> {

            }
            R.id.btn_ok -> {


            }
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // binding has to be assigned before initViews, which reads it.
        binding = contentView.let { PopHotelSelectPriceGradeBinding.bind(it) }
        initViews()
    }
}
