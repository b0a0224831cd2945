/*
 * Shows a bank card's name, type and number from a BankCardViewModel, plus a month label the user
 * can change. The view model is created lazily through vita with a multiple owner. The
 * selectedCard observer is registered inside the loadingProvider getter, so the card fields only
 * update once that property is read. onCreate sets up the list and labels, and tapping the label
 * opens a date picker whose result replaces the text.
 */
package com.welvavan.android.mine.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import mine.adapter.BankCardDetailAdapter
import app.mine.BankCardViewModel
import com.welvavan.android.mine.R
import com.welvavan.android.mine.databinding.ActivityMineBankCardDetailBinding
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import app.datetime.DatePickerDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.log.Logger
import app.base.LoadingViewModel
import com.welvavan.base.vita.VitaOwner
import com.welvavan.base.vita.vita

class MineBankCardDetailActivity : BaseActivity(), View.OnClickListener {

    private val binding: ActivityMineBankCardDetailBinding by ViewBindingPropertyDelegate(this, ActivityMineBankCardDetailBinding::inflate)
    private val viewModel: BankCardViewModel by lazy {
        vita.with(VitaOwner.Multiple(this)).getViewModel<BankCardViewModel>()
    }

    // Shows the details of the selected bank card whenever it changes
    override val loadingProvider: LoadingViewModel?
        get() {
            with(viewModel) {
                // Passing the activity as lifecycle owner means card updates reach the text views
                // only while the activity is active.
                selectedCard.observe(this@MineBankCardDetailActivity) {
                    Logger.log(tag, "selectBankCard--->$it")
                    binding.tvName.text = it.name
                    binding.tvType.text = it.typeName
                    binding.tvNumber.text = it.number
                }
            }
            return viewModel
        }

    private val adapter = BankCardDetailAdapter()
    /**
     * Gives the picker its starting value, today's date in year-month-day form.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    /**
     * Sets the label's starting text: the year, 年, the two-digit month, then 月.
     */
    private val monthFormat = SimpleDateFormat("yyyy年MM月", Locale.CHINA)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            toolBar.initToolBar()
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            // This layout appears in place of rows whenever the adapter holds no items.
            adapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.view_empty_bank_detail, null))
            recyclerView.adapter = adapter
            binding.tvTime.setOnClickListener(this@MineBankCardDetailActivity)
            binding.tvTime.text = monthFormat.format(Date())
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_time -> {
                DatePickerDialog(
                    mContext, dateFormat.format(Date()), true, false, false)
                { year, month, day, hour, minute ->
                    showSelectedDate(year, month, day, hour, minute)
                }.show()
            }
        }
    }

    /**
     * Only year and month are used, so day, hour and minute from the picker are dropped. The label
     * is built from the picker's strings as given, not through monthFormat.
     */
    private fun showSelectedDate(year: String, month: String, day: String, hour: String, minute: String) {
        val showTime = "${year}年${month}月"
        binding.tvTime.text = showTime
    }
}
