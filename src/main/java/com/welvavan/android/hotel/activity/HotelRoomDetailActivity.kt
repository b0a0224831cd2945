/*
 * Shows the detail screen for one hotel room, opened through an ARouter route or plain intent
 * extras, and passes the chosen room on to ConfirmHotelOrderActivity. onCreate reads the stay
 * dates and the store, business, mobile and goods ids, with injected ARouter data taking
 * precedence over intent extras, then asks HotelViewModel for the room and the store detail.
 * Results arrive through LiveData observers attached in loadingProvider. The store detail wires up
 * the phone row; the room fills in the texts, the banner, the nights and total price, and a
 * WebView built from an HTML asset template. startTime, endTime and room are shared by onCreate,
 * showRoom and the order button.
 */
package com.welvavan.android.hotel.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.activity.viewModels
import app.base.LoadingViewModel
import app.hotel.HotelViewModel
import app.util2.callPhone
import app.util2.show
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvavan.android.hotel.databinding.ActivityHotelRoomDetailBinding
import com.welvavan.android.hotel.entity.HotelRoom
import com.welvavan.base.R
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.welvavan.universal.entity.BannerData
import com.welvavan.universal.entity.HotelRoomDetailArouterData
import com.welvavan.universal.entity.StoreDetail
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.alibaba.android.arouter.launcher.ARouter
import banner.GoodsBannerAdapter
import banner.VideoBannerHolder
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

