/*
 * Shows a sorted list of areas that the user can filter by name, jump through with a letter side
 * bar, or pick from a header view holding the current city and its districts. Picking an area in
 * any of these ways sets selectedArea and starts an AMap POI search on its full name.
 * onPoiSearched then attaches the first POI to the area, saves it as JSON in a preference, closes
 * the screen and posts RE_LOCATION_ACTION through EventBus. The header labels are filled by
 * reverse geocoding the positions passed to onLocationSuccess. An inner item decoration draws the
 * letter group headings between rows.
 */
package com.welvavan.android.home.activity

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.amap.api.maps2d.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welvavan.android.home.databinding.ActivityChoiceLocationBinding
import com.welvavan.android.home.view.ChoiceLocationTitle
import com.welvavan.base.R
import com.welvavan.base.entity.MessageEvent
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.entity.NationwideArea
import com.welvavan.common.widget.SideBar
import com.google.gson.GsonBuilder
import home.viewmodel.AreaChoiceViewModel
import app.util2.dpToPx
import app.util2.spToPx
import app.util2.hide
import app.util2.show
import app.util2.makeInvisible
import app.util2.textChangesFlow
import app.log.Logger
import ui.home.adapter.CityChoiceAdapter
import app.base.LoadingViewModel
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.launchIn
import preference.Preference

