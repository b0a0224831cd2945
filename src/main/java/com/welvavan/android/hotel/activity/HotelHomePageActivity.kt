/*
 * Shows one hotel store's page: its header, its address and a list of bookable rooms, with share,
 * call, navigation and consumer-packing-goods entries. The store identity arrives either as an
 * ARouter-injected JSON string or as a parcelable extra. The stay dates arrive as Date extras and
 * default to now and one day later. onCreate resolves these, requests the packing goods list and
 * wires the views. Every onResume and reload then posts the formatted dates to the view model, and
 * hotel detail comes back through observed live data, which fills the room adapter. Room clicks,
 * calling and navigation do nothing until that detail has arrived.
 */
package com.welvavan.android.hotel.activity

import app.hotel2.HotelRoomAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.amap.api.maps2d.model.LatLng
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.welvavan.android.hotel.R
import com.welvavan.android.hotel.databinding.ActivityHotelStoreHomePageBinding
import com.welvavan.android.hotel.entity.HotelDetail
import com.welvavan.android.hotel.entity.HotelPagePostData
import com.welvavan.android.hotel.entity.PostHotel
import com.welvavan.android.user.entity.CreateShare
import com.welvavan.android.user.entity.ShareCodeContent
import com.welvavan.android.user.entity.ShareNormalStore
import com.welvavan.android.user.entity.ShareType
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.entity.WXShareData
import com.welvavan.common.ui.img.SharePictureActivity
import com.welvavan.common.GlideOptions
import com.welvavan.common.widget.PopupShare
import com.welvavan.universal.entity.StoreType
import com.hjq.toast.Toaster
import app.hotel.HotelDetailViewModel
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.network.ApiResult
import com.chad.library.adapter.base.BaseQuickAdapter
import user2.UserSession
import app.util.MapNavigator
import app.util.SpaceItemDecoration
import app.util2.toJsonRequestBody
import app.util2.getStatusBarHeight
import app.util2.callPhone
import app.util2.dpToPx
import app.util2.setVisible
import app.base.LoadingViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

