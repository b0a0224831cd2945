/*
 * Lets a user pick hotel stay dates and a room count, enter contact details and submit a hotel
 * order. The room comes either directly as an intent extra or, when that is absent, is fetched
 * through HotelViewModel using router-injected data; bindRoom runs again once roomObserver
 * delivers the room. Date changes from the calendar popup and quantity taps both recompute the
 * night count and total price from the shared startDate, endDate, nights and quantity text.
 * Submitting validates name and phone and builds a PostCreateOrder; when createOrderLiveData emits
 * a pay number, the screen opens PayWayActivity and closes itself.
 */
package com.welvavan.android.hotel.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.hotel.R
import com.welvavan.android.hotel.databinding.ActivityHotelConfirmOrderBinding
import com.welvavan.android.hotel.entity.HotelRoom
import com.welvavan.android.hotel.entity.PostCreateOrder
import com.welvavan.android.hotel.view.PopChoiceStartEndCalender
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.welvavan.pay.activity.PayWayActivity
import com.welvavan.pay.entity.OrderType
import com.welvavan.universal.entity.HotelConfirmArouterData
import com.google.gson.GsonBuilder
import app.hotel.HotelViewModel
import app.base.LoadingViewModel
import app.util.ToastUtils
import app.util2.formatDoubleTwoDecimals
import app.util2.show
import app.log.Logger
import app.log.PhoneUtils
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Route(path = "/hotel/confirm_hotel_order_activity")
class ConfirmHotelOrderActivity : BaseActivity() {

    companion object {
        const val EXTRA_ROOM = "room"
        const val EXTRA_STORE_ID = "store_id"
        const val EXTRA_START_TIME = "START_TIME"
        const val EXTRA_END_TIME = "END_TIME"
    }

    /**
     * Created on the first click on the date area and reused afterwards, so its selection listener
     * is registered only once.
     */
    private var popup: PopChoiceStartEndCalender? = null
    /**
     * Null until either the intent extra or the view model supplies it; price calculation and
     * order submission do nothing while it is null.
     */
    private var room: HotelRoom? = null