@Route(path = "/home/choice_location_activity")
class ChoiceLocationActivity :
    BaseActivity(),
    SideBar.OnLetterTouchListener,
    OnItemClickListener,
    PoiSearchV2.OnPoiSearchListener {

    val binding: ActivityChoiceLocationBinding by ViewBindingPropertyDelegate(this, ActivityChoiceLocationBinding::inflate)
    private val viewModel: AreaChoiceViewModel by viewModels()
    private var titleView: ChoiceLocationTitle? = null
    /**
     * The title view is added as a header, so adapter position 0 is the header and data index i
     * sits at adapter position i + headerLayoutCount.
     */
    private var areaAdapter = CityChoiceAdapter()
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Set at every place that starts a POI search, and read with !! in onPoiSearched when the
     * search result arrives.
     */
    private var selectedArea: NationwideArea? = null
    /**
     * The full sorted list from the view model, used by the filter, onCitySelected and
     * selectDistrict.
     */
    private var areas: List<NationwideArea> = listOf()
    /**
     * An empty string means the user asked to use the located position; otherwise it holds the
     * Gson JSON of the chosen area with its POI.
     */
    private var mUserChoiceAreaStr by Preference("sp_user_choice_address", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView = ChoiceLocationTitle(mContext)

        // Typing runs the filter only after 500 ms without a change, so "ab" typed quickly as "a"
        // then "ab" filters once, with "ab".
        binding.etSearch.textChangesFlow()
            .debounce(500L)
            .mapLatest { filterAreas(it.toString()) }
            .launchIn(lifecycleScope)
        titleView?.lister = (object : ChoiceLocationTitle.Listener {
            override fun onLocateClick() {
                // Clears the saved choice before closing; the posted event lets listeners fall
                // back to the located position.
                mUserChoiceAreaStr = ""
                finish()
                EventBus.getDefault()
                    .post(MessageEvent(RE_LOCATION_ACTION, ""))
            }

            override fun onCitySelected(cityName: String) {
                // Takes the first area whose name contains cityName. If none matches, no search
                // starts and no loading dialog is shown.
                for (area in areas) {
                    if (area.name.contains(cityName)) {
                        selectedArea = area
                        mLoadingDialog.show()
                        // The query searches on the area's full name with an empty type; the
                        // answer comes back in onPoiSearched.
                        val query = PoiSearchV2.Query(area.fullName, "")
                        val poiSearch = PoiSearchV2(mContext, query)
                        poiSearch.setOnPoiSearchListener(this@ChoiceLocationActivity)
                        poiSearch.searchPOIAsyn()
                        break
                    }
                }
            }

            override fun onAreaSelected(nationwideArea: NationwideArea) {
                selectedArea = nationwideArea
                mLoadingDialog.show()
                val query =
                    PoiSearchV2.Query(nationwideArea.fullName, "")
                val poiSearch = PoiSearchV2(mContext, query)
                poiSearch.setOnPoiSearchListener(this@ChoiceLocationActivity)
                poiSearch.searchPOIAsyn()
            }
        })
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvCancel.setOnClickListener {
            // Cancel first clears a non-empty query, which makes the filter show every area again;
            // only a second press closes the screen.
            if (binding.etSearch.text.toString().isEmpty()) {
                finish()
            } else {
                binding.etSearch.setText("")
            }
        }
        binding.sideBar.setOnTouchingLetterChangedListener(this)
        // The header is added before the adapter is attached, which gives the one-row offset that
        // LetterItemDecoration and onLetterChanged depend on.
        areaAdapter.addHeaderView(titleView!!)
        linearLayoutManager = LinearLayoutManager(mContext)
        binding.rvArea.layoutManager = linearLayoutManager
        binding.rvArea.addItemDecoration(
            DividerItemDecoration(
                mContext,
                DividerItemDecoration.VERTICAL
            )
        )
        //绘制索引条
        binding.rvArea.addItemDecoration(
            LetterItemDecoration(
                mContext, areaAdapter
            )
        )
        binding.rvArea.adapter = areaAdapter
        areaAdapter.setOnItemClickListener(this)
        // Only asks the view model to load; the list arrives through the observer that
        // loadingProvider registers.
        loadAreas()
    }

    /**
     * Each read of this getter registers an observer. Every emitted list is sorted by
     * NationwideArea's natural order, shown, and ends the loading state.
     */
    override val loadingProvider: LoadingViewModel? get() {
        viewModel.areaListData.observe(this) { list ->
            areas = list.sorted()
            areaAdapter.setList(areas)
            showSuccessState()
        }
        return viewModel
    }

    /**
     * Plain substring match on name, so an empty string matches all areas. The header is hidden
     * when there are matches and shown when the query is empty. For an empty query both branches
     * run and the header ends up shown. A non-empty query with no match leaves the header as it
     * was.
     */
    private fun filterAreas(string: String) {
        val result = mutableListOf<NationwideArea>()
        for (area in areas) {
            if (area.name.contains(string)) {
                result.add(area)
            }
        }
        areaAdapter.setList(result)
        if (result.isNotEmpty()) {
            titleView.hide()
        }
        if (string.isEmpty()) {
            titleView.show()
        }
    }

    // 根据经纬度反查所在区域
    private fun reverseGeocodeLocation(authenticLatLng: LatLng, b: LatLng?) {
        val geocodeSearch = GeocodeSearch(mContext)
        geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, i: Int) {
                if (regeocodeResult != null) {
                    titleView?.let { title ->
                        title.titleBinding.tvCurCity.text = regeocodeResult.regeocodeAddress.city
                        if (b == null) {
                            title.titleBinding.mtvCurAddress.setContentText(regeocodeResult.regeocodeAddress.city)
                            selectDistrict(regeocodeResult.regeocodeAddress.city)
                        }
                    }
                }
            }

            override fun onGeocodeSearched(geocodeResult: GeocodeResult?, i: Int) {

            }
        })
        val regeocodeQuery =
            RegeocodeQuery(
                LatLonPoint(
                    authenticLatLng.latitude,
                    authenticLatLng.longitude
                ),
                200f,
                GeocodeSearch.AMAP
            )
        geocodeSearch.getFromLocationAsyn(regeocodeQuery)
    }

    /**
     * The same lookup for the chosen position; a null position does nothing, and in that case
     * reverseGeocodeLocation fills the address instead.
     */
    private fun reverseGeocodeChoice(latLng: LatLng?) {
        if (latLng == null) {
            return
        }
        val geocodeSearch = GeocodeSearch(mContext)
        geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, i: Int) {
                if (regeocodeResult != null) {
                    titleView?.let { title ->
                        title.titleBinding.mtvCurAddress.setContentText(regeocodeResult.regeocodeAddress.city)
                        selectDistrict(regeocodeResult.regeocodeAddress.city)
                    }
                }
            }

            override fun onGeocodeSearched(geocodeResult: GeocodeResult?, i: Int) {

            }
        })
        val regeocodeQuery =
            RegeocodeQuery(
                LatLonPoint(
                    latLng.latitude,
                    latLng.longitude
                ),
                200f,
                GeocodeSearch.AMAP
            )
        geocodeSearch.getFromLocationAsyn(regeocodeQuery)
    }

    /**
     * Shows the children of the first area whose name contains the given city name in the header;
     * no match leaves the districts unchanged.
     */
    private fun selectDistrict(districts: String) {
        for (item in areas) {
            if (item.name.contains(districts)) {
                titleView?.setDistricts(item.childrenList)
                break
            }
        }
    }

    private fun loadAreas() {
        viewModel.loadAreaList()
    }

    /**
     * Both lookups start at once and their callbacks may arrive in either order. Only one of them
     * writes the address label, because the first writes it only when choiceLatLng is null.
     */
    override fun onLocationSuccess(
        authenticLatLng: LatLng,
        mapLocation: AMapLocation,
        choiceLatLng: LatLng?
    ) {
        reverseGeocodeLocation(authenticLatLng, choiceLatLng)
        reverseGeocodeChoice(choiceLatLng)
    }

    override fun onLetterChanged(selectStr: String) {
        binding.tvLetter.text = selectStr
        binding.tvLetter.show()
        // getPositionByLetter returns a data index, or -1 when no area starts with that letter.
        // Adding the header count turns the index into an adapter position.
        val position = areaAdapter.getPositionByLetter(selectStr[0])
        if (position == -1) {
            return
        }
        linearLayoutManager.scrollToPositionWithOffset(position + areaAdapter.headerLayoutCount, 0)
    }

    override fun onTouchingEnded() {
        binding.tvLetter.makeInvisible()
    }

    /**
     * This screen starts only keyword searches, so this callback only closes the dialog.
     */
    override fun onPoiItemSearched(poiItem: PoiItemV2?, errorCode: Int) {
        mLoadingDialog.dismiss()
    }

    override fun onPoiSearched(poiResult: PoiResultV2?, resultCode: Int) {
        Logger.log(tag, "errorCode" + "-$resultCode")
        mLoadingDialog.dismiss()
        if (poiResult != null) {
            // A null or empty result keeps the screen open so the user can pick again.
            if (poiResult.pois == null || poiResult.pois.isEmpty()) {
                return
            } else {
                // Only the first POI is kept, as the representative point of the area.
                val poiItem = poiResult.pois[0]
                Logger.log(
                    tag,
                    "onPoiItemSearched:用户选择的区域------>${poiItem.latLonPoint};${poiItem.cityName};${poiItem.adName}"
                )
                selectedArea!!.poi = poiItem
                val gson = GsonBuilder().create()
                mUserChoiceAreaStr = gson.toJson(selectedArea!!)
                finish()
                EventBus.getDefault()
                    .post(MessageEvent(RE_LOCATION_ACTION, ""))
            }
        }
    }

    companion object {

        /**
         * Posted on both exits that change the saved choice: an area picked here, and a request to
         * go back to the located position.
         */
        const val RE_LOCATION_ACTION = "com.welvavan.android.home.reLocation"
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The clicked area becomes the choice, then the same POI search runs as for header picks.
        val area = areaAdapter.getItem(position)
        selectedArea = area
        mLoadingDialog.show()
        val query = PoiSearchV2.Query(area.fullName, "")
        val poiSearch = PoiSearchV2(mContext, query)
        poiSearch.setOnPoiSearchListener(this)
        poiSearch.searchPOIAsyn()
    }


    /**
     * Assumes exactly one header at adapter position 0, so the row at adapter position p shows
     * adapter.data[p - 1].
     */
    inner class LetterItemDecoration(val context: Context, val adapter: CityChoiceAdapter) :
        RecyclerView.ItemDecoration() {
        private val textPaint: TextPaint
        private val textBounds = Rect()
        private val linePaint: Paint

        init {
            textPaint = TextPaint().apply {
                isAntiAlias = true
                color = ContextCompat.getColor(context, R.color.text_gray_666)
                this.typeface = Typeface.DEFAULT_BOLD
                textSize = 10f.spToPx()
            }
            linePaint = Paint()
                .apply {
                    color = ContextCompat.getColor(context, R.color.gray_line)
                }
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // The header and unattached views (position -1) get no gap. Row 1 always gets a 20 dp
            // gap, and later rows get one only when their head letter differs from the previous
            // row's. For data A1, A2, B1 at positions 1 to 3, gaps are added above positions 1 and
            // 3.
            val position = parent.getChildAdapterPosition(view)
            if (position > 0) {
                if (position == 1) {//第一个header
                    outRect.top = 20f.dpToPx().toInt()
                } else {
                    val letter = adapter.data[position - 1].getHeadLetter()
                    if (letter != adapter.data[position - 2].getHeadLetter()) {
                        outRect.top = 20f.dpToPx().toInt()
                    } else {
                        outRect.top = 0
                    }
                }
            } else {
                outRect.top = 0
            }
        }

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(canvas, parent, state)
            val childCount = parent.childCount
            var child: View
            var position: Int
            var letter: Char
            for (i in 0 until childCount) {
                child = parent[i]
                position = parent.getChildAdapterPosition(child)
                // Skips the header and views without an adapter position, matching the offsets set
                // in getItemOffsets.
                if (position < 1) {
                    continue
                }
                // Fills the 20 dp gap with linePaint and draws the letter 12 dp from the left
                // edge. The baseline is set so the text is vertically centred in the gap: the gap
                // middle is child.top - (20 dp in whole pixels) / 2, using integer division, for
                // example 60 px gives 30, and then half of the text bounds' top + bottom is
                // subtracted.
                if (position == 1) {
                    canvas.drawRect(
                        child.left.toFloat(),
                        child.top - 20f.dpToPx(),
                        child.right.toFloat(),
                        child.top.toFloat(),
                        linePaint
                    )
                    letter = adapter.data[position - 1].getHeadLetter()
                    //画文字
                    textPaint.getTextBounds(letter.toString(), 0, letter.toString().length, textBounds)
                    canvas.drawText(
                        letter.toString(),
                        child.left + 12f.dpToPx(),
                        child.top.toFloat() - 20f.dpToPx().toInt() / 2 - (textBounds.top + textBounds.bottom) / 2,
                        textPaint
                    )
                } else if (adapter.data[position - 1].getHeadLetter() == adapter.data[position - 2].getHeadLetter()) {
                    //其余的 都在 top 画线
                    canvas.drawRect(
                        child.left.toFloat(),
                        child.top.toFloat(),
                        child.right.toFloat(),
                        child.top.toFloat(),
                        linePaint
                    )
                } else {
                    // A new letter group after the first: the same gap fill and letter drawing as
                    // for row 1.
                    canvas.drawRect(
                        child.left.toFloat(),
                        child.top - 20f.dpToPx(),
                        child.right.toFloat(),
                        child.top.toFloat(),
                        linePaint
                    )
                    letter = adapter.data[position - 1].getHeadLetter()
                    //画文字
                    textPaint.getTextBounds(letter.toString(), 0, letter.toString().length, textBounds)
                    canvas.drawText(
                        letter.toString(),
                        child.left + 12f.dpToPx(),
                        child.top.toFloat() - 20f.dpToPx().toInt() / 2 - (textBounds.top + textBounds.bottom) / 2,
                        textPaint
                    )
                }
            }
        }
    }
}