@Route(path = "/hotel/hotel_home_page_activity")
class HotelHomePageActivity : BaseActivity(fullScreen = true), View.OnClickListener, OnItemChildClickListener,
    OnItemClickListener {

    /**
     * Filled by ARouter's injector in onCreate and holds a JSON form of HotelPagePostData.
     */
    @Autowired(name = "jsonStr")
    @JvmField
    var jsonStr: String? = null

    /**
     * Store identifiers used by every request and store navigation. Set from jsonStr, then
     * overwritten by the ITEM_KEY parcelable when that extra is present. While null, price
     * requests, sharing and store screens are inert.
     */
    private var pagePostData: HotelPagePostData? = null
    /**
     * Check-in date, sent as yyyy-MM-dd and forwarded to the booking and room detail screens.
     */
    private var startDate: Date = Date()
    private var endDate: Date = Date()
    /**
     * Last non-null detail from the view model. It guards room clicks, calling and navigation.
     */
    private var hotelDetail: HotelDetail? = null

    private val binding: ActivityHotelStoreHomePageBinding by ViewBindingPropertyDelegate(
        this,
        ActivityHotelStoreHomePageBinding::inflate
    )
    private val viewModel: HotelDetailViewModel by viewModels()
    /**
     * Date-only pattern, so any two instants on the same day format identically.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val roomAdapter = HotelRoomAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before jsonStr is read below, otherwise jsonStr is still null.
        ARouter.getInstance().inject(this)
        if (jsonStr != null) {
            val gson = GsonBuilder().create()
            val type = object : TypeToken<HotelPagePostData>() {}.type
            pagePostData = gson.fromJson(jsonStr, type)
        }
        // Checked after the JSON, so a parcelable item wins when both are supplied.
        if (intent.hasExtra(ITEM_KEY)) {
            pagePostData = intent.getParcelableExtra(ITEM_KEY)
        }
        startDate = intent.getSerializableExtra(START_KEY) as Date? ?: Date()
        // The default end is one day after now, giving a one-night stay when no dates are passed.
        endDate = intent.getSerializableExtra(END_KEY) as Date? ?: Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
        }.time
        initLoadSir(binding.loadView)
        // Packing goods are fetched once per creation, while prices are fetched in onResume.
        pagePostData?.apply {
            viewModel.getStoreConsumerPackingGoodsList(storeId, sjBusinessMobile)
        }
        initViews()
    }

    override fun onResume() {
        super.onResume()
        requestHotelPrice()
    }

    /**
     * Attaches three observers to the view model, then returns it as the loading provider.
     */
    override val loadingProvider: LoadingViewModel? get() {
        return viewModel.apply {
            // Reply to the share button. A VCR record opens its picture in SharePictureActivity,
            // and null falls back to a generated share code.
            storeVCRLiveData.observe(this@HotelHomePageActivity) { storeVCR ->
                if (storeVCR != null) {
                    val intent = Intent(mContext, SharePictureActivity::class.java)
                    intent.putExtra("url", storeVCR.vcrPic)
                    intent.putExtra("name", storeVCR.title)
                    startActivity(intent)
                } else {
                    shareStore()
                }
            }
            // Drives the consumer-packing-goods icon's visibility from whether the list has any
            // entries.
            storeConsumerPackingGoodsListLiveData.observe(this@HotelHomePageActivity) {
                binding.ivXiaoFeiBao.setVisible(!it.isNullOrEmpty())
            }
            // Null emissions are ignored, so an earlier detail and its room list stay on screen.
            hotelDetailLiveData.observe(this@HotelHomePageActivity) {
                if (it != null) {
                    hotelDetail = it
                    bindHotelDetail(it)
                }
            }
        }
    }

    /**
     * A retry after a load failure repeats the price request.
     */
    override fun onReloadData() {
        super.onReloadData()
        requestHotelPrice()
    }

    override fun onReturnClicked() {
        finish()
    }

    /**
     * 确定预订按钮
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the status area of a row books. A room with goodsAmount 0 is ignored, and nothing
        // happens before hotelDetail has loaded.
        if (view.id == R.id.rl_status) {
            val room = roomAdapter.getItem(position)
            if (room.goodsAmount == 0) {
                return
            }
            hotelDetail?.let {
                val intent = Intent(mContext, ConfirmHotelOrderActivity::class.java)
                // The room's nested content text is blanked before the room is put into the
                // intent.
                room.content.content = ""
                intent.putExtra("room", room)
                intent.putExtra("store_id", it.top.id)
                // Dates are forwarded under START_TIME and END_TIME, not under this screen's own
                // START_KEY and END_KEY names.
                intent.putExtra("START_TIME", startDate)
                intent.putExtra("END_TIME", endDate)
                startActivity(intent)
            }
        }
    }

    /**
     * 去详情
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Uses the same zero-amount and loaded-detail guards as booking, but a tap anywhere on the
        // row opens the room detail screen.
        val room = roomAdapter.getItem(position)
        if (room.goodsAmount == 0) {
            return
        }
        hotelDetail?.let {
            val intent = Intent(mContext, HotelRoomDetailActivity::class.java)
            intent.putExtra("start_business_mobile", room.sjBusinessMobile)
            intent.putExtra("start_business_id", room.sjBusinessId)
            intent.putExtra("start_goods_id", room.id)
            intent.putExtra("start_store_id", it.top.id)
            intent.putExtra("START_TIME", startDate)
            intent.putExtra("END_TIME", endDate)
            startActivity(intent)
        }
    }

    private fun bindHotelDetail(hotelDetail: HotelDetail) {
        binding.tvStoreName.text = hotelDetail.top.name
        Glide.with(mContext)
            .load(hotelDetail.top.logo)
            .apply(GlideOptions.roundedPlaceholderOptions)
            .into(binding.ivStorePic)
        // Tapping the store picture opens the store introduction.
        binding.ivStorePic.setOnClickListener(::onStoreIntroClick)
        binding.tvAddress.text = hotelDetail.top.address
        // Replaces the adapter's list with this detail's rooms on every emission.
        roomAdapter.setNewInstance(hotelDetail.details)
    }

    /**
     * Sends the stay window and store identifiers; with no pagePostData nothing is requested. With
     * the default dates this sends today's and tomorrow's yyyy-MM-dd strings.
     */
    private fun requestHotelPrice() {
        pagePostData?.apply {
            val startTime = dateFormat.format(startDate)
            val endTime = dateFormat.format(endDate)
            viewModel.postHotel(
                PostHotel(
                    startTime,
                    endTime,
                    sjBusinessId, sjBusinessMobile, storeId
                )
            )
        }
    }

    private fun initViews() {
        // Scroll distance, in pixels, at which the toolbar becomes fully opaque: the status bar
        // height plus 44dp.
        val actionBarHeight =
            resources.getStatusBarHeight() + 44f.dpToPx()
        // Alpha is |offset| / actionBarHeight capped at 1. For example, with a height of 200px and
        // an offset of -100, alpha is 0.5, giving 127 of 255, and offsets past -200 stay at 255.
        // mutate keeps the change on this drawable's own state.
        binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            val alpha = (abs(verticalOffset) / actionBarHeight).coerceAtMost(1f)
            binding.toolbar.background.mutate().alpha = (255 * alpha).toInt()
        }
        binding.ivFinish.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        // Pushes the toolbar content below the status bar, since the activity is full screen.
        binding.toolbar.setPadding(0, resources.getStatusBarHeight(), 0, 0)
        binding.ivCall.setOnClickListener(this)
        binding.ivCar.setOnClickListener(this)
        // 500 毫秒内的重复点击不响应
        binding.ivXiaoFeiBao.setOnClickListener(object : View.OnClickListener {
            // Time of the last accepted click in milliseconds. It starts at 0, so the first click
            // passes.
            var lastClickTime = 0L

            override fun onClick(v: View?) {
                // Only accepted clicks reset the timer. For example, with clicks at 1000ms and
                // 1300ms, the second comes 300ms later and is dropped, while a third at 1600ms
                // comes 600ms after 1000 and is accepted.
                if (System.currentTimeMillis() - lastClickTime > 500L) {
                    if (v != null && v.id == R.id.iv_xiao_fei_bao) {
                        pagePostData?.let {
                            ARouter.getInstance().build("/main/store_xiao_fei_bao_activity")
                                .withString("storeId", it.storeId)
                                .withString("sjBusinessMobile", it.sjBusinessMobile)
                                .navigation()
                        }
                    }
                    lastClickTime = System.currentTimeMillis()
                }
            }
        })
        binding.rvRooms.layoutManager = LinearLayoutManager(mContext)
        binding.rvRooms.adapter = roomAdapter
        // Leaves a 10dp gap between rows, also after the last row.
        binding.rvRooms.addItemDecoration(
            SpaceItemDecoration(
                10f.dpToPx().toInt(),
                includeLast = true
            )
        )
        roomAdapter.setOnItemChildClickListener(this)
        roomAdapter.setOnItemClickListener(this)
    }

    private fun onStoreIntroClick(view: View) {
        pagePostData?.let {
            ARouter.getInstance().build("/main/store_intro_activity")
                .withString("storeId", it.storeId)
                .withString("sjBusinessId", it.sjBusinessId)
                .withString("sjBusinessMobile", it.sjBusinessMobile)
                .navigation()
        }
    }

    private fun shareStore() {
        val user = UserSession.getInstance().user
        // Proceeds only when both the signed-in user and pagePostData are non-null, which makes
        // the !! below hold.
        if (arrayOf(user, pagePostData).filterNotNull().size == 2) {
            val shareStore = ShareNormalStore(
                pagePostData!!.storeId,
                pagePostData!!.sjBusinessId,
                pagePostData!!.sjBusinessMobile,
                StoreType.HOTEL.type,
                user!!.inviteCode.orEmpty()
            )
            // The store payload is already a JSON string nested inside CreateShare, which is
            // serialized again as the request body.
            val createShare = CreateShare(
                ShareType.NORMAL_STORE.type,
                user.id,
                GsonBuilder().create().toJson(shareStore)
            )
            launch {
                val api = ApiClient.getInstance().service
                val body = GsonBuilder().create().toJson(createShare).toJsonRequestBody()
                // Only Success shows the share popup; each error kind is reported through its own
                // branch.
                when (val result = api.createShareCode(body)) {
                    is ApiResult.Success -> {
                        val response = result.body
                        val wxShareData = WXShareData()
                        wxShareData.setShareType(1)
                        // The message is the ShareCodeContent template filled with the hotel name
                        // (empty if detail is absent), followed by the returned data.
                        wxShareData.setContent(
                            String.format(
                                ShareCodeContent.content,
                                hotelDetail?.top?.name.orEmpty()
                            ) + response.data
                        )
                        val popupShare = PopupShare(mContext, wxShareData)
                        popupShare.showPopupWindow()
                        // Triggers the popup's first button right after showing it.
                        popupShare.clickButton(0)
                    }
                    is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                    is ApiResult.NetworkError -> Toaster.show(result.error.message)
                    is ApiResult.ServerError -> Toaster.show("网络异常")
                    is ApiResult.UnknownError -> Toaster.show(result.error.message)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_finish -> finish()
            // Share does not build a share code directly. It asks for the store VCR, and the
            // storeVCRLiveData observer picks the path.
            R.id.iv_share -> pagePostData?.let { viewModel.getStoreVcr(it.storeId) }
            R.id.iv_call -> hotelDetail?.let {
                mContext.callPhone(it.mobile)
            }
            // Location starts only when hotel detail is loaded, and onLocationSuccess dereferences
            // that detail with !!.
            R.id.iv_car -> hotelDetail?.run { startLocation() }
        }
    }

    override fun onLocationSuccess(
        authenticLatLng: LatLng,
        mapLocation: AMapLocation,
        choiceLatLng: LatLng?
    ) {
        // A chosen point, when given, is preferred over the detected one as the route origin. The
        // hotel's own coordinates are the destination.
        MapNavigator.startNavigation(
            this,
            choiceLatLng ?: authenticLatLng,
            LatLng(
                hotelDetail!!.top.lat.toDouble(),
                hotelDetail!!.top.lng.toDouble()
            )
        )
    }

    companion object {
        /**
         * Intent extra keys this screen reads: Date values under START_KEY and END_KEY, and a
         * parcelable HotelPagePostData under ITEM_KEY.
         */
        const val START_KEY = "start"
        const val END_KEY = "end"
        const val ITEM_KEY: String = "item"
    }
}
