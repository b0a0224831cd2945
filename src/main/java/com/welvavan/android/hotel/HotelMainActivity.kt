/*
 * Shows a hotel home screen that locates the user, turns that position into a city and district
 * through AMap reverse geocoding, and lists hotels for a check-in and check-out range. onCreate
 * sets a default one-night range, builds the views and starts location. The location callbacks set
 * latLng and start an asynchronous reverse geocode. Its result stores address and writes mAddress,
 * whose observer builds searchParams and asks the view model to search. Date changes and the
 * search button reuse searchParams, so they search only after geocoding has produced it.
 */
package com.welvavan.android.hotel

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.maps2d.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import app.util.SpaceItemDecoration
import app.util2.getStatusBarHeight
import app.util2.dpToPx
import app.util2.hide
import app.util2.setVisible
import app.log.Logger
import app.hotel.HomeHotelViewModel
import app.hotel2.HomeHotelAdapter
import app.base.LoadingViewModel
import com.welvavan.android.hotel.activity.HotelHomePageActivity
import com.welvavan.android.hotel.activity.SearchHotelActivity
import com.welvavan.android.hotel.databinding.ActivityMainHotelBinding
import com.welvavan.android.hotel.entity.HotelPagePostData
import com.welvavan.android.hotel.entity.PostSearchHomeHotel
import com.welvavan.android.hotel.view.PopChoiceStartEndCalender
import com.welvavan.android.hotel.view.PopHotelSelectPriceGrade
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.google.android.material.appbar.AppBarLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.min
import kotlin.properties.Delegates

/**
 * The route path lets ARouter open this screen, and the inject call in onCreate fills any routed
 * fields.
 */
