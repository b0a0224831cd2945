/*
 * Location picker header that raises user choices to a listener and never acts on them itself. Its
 * top row toggles a districts panel that slides down from above or back up. The panel also holds a
 * three-column grid of fixed hot cities. The current-address and current-city fields each run
 * their own click throttle. District chips are rebuilt from whatever list the caller passes to
 * setDistricts.
 */
package com.welvavan.android.home.view

import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.util.SpaceItemDecoration
import app.util2.dpToPx
import app.util2.getLayoutInflater
import app.util2.hide
import app.util2.show
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.welvavan.android.home.R
import com.welvavan.android.home.databinding.InlayoutTitleChoiceLocationBinding
import com.welvavan.common.entity.NationwideArea

class ChoiceLocationTitle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Callback target for every event in this view; events are dropped while it is null.
     */
    var lister: Listener? = null

    lateinit var titleBinding: InlayoutTitleChoiceLocationBinding
    private val cityAdapter = CityAdapter()

    init {
        titleBinding = InlayoutTitleChoiceLocationBinding.inflate(context.getLayoutInflater(), this, true)

        initViews()
    }

    fun initViews() {
        titleBinding.tvSelectDistricts.setOnClickListener {
            // Collapsing slides the panel up by its own height (-1.0 relative to self) over 300
            // ms. Hiding waits until the slide ends so the panel stays visible while it moves out.
            if (titleBinding.flowCity.isVisible) {
                val animation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF,
                    0f,
                    Animation.RELATIVE_TO_SELF,
                    0f,
                    Animation.RELATIVE_TO_SELF,
                    0f,
                    Animation.RELATIVE_TO_SELF,
                    -1.0f
                )
                animation.duration = 300
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        titleBinding.tvSelectDistricts.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            com.welvavan.universal.R.drawable.universal_down_gray,
                            0
                        )
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        titleBinding.flowCity.hide()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                })
                titleBinding.flowCity.startAnimation(animation)
            } else {
                // Expanding shows the panel at animation start and slides it from one height above
                // into place, so it is already visible as it enters.
                val animation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF,
                    0f,
                    Animation.RELATIVE_TO_SELF,
                    0f,
                    Animation.RELATIVE_TO_SELF,
                    -1.0f,
                    Animation.RELATIVE_TO_SELF,
                    0f
                )
                animation.duration = 300
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        titleBinding.tvSelectDistricts.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            com.welvavan.universal.R.drawable.universal_up_gray,
                            0
                        )
                        titleBinding.flowCity.show()
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                })
                titleBinding.flowCity.startAnimation(animation)
            }
        }

        titleBinding.recyclerViewHotCity.layoutManager = GridLayoutManager(context, 3)
        titleBinding.recyclerViewHotCity.addItemDecoration(
            SpaceItemDecoration(
                5f.dpToPx().toInt(),
                includeEdge = true
            )
        )
        titleBinding.recyclerViewHotCity.adapter = cityAdapter
        cityAdapter.setList(hotCities)
        // The listener receives the city name string at the clicked position, not an index.
        cityAdapter.setOnItemClickListener { _, _, position ->
            lister?.onCitySelected(cityAdapter.getItem(position))
        }

        titleBinding.mtvCurAddress.setOnClickListener(AddressClickListener(500, this))
        titleBinding.tvCurCity.setOnClickListener(CityClickListener(500, this))
    }

    fun createAreaView(area: NationwideArea): SuperTextView {
        // Inflating with a null root drops the chip's own layout_ attributes, so flowCity applies
        // its default layout params when the chip is added.
        val textView = context.getLayoutInflater().inflate(R.layout.item_location_qu, null) as SuperTextView
        textView.text = area.name
        textView.setOnClickListener {
            lister?.onAreaSelected(area)
        }
        return textView
    }

    /**
     * Old chips are removed before new ones are added, so an empty list leaves the panel empty.
     */
    fun setDistricts(childrenList: List<NationwideArea>) {
        titleBinding.flowCity.removeAllViews()
        childrenList.forEach {
            titleBinding.flowCity.addView(createAreaView(it))
        }
    }

    interface Listener {
        fun onLocateClick()
        fun onCitySelected(cityName: String)
        fun onAreaSelected(area: NationwideArea)
    }

    /**
     * Accepts a click only if more than interval ms have passed since the last accepted one. With
     * 500: a click at 1000 ms passes, one at 1400 ms (gap 400) is ignored, and one at 1600 ms (gap
     * 600) passes. Ignored clicks do not move lastClickTime.
     */
    class AddressClickListener(
        private val interval: Int,
        private val title: ChoiceLocationTitle
    ) : View.OnClickListener {
        /**
         * Starts at 0, so the first click always passes.
         */
        var lastClickTime: Long = 0

        override fun onClick(v: View?) {
            if (System.currentTimeMillis() - lastClickTime > interval) {
                title.lister?.onLocateClick()
                lastClickTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Keeps its own lastClickTime, so it throttles independently of the address field, and it also
     * forwards to onLocateClick.
     */
    class CityClickListener(
        private val interval: Int,
        private val title: ChoiceLocationTitle
    ) : View.OnClickListener {
        var lastClickTime: Long = 0

        override fun onClick(v: View?) {
            if (System.currentTimeMillis() - lastClickTime > interval) {
                title.lister?.onLocateClick()
                lastClickTime = System.currentTimeMillis()
            }
        }
    }

    class CityAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_location_hot_city) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_name, item)
        }

    }

    companion object {
        /**
         * Lives in the companion object, so every instance hands this same mutable list to its
         * adapter.
         */
        val hotCities = arrayListOf("北京", "上海", "深圳", "重庆", "广州", "成都")
    }
}
