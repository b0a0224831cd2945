/*
 * Shows a list of hotels near a location for a stay period that the starting intent passes in.
 * onCreate reads the dates, address and coordinates from extras, wires up the list and back
 * button, then asks HomeHotelViewModel to search. Results come back through hotelListLiveData and
 * are pushed into hotelAdapter by the observer that the loadingProvider getter registers when it
 * is read. Tapping a row opens HotelHomePageActivity with the same dates and that row's store and
 * business identifiers. The extras are read before setupViews and searchNearbyHotels run, because
 * the search uses them.
 */
package com.welvavan.android.hotel.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps2d.model.LatLng
import com.amap.api.services.geocoder.RegeocodeAddress
import com.welvavan.android.hotel.databinding.ActivityHotelSearchBinding
import com.welvavan.android.hotel.entity.HotelPagePostData
import com.welvavan.android.hotel.entity.PostSearchHomeHotel
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import app.hotel2.HotelSearchAdapter
import app.base.LoadingViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvavan.android.hotel.R
import app.hotel.HomeHotelViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SearchHotelActivity : BaseActivity() {
    private val binding by ViewBindingPropertyDelegate(this, ActivityHotelSearchBinding::inflate)

    //加入view model
    private val viewModel: HomeHotelViewModel by viewModels()

    /**
     * Each read of this getter registers another observer on hotelListLiveData, bound to this
     * activity's lifecycle, which replaces the adapter's list with each emitted value; the getter
     * then returns the view model itself as the loading provider.
     */
    override val loadingProvider: LoadingViewModel? get() {
        viewModel.hotelListLiveData.observe(this) {
            hotelAdapter.setList(it)
        }
        return viewModel
    }

    //地址
    private var regeocodeAddress: RegeocodeAddress? = null

    //酒店adapter
    private val hotelAdapter = HotelSearchAdapter()
    private val monthDayFormat = SimpleDateFormat("MM-dd", Locale.getDefault())
    private val fullDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    //开始结束时间
    private var startDate = Date()
    private var endDate = Date()

    //定位位置
    private var location = LatLng(29.569, 106.55843)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //初始化 开始和结束时间
        val now = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        startDate = intent.getSerializableExtra(START_DATE) as Date? ?: Date()
        endDate = intent.getSerializableExtra(END_DATE) as Date? ?: now.time
        //获取地址
        regeocodeAddress = intent.getParcelableExtra(ADDRESS)
        // The field's default coordinates are kept when no LATLNG extra is present.
        location = intent.getParcelableExtra<LatLng>(LATLNG) ?: location
        setupViews()
        searchNearbyHotels()
    }

    private fun setupViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = hotelAdapter
        hotelAdapter.setOnItemClickListener(this::openHotelHomePage)
        // Back button with a 500 ms guard against repeated clicks
        binding.ivBack.setOnClickListener(object : View.OnClickListener {
            // lastClickTime starts at 0, so the first click passes; it is updated only on accepted
            // clicks, so after one accepted at 1000 ms a click at 1200 ms is ignored, while one at
            // 1600 ms finishes.
            var lastClickTime: Long = 0

            override fun onClick(v: View?) {
                if (System.currentTimeMillis() - lastClickTime > 500L) {
                    if (v?.id == R.id.iv_back) finish()
                    lastClickTime = System.currentTimeMillis()
                }
            }
        })
    }

    private fun openHotelHomePage(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = hotelAdapter.getItem(position)
        val post = HotelPagePostData(
            item.storeId,
            item.sjBusinessMobile,
            item.sjBusinessId
        )
        // The destination is given its own keys "start", "end" and "item", not this class's
        // constants; the dates forwarded are the ones resolved in onCreate.
        val bundle = Intent(mContext, HotelHomePageActivity::class.java).apply {
            putExtra("start", startDate)
            putExtra("end", endDate)
            putExtra("item", post)
        }
        startActivity(bundle)
    }

    private fun searchNearbyHotels() {
        // A search is sent only when an address extra was passed; otherwise the list stays empty.
        // Latitude and longitude come from the location extra, or the default location if none was passed.
        regeocodeAddress?.let {
            val postSearchHotel = PostSearchHomeHotel(
                it.city,
                it.district,
                location.latitude.toString(),
                location.longitude.toString(),
                0, 10000
            )
            requestHotels(postSearchHotel)
        }
    }


    private fun requestHotels(post: PostSearchHomeHotel) {
        viewModel.searchHotels(post)
    }

    companion object {
        /**
         * These are the intent extra keys a caller uses to pass the address, stay dates and
         * coordinates into this screen.
         */
        const val ADDRESS = "address"
        const val START_DATE = "start_date"
        const val END_DATE = "end_date"
        const val LATLNG = "latlng"
    }
}