@Route(path = "/hotel/hotel_main_activity")
class HotelMainActivity : BaseActivity(false, true),
    View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Scroll distance in pixels over which the title bar fades in. It is set to 100dp in onCreate,
     * before initViews registers the listener that divides by it.
     */
    private var collapseRange: Int = 0
    private var calendarPopup: PopChoiceStartEndCalender? = null
    /**
     * Stays null until the first reverse geocode returns, so the search screen can receive a null
     * address.
     */
    private var address: RegeocodeAddress? = null
    /**
     * Stays null until the mAddress observer runs. Date changes edit this object in place rather
     * than rebuilding it.
     */
    private var searchParams: PostSearchHomeHotel? = null
    private val binding by ViewBindingPropertyDelegate(this, ActivityMainHotelBinding::inflate)
    private val viewModel: HomeHotelViewModel by viewModels()
    /**
     * Month-day format for the on-screen dates, while dateFormatYMD gives the check-in and
     * check-out strings sent in the search request.
     */
    private val dateFormatMD = SimpleDateFormat("MM月dd日", Locale.getDefault())
    private val dateFormatYMD = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val adapter = HomeHotelAdapter()
    /**
     * Both start as now and are overwritten in onCreate, where endDate becomes the same time one
     * day later.
     */
    private var startDate = Date()
    private var endDate = Date()

    /**
     * 高德地图聚焦位置
     */
    private var latLng = LatLng(29.569, 106.55843)

    /**
     * 逆地理编码得到城市后刷新页面并搜索酒店
     */
    private var mAddress: String by Delegates.observable("") { property, oldValue, newValue ->
        address?.run {
            // The handler ignores newValue and reads the address field, so address has to be
            // assigned before mAddress, as onRegeocodeSearched does. It runs on every assignment,
            // even when the city is unchanged.
            binding.tvCity.text = city
            binding.tvDistrict.text = district
            // Builds the request from the latest latLng and the current dates, asking for page 0
            // with up to 1000 results and an empty hotel type.
            searchParams = PostSearchHomeHotel(
                city = city,
                district = district,
                userLatitude = latLng.latitude.toString(),
                userLongitude = latLng.longitude.toString(),
                pageNumber = 0,
                pageSize = 1000,
                hotelType = "",
                checkInDate = dateFormatYMD.format(startDate),
                checkOutDate = dateFormatYMD.format(endDate)
            )
            searchHotels(searchParams!!)
        }
    }

    private fun updateDateViews() {
        val startCalendar = Calendar.getInstance().apply { time = startDate }
        val endCalendar = Calendar.getInstance().apply { time = endDate }
        binding.tvStartDate.text = dateFormatMD.format(startDate)
        binding.tvEndDate.text = dateFormatMD.format(endDate)
        // Nights are the day-of-year difference plus the full length of each year from the start
        // year up to the end year. For example, a start on day 365 of a 365-day year and an end on
        // day 2 of the next year give 2 - 365 = -363, then -363 + 365 = 2 nights.
        var nightCount = endCalendar.get(Calendar.DAY_OF_YEAR) - startCalendar.get(Calendar.DAY_OF_YEAR)
        // 跨年时补上之前各年的天数
        val yearCalendar = startCalendar.clone() as Calendar
        while (yearCalendar.get(Calendar.YEAR) < endCalendar.get(Calendar.YEAR)) {
            nightCount += yearCalendar.getActualMaximum(Calendar.DAY_OF_YEAR)
            yearCalendar.add(Calendar.YEAR, 1)
        }
        binding.tvNightCount.text =
            String.format("共%d晚", nightCount)
    }

    private fun initViews() {
        updateDateViews()
        binding.btnSearch.setOnClickListener(this@HotelMainActivity)
        binding.tvTitleName.hide()
        binding.ivTitleReturn.setOnClickListener(this@HotelMainActivity)
        binding.rlTime.setOnClickListener(this@HotelMainActivity)
        binding.statusBarView.setBackgroundColor(Color.parseColor("#FFFFFF"))
        // The drawable is mutated so the change to fully transparent applies only to this view.
        // The top padding then keeps the bar's content clear of the system status bar.
        binding.statusBarView.background.mutate().alpha = 0
        binding.statusBarView.setPadding(
            14f.dpToPx().toInt(),
            resources.getStatusBarHeight(),
            14f.dpToPx().toInt(),
            0
        )
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val alpha = min(abs(verticalOffset).toFloat() / collapseRange, 1f)
            binding.tvTitleName.setVisible(alpha == 1f)
            binding.titleBar.background.mutate().alpha = (255 * alpha).toInt()
        })
        binding.ivLocation.setOnClickListener(this@HotelMainActivity)
        binding.tvGoSearch.setOnClickListener(this@HotelMainActivity)
        binding.tvPriceGrade.setOnClickListener(this@HotelMainActivity)
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(10f.dpToPx().toInt(), includeLast = true))
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.getItem(position)
            // Only the store id, merchant mobile and merchant id of the tapped item are passed on,
            // along with the current date range.
            val item = HotelPagePostData(
                bean.storeId,
                bean.sjBusinessMobile,
                bean.sjBusinessId)
            Intent(mContext, HotelHomePageActivity::class.java).apply {
                putExtra("start", startDate)
                putExtra("end", endDate)
                putExtra("item", item)
                startActivity(this)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_return -> finish()
            R.id.iv_location -> {
                startLocation()
            }
            R.id.tv_price_grade -> {
                PopHotelSelectPriceGrade(mContext).apply {
                    showPopupWindow()
                }
            }
            R.id.tv_go_search -> {
                Intent(mContext, SearchHotelActivity::class.java).apply {
                    putExtra("start_date", startDate)
                    putExtra("end_date", endDate)
                    putExtra("address", address)
                    putExtra("latlng", latLng)
                    startActivity(this)
                }
            }
            R.id.rl_time -> {
                if (calendarPopup == null) {
                    // The popup is created once and reused, so its callback keeps writing to this
                    // activity's date fields.
                    calendarPopup = PopChoiceStartEndCalender(mContext) { sy, sm, sd, ey, em, ed, nc ->
                        Logger.log(tag, "$sy,$sm,$sd;$ey,$em,$ed;共${nc}晚")
                        Calendar.getInstance().apply {
                            set(sy, sm - 1, sd)
                            startDate = time
                            set(ey, em - 1, ed)
                            endDate = time
                            updateDateViews()
                            // Before geocoding finishes, only the displayed dates change. The
                            // mAddress observer later reads startDate and endDate when it builds
                            // the request.
                            searchParams?.run {
                                checkInDate = dateFormatYMD.format(startDate)
                                checkOutDate = dateFormatYMD.format(endDate)
                                viewModel.searchHotels(this)
                            }
                        }
                    }
                }
                calendarPopup?.showPopupWindow()
            }
            R.id.btn_search -> {
                // Does nothing until the first reverse geocode has created searchParams.
                searchParams?.run {
                    viewModel.searchHotels(this)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        collapseRange = 100f.dpToPx().toInt()
        Calendar.getInstance().apply {
            // The calendar moves one day ahead, while startDate takes a fresh Date, so the default
            // stay is one night from the current time.
            add(Calendar.DAY_OF_YEAR, 1)
            startDate = Date()
            endDate = time
        }
        initViews()
        // Location results arrive through onLocationSuccess or onLocationFailed, and both continue
        // into reverse geocoding.
        startLocation()
    }

    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
        // A null result leaves the city, the district and the hotel list unchanged.
        regeocodeResult?.run {
            address = regeocodeAddress
            mAddress = regeocodeAddress.city
        }
    }

    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {}
    override val loadingProvider: LoadingViewModel? get() {
        // Binds the view model's hotel list to the adapter for as long as this activity is alive,
        // and returns the view model as the loading provider.
        viewModel.hotelListLiveData.observe(this@HotelMainActivity) {
            adapter.setList(it)
        }
        return viewModel
    }

    @Throws(AMapException::class)
    override fun onLocationFailed(authenticLatLng: LatLng) {
        // On failure, the position given by the callback is still geocoded, so the hotel list
        // follows that position.
        latLng = authenticLatLng
        GeocodeSearch(mContext).apply {
            setOnGeocodeSearchListener(this@HotelMainActivity)
            // Asks for an address within 200 meters of latLng in AMap coordinates. The answer
            // comes back asynchronously to onRegeocodeSearched.
            getFromLocationAsyn(RegeocodeQuery(LatLonPoint(latLng.latitude, latLng.longitude), 200f, GeocodeSearch.AMAP))
        }
    }

    @Throws(AMapException::class)
    override fun onLocationSuccess(authenticLatLng: LatLng, mapLocation: AMapLocation, choiceLatLng: LatLng?) {
        // A position the user chose wins over the detected one.
        latLng = choiceLatLng ?: authenticLatLng
        GeocodeSearch(mContext).apply {
            setOnGeocodeSearchListener(this@HotelMainActivity)
            getFromLocationAsyn(RegeocodeQuery(LatLonPoint(latLng.latitude, latLng.longitude), 200f, GeocodeSearch.AMAP))
        }
    }

    private fun searchHotels(post: PostSearchHomeHotel) {
        viewModel.searchHotels(post)
    }

}