    /**
     * Filled by ARouter.inject in onCreate from the "data" extra; it is the fallback source for
     * loading the room and supplies the share and live fields of the order.
     */
    @Autowired(name = "data")
    @JvmField
    var arouterData: HotelConfirmArouterData? = null
    val monthDayFormat = SimpleDateFormat("MM月dd日", Locale.getDefault())
    /**
     * Formats stay dates as day strings for the order request, while monthDayFormat is used only
     * for display.
     */
    private val dateFormatYMD = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val binding by ViewBindingPropertyDelegate(this, ActivityHotelConfirmOrderBinding::inflate)
    private val viewModel by viewModels<HotelViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before bindRoom, which reads arouterData when no room extra was passed.
        ARouter.getInstance().inject(this)
        binding.toolBar.initTitle("")
        room = intent.getParcelableExtra(EXTRA_ROOM)
        if (intent.hasExtra(EXTRA_STORE_ID)) {
            // Left empty unless the extra is present; on the router path bindRoom overwrites it
            // with the store id from arouterData.
            storeId = intent.getStringExtra(EXTRA_STORE_ID) ?: ""
        }
        // Missing extras default to a one-night stay from now until the same time tomorrow.
        startDate = intent.getSerializableExtra(EXTRA_START_TIME) as Date? ?: Date()
        endDate = intent.getSerializableExtra(EXTRA_END_TIME) as Date? ?: Calendar.getInstance().also { it.add(Calendar.DAY_OF_YEAR, 1) }.time
        bindClickListeners()
        // With a room extra the content shows at once; otherwise a query starts and the
        // roomObserver callback calls bindRoom again with the loaded room.
        bindRoom(room)
    }

    private var startDate: Date = Date()
    private var endDate: Date = Date()
    private var storeId = ""

    @SuppressLint("SetTextI18n")
    private fun updateDateText() {
        val start = Calendar.getInstance().also { it.time = startDate }
        val end = Calendar.getInstance().also { it.time = endDate }
        binding.tvDate.text = "${monthDayFormat.format(startDate)} - ${monthDayFormat.format(endDate)}"
        // Uses the day-of-year difference so the time of day on either Date does not matter; for
        // example, day 364 of a 365-day year to day 2 of the next gives 2 - 364 = -362, and the
        // loop below adds 365 to make 3.
        nights = end[Calendar.DAY_OF_YEAR] - start[Calendar.DAY_OF_YEAR]
        // Add the days of each year crossed between the two dates
        val yearCursor = start.clone() as Calendar
        // Runs once per year boundary, adding the full length of the start year and of each later
        // year before the end year.
        while (yearCursor[Calendar.YEAR] < end[Calendar.YEAR]) {
            nights += yearCursor.getActualMaximum(Calendar.DAY_OF_YEAR)
            yearCursor.add(Calendar.YEAR, 1)
        }
        // Must run before updateTotalPrice, which multiplies by the nights value set here.
        binding.tvNights.text = String.format("共%d晚", nights)
    }

    private fun bindRoom(room: HotelRoom?) {
        if (room != null) {
            binding.layoutContent.show()
            updateDateText()
            binding.toolBar.tvTitle.text = room.goodsName
            binding.tvDescription.text = room.description
            updateTotalPrice()
        } else {
            if (arouterData != null) {
                with(arouterData!!) {
                    this@ConfirmHotelOrderActivity.storeId = this.storeId
                    // Sets up the load-state container only on this fetch path, since a room
                    // passed directly needs no loading.
                    this@ConfirmHotelOrderActivity.initLoadSir(binding.loadSirContainer)
                    viewModel.queryRooms(
                        storeId,
                        sjBusinessId,
                        sjBusinessMobile,
                        goodsId,
                        startDate,
                        endDate
                    )
                }
            } else {
                // Without a room or router data nothing is requested and the content stays hidden.
                Logger.log(tag, "hotelConfirmArouterData 为 null")
            }
        }
    }

    /**
     * The total is unit price × room count × nights, computed in BigDecimal and then formatted to
     * two decimals; for example, price 199.5 with 2 rooms for 3 nights gives 1197.00.
     */
    private fun updateTotalPrice() {
        val room = room ?: return
        // The room count is kept only in the tvNum text, which the add and subtract buttons always
        // rewrite as digits.
        val qty = binding.tvNum.text.toString().toInt()
        val roomPrice = BigDecimal.valueOf(room.price).multiply(BigDecimal(qty))
        val totalPrice = roomPrice.multiply(BigDecimal.valueOf(nights.toLong()))
        val totalPriceFormatted = totalPrice.toDouble().formatDoubleTwoDecimals()
        binding.tvTotalPrice.text = totalPriceFormatted
    }

    /**
     * Recomputed by updateDateText whenever the dates are shown or change; both the displayed
     * price and the order quantity read it.
     */
    private var nights = 1

    private fun bindClickListeners() {
        val clickListener = object : View.OnClickListener {
            // One timestamp is shared by all four views, so a click on any of them within 500 ms
            // of the last accepted click is ignored.
            private var lastClickTime = 0L
            override fun onClick(v: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500) {
                    when (v?.id) {
                        R.id.constraint_01 -> {
                            if (popup == null) {
                                popup = PopChoiceStartEndCalender(mContext,
                                    object : PopChoiceStartEndCalender.OnDateRangeSelectListener {
                                        override fun onRangeSelected(
                                            startYear: Int,
                                            startMonth: Int,
                                            startDay: Int,
                                            endYear: Int,
                                            endMonth: Int,
                                            endDay: Int,
                                            nights: Int
                                        ) {
                                            Logger.info(tag, "$startYear,$startMonth,$startDay;$endYear,$endMonth,$endDay;共${nights}晚")
                                            var calendar = Calendar.getInstance()
                                            // Calendar months are zero-based, hence the minus one;
                                            // the instance can be reused because calendar.time
                                            // returns a new Date, and the time of day stays at the
                                            // current time.
                                            calendar.set(startYear, startMonth - 1, startDay)
                                            startDate = calendar.time
                                            calendar.set(endYear, endMonth - 1, endDay)
                                            endDate = calendar.time
                                            // The popup's own nights argument is only logged; the
                                            // count used for pricing is recomputed from the dates.
                                            this@ConfirmHotelOrderActivity.updateDateText()
                                            this@ConfirmHotelOrderActivity.updateTotalPrice()
                                        }
                                    })
                            }
                            popup?.showPopupWindow()
                        }
                        R.id.iv_less -> {
                            val number = binding.tvNum.text.toString().toInt()
                            val target = number - 1
                            // Clamps at one room, so tapping minus at 1 leaves 1.
                            val qty = if (target >= 1) target else 1
                            binding.tvNum.text = qty.toString()
                            updateTotalPrice()
                        }
                        R.id.iv_add -> {
                            val number = binding.tvNum.text.toString().toInt()
                            val target = number + 1
                            binding.tvNum.text = target.toString()
                            updateTotalPrice()
                        }
                        R.id.btn_commit -> {
                            val linkMan = binding.etName.text.toString()
                            if (linkMan.isEmpty()) {
                                // Uses the field's hint as the prompt, so the hint text doubles as
                                // the error message.
                                ToastUtils.show(binding.etName.hint.toString())
                            } else {
                                val telNo = binding.etPhone.text.toString()
                                if (telNo.isEmpty()) {
                                    ToastUtils.show(binding.etPhone.hint.toString())
                                } else if (!PhoneUtils.isMobileNumber(telNo)) {
                                    ToastUtils.show("手机号有误")
                                } else {
                                    // Nothing is submitted while the room is still null.
                                    room?.apply {
                                        val itemBeginTime = dateFormatYMD.format(startDate)
                                        val itemEndTime = dateFormatYMD.format(endDate)
                                        val itemId = id
                                        val skuId = skuId
                                        // Sends rooms × nights as the quantity; for example, 2
                                        // rooms for 3 nights is 6.
                                        val qty = binding.tvNum.text.toString().toInt() * nights
                                        val sjBusinessId1 = sjBusinessId
                                        val sjBusinessMobile1 = sjBusinessMobile
                                        val storeId = this@ConfirmHotelOrderActivity.storeId
                                        // When router data is absent, the share source type falls
                                        // back to "10" and the other router fields to empty
                                        // strings.
                                        val postCreateOrder = PostCreateOrder(
                                            itemBeginTime, itemEndTime,
                                            itemId,
                                            skuId,
                                            qty,
                                            telNo,
                                            linkMan,
                                            sjBusinessId1,
                                            sjBusinessMobile1,
                                            storeId,
                                            shareSourceType = arouterData?.getShareSourceType() ?: "10",
                                            shareUserId = arouterData?.shareUserId ?: "",
                                            cushionOrderId = arouterData?.cushionOrderId ?: "",
                                            liveId = arouterData?.liveId ?: "",
                                            roomId = arouterData?.roomId ?: "",
                                            anchorId = arouterData?.anchorId ?: "",
                                        )
                                        Logger.log(
                                            tag,
                                            ("提交-" + GsonBuilder().create().toJson(postCreateOrder))
                                        )
                                        // The result arrives through createOrderLiveData, which is
                                        // observed in loadingProvider.
                                        viewModel.createOrder(postCreateOrder)
                                    }
                                }
                            }
                        }
                    }
                    // Only accepted clicks reset the window; ignored taps leave it unchanged.
                    lastClickTime = System.currentTimeMillis()
                }
            }
        }
        // All four views share the one debounced listener; null entries are skipped.
        val arrayOf = arrayOf<View?>(
            binding.constraint01,
            binding.ivLess,
            binding.ivAdd, binding.btnCommit
        )
        arrayOf.forEach {
            it?.setOnClickListener(clickListener)
        }
    }

    /**
     * Reading this property also registers the room and order observers, tying them to this
     * activity's lifecycle.
     */
    override val loadingProvider: LoadingViewModel?
        get() {
            viewModel.roomObserver.observe(this, {
                room = it
                // A loaded room takes the non-null branch of bindRoom, which shows the content and
                // prices it.
                bindRoom(room)
            })
            viewModel.createOrderLiveData.observe(this, { payNo ->
                val intent = Intent(mContext, PayWayActivity::class.java)
                intent.putExtra("orderNo", payNo)
                // Passes the displayed total text, so the payment screen receives the same
                // formatted amount shown here.
                intent.putExtra("money", binding.tvTotalPrice.text.toString())
                intent.putExtra("OrderType", OrderType.HOTEL.type)
                intent.putExtra("path", "/hotel/hotel_orders_activity")
                startActivity(intent)
                // Finishing removes the confirm screen, so going back from payment does not return
                // to the submitted order.
                finish()
            })
            return viewModel
        }
}