@Route(path = "/hotel/room_detail_activity")
class HotelRoomDetailActivity : BaseActivity(),
    OnBannerListener<BannerData> {
    /**
     * Keys for the intent extras read in onCreate; the start and end time keys are reused when the
     * dates are forwarded to ConfirmHotelOrderActivity.
     */
    companion object {
        const val EXTRA_GOODS_ID = "start_goods_id"
        const val EXTRA_START_TIME = "START_TIME"
        const val EXTRA_END_TIME = "END_TIME"
        const val EXTRA_STORE_ID = "start_store_id"
        const val EXTRA_BUSINESS_MOBILE = "start_business_mobile"
        const val EXTRA_BUSINESS_ID = "start_business_id"
    }


    private val binding by ViewBindingPropertyDelegate(this, ActivityHotelRoomDetailBinding::inflate)
    private val viewModel by viewModels<HotelViewModel>()

    private var bannerAdapter: GoodsBannerAdapter? = null

    /**
     * Holds the last room delivered by roomObserver and is what the order button forwards; it
     * stays null until the first result arrives.
     */
    private var room: HotelRoom? = null

    /**
     * Filled by ARouter.inject in onCreate when the route carries a data object; when non-null,
     * its ids replace those from the intent extras.
     */
    @Autowired(name = "data")
    @JvmField
    var arouterData: HotelRoomDetailArouterData? = null

    /**
     * Reading this property attaches both observers and returns the view model as the loading
     * provider, so room and store results only reach the screen once it has been read.
     */
    override val loadingProvider: LoadingViewModel? get() {
        viewModel.storeDetailLiveData.observe(this) {
            showStoreDetail(it)
        }
        viewModel.roomObserver.observe(this) {
            room = it
            showRoom(it)
        }

        return viewModel
    }

    private fun showStoreDetail(data: StoreDetail) {
        binding.llMobile.setOnClickListener { onStoreDetailClick(data) }
    }

    private fun onStoreDetailClick(detail: StoreDetail) {
        mContext.callPhone(detail.mobile)
    }

    /**
     * Both dates default to the current time until onCreate replaces them before any query;
     * showRoom reads them to count the nights.
     */
    private var startTime: Date = Date()

    private var endTime: Date = Date()

    @SuppressLint("SetTextI18n")
    fun showRoom(data: HotelRoom) {
        binding.tvSalesVolume.contentText = (100..999).random().toString()
        binding.tvGoodsName.text = data.goodsName
        binding.tvDailySale.text = "销量${data.dailySales}"
        binding.tvPrice.text = String.format("%.2f", data.price)

        binding.tvActionName.text = data.actionName
        binding.tvRedEnvelopeStr.text = data.redEnvelopeStr
        // Reuses the already formatted price text, so a price of 88.5 shows as 每晚费用:￥88.50.
        binding.tvPriceInfo.text = String.format("每晚费用:￥%s", binding.tvPrice.text.toString())

        data.goodsHotelEntity?.let { goodsHotel ->
            binding.tvRoomArea.text = goodsHotel.roomArea.takeIf {
                it.isNotEmpty()
            } ?: "30-40"

            binding.tvRoomFloor.text = goodsHotel.roomFloor.takeIf {
                it.isNotEmpty()
            } ?: "1层"

            // Wifi, window and smoke each use "0" for no; any other value, including an empty one,
            // reads as yes.
            binding.tvRoomWifi.text = if (goodsHotel.roomWifi == "0") {
                "无WIFI"
            } else {
                "有WIFI"
            }

            binding.tvRoomWindow.text = if (goodsHotel.roomWindow == "0") {
                "无窗"
            } else {
                "有窗"
            }

            binding.tvRoomSmoke.text = if (goodsHotel.roomSmoke == "0") {
                "不可吸烟"
            } else {
                "可吸烟"
            }
        }



        // The main video, if present, goes first as view type 2 and uses its URL as its own
        // thumbnail; each rotation image follows as view type 1.
        val list = mutableListOf<BannerData>()
        data.mainVideo?.takeIf { it.isNotEmpty() }?.let { url ->
            list.add(
                BannerData().apply {
                    viewType = 2
                    img = url
                    thumb = url
                }
            )
        }

        data.rotationCharts?.takeIf { it.isNotEmpty() }?.let { array ->
            array.forEach {
                list.add(
                    BannerData().apply {
                        viewType = 1
                        img = it
                    }
                )
            }
        }
        // With neither a video nor images, the banner keeps whatever data it already had.
        if (list.isNotEmpty()) {
            binding.banner.setDatas(list)
            binding.banner.setOnBannerListener(this)
                .setIndicator(CircleIndicator(mContext))
                .setIndicatorNormalColorRes(R.color.gmh_color_gray_ccc)
                .setIndicatorSelectedColorRes(R.color.text_red)
        }

        val calendar1 = Calendar.getInstance().apply {
            time = startTime
        }
        val calendar2 = Calendar.getInstance().apply {
            time = endTime
        }
        // Nights are the difference in day-of-year; a stay from 3 January to 5 January gives 5 - 3
        // = 2 nights. Across New Year the days of each year crossed are added, so 31 December to
        // 1 January gives 1 night.
        var day = calendar2.get(Calendar.DAY_OF_YEAR) - calendar1.get(Calendar.DAY_OF_YEAR)
        // Stepping a clone of the start date from the start year up to the end year adds each
        // crossed year's full length of 365 or 366 days.
        val yearCalendar = calendar1.clone() as Calendar
        while (yearCalendar.get(Calendar.YEAR) < calendar2.get(Calendar.YEAR)) {
            day += yearCalendar.getActualMaximum(Calendar.DAY_OF_YEAR)
            yearCalendar.add(Calendar.YEAR, 1)
        }
        // The price goes through its string form so that BigDecimal does not carry the double's
        // binary expansion; 88.5 over 2 nights gives 177.0, shown as 2晚共:￥177.00.
        val price =
            BigDecimal(data.price.toString())
                .multiply(BigDecimal.valueOf(day.toLong())).toDouble()

        binding.tvTotalDay.text = String.format("%d晚共:￥%s", day, String.format("%.2f", price))
        binding.tvTotalPrice.text = String.format("￥%.2f", price)

        binding.flPayment.show()

        loadContent(data.content.content)
    }


    /**
     * Only a video item whose adapter slot is also view type 2 reacts, by clicking the adapter's
     * current video holder; bannerAdapter is set in setupBanner, which onCreate calls.
     */
    override fun OnBannerClick(data: BannerData, position: Int) {
        if (data.viewType == 2
            && bannerAdapter!!.getItemViewType(position) == 2
        ) {
            val holder = bannerAdapter!!.getViewHolder() as VideoBannerHolder
            holder.videoView.performClick()
        }
    }


    /**
     * The adapter starts with no data; showRoom supplies it later through setDatas. Auto-looping
     * is off and the banner follows the activity lifecycle.
     */
    private fun setupBanner() {
        bannerAdapter = GoodsBannerAdapter(mContext, null)
        binding.banner
            .isAutoLoop(false)
            .addBannerLifecycleObserver(this)
            .setAdapter(bannerAdapter!!)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webView = binding.webView
        webView.settings.run {
            defaultTextEncodingName = "utf-8"
            javaScriptEnabled = true
            useWideViewPort = true
            setSupportZoom(false)
            loadWithOverviewMode = true
            displayZoomControls = false
            builtInZoomControls = true
            loadWithOverviewMode = true
            loadsImagesAutomatically = true
            javaScriptCanOpenWindowsAutomatically = true
            // A cached copy of a page is used whenever one exists, even a stale one; the network
            // is used only otherwise.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
    }

    /**
     * Copies the stream in 4 KB chunks until read returns -1, then closes both streams and returns
     * all the bytes read.
     */
    private fun readStream(inStream: InputStream): ByteArray? {
        val outSteam = ByteArrayOutputStream()
        val buffer = ByteArray(1024 * 4)
        var len: Int
        while (inStream.read(buffer).also { len = it } != -1) {
            outSteam.write(buffer, 0, len)
        }
        outSteam.close()
        inStream.close()
        return outSteam.toByteArray()
    }

    private fun loadContent(htmlStr: String) {
        try {
            val inputStream = assets.open("new_content.html")
            readStream(inputStream)?.let {
                var contentHtml = String(it)
                // Every occurrence of the @content placeholder in the template is replaced with
                // the room's HTML.
                contentHtml = contentHtml.replace("@content", htmlStr)
                binding.webView.loadDataWithBaseURL(null, contentHtml, "text/html", "utf-8", null)
            }
        } catch (e: Exception) {
            // A missing asset or a read error is only printed, and the WebView keeps its previous
            // page.
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because arouterData is read further down in onCreate and
        // later by the order button.
        ARouter.getInstance().inject(this)
        startTime = intent.getSerializableExtra(EXTRA_START_TIME) as Date? ?: Date()
        // Without an end time the stay defaults to one night
        endTime = (intent.getSerializableExtra(EXTRA_END_TIME) as Date?)
            ?: let {
                val calendar = Calendar.getInstance()
                calendar.time = startTime
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                calendar.time
            }
        binding.toolBar.initTitle("详情")
        binding.btnCommit.setOnClickListener(object : View.OnClickListener {
            // Each listener instance keeps its own last click time, and it is updated only after
            // an order screen has been launched.
            var lastClickTime = 0L

            override fun onClick(view: View?) {
                // Ignores repeated taps within 500 ms
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    val intent = Intent(mContext, ConfirmHotelOrderActivity::class.java)
                    intent.putExtra("room", room)
                    // The store id falls back from the ARouter data to the intent extra and then
                    // to an empty string.
                    intent.putExtra("store_id", arouterData?.storeId ?: this@HotelRoomDetailActivity.intent.getStringExtra(EXTRA_STORE_ID) ?: "")
                    intent.putExtra(EXTRA_START_TIME, startTime)
                    intent.putExtra(EXTRA_END_TIME, endTime)
                    startActivity(intent)
                    lastClickTime = System.currentTimeMillis()
                }
            }
        })
        setupBanner()
        setupWebView()
        initLoadSir(binding.xlsLayoutContainer)

        var storeId = intent.getStringExtra(EXTRA_STORE_ID)
        var businessId = intent.getStringExtra(EXTRA_BUSINESS_ID)
        var mobile = intent.getStringExtra(EXTRA_BUSINESS_MOBILE)
        var goodsId = intent.getStringExtra(EXTRA_GOODS_ID)
        // When ARouter data exists, all four ids are taken from it, even those that are null,
        // replacing the intent values.
        arouterData?.let {
            storeId = it.storeId
            businessId = it.sjBusinessId
            mobile = it.sjBusinessMobile
            goodsId = it.goodsId
        }
        // Both requests use the same ids; the dates go only to the room query, whose result drives
        // showRoom.
        viewModel.queryRooms(storeId, businessId, mobile, goodsId, startTime, endTime)
        viewModel.queryStoreDetail(storeId, businessId, mobile)
    }
}
