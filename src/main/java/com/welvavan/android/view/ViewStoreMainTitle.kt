/*
 * A header view for a store page. It inflates its layout into itself and wires its click handlers
 * once, at construction. Later, bind shows a StoreDetail's logo, name and a count. bind also
 * stores the detail and the navigation callback in fields that the click handlers read on each
 * tap. Taps before the first bind do nothing, and a later bind replaces what taps act on.
 */
package com.welvavan.android.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.welvavan.android.databinding.ViewStoreMainTitleBinding
import com.welvavan.android.store.StoreIntroActivity
import com.welvavan.common.GlideOptions
import com.welvavan.universal.entity.StoreDetail
import java.util.Random

class ViewStoreMainTitle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Null until bind runs, and both click handlers check it before acting.
     */
    private var storeDetail: StoreDetail? = null
    private var naviToStore: ((StoreDetail) -> Unit)? = null

    lateinit var binding: ViewStoreMainTitleBinding

    init {
        // The inflated layout is attached to this view (attachToRoot is true), so its child views
        // become children of this ConstraintLayout.
        binding = ViewStoreMainTitleBinding.inflate(LayoutInflater.from(context), this, true)
        setupClickListeners() // 设置点击事件监听
    }

    fun bind(storeDetail: StoreDetail, naviToStore: (StoreDetail) -> Unit) {
        this.storeDetail = storeDetail
        this.naviToStore = naviToStore

        Glide.with(context)
            .load(storeDetail.logo)
            .apply(GlideOptions.roundedPlaceholderOptions)
            .into(binding.storeLogo)

        binding.storeName.text = storeDetail.name
        // The count is a new random value from 0 through 99 on each bind call and is not read from
        // storeDetail.
        binding.collectNumber.setContentText(Random().nextInt(100).toString())
    }

    fun setupClickListeners() {
        // 点击Logo跳转到简介页面
        binding.storeLogo.setOnClickListener {
            openStoreIntro(it)
        }
        // 点击后通过回调导航到门店
        binding.addressLayout.setOnClickListener {
            navigateToStore(it)
        }
    }

    /**
     * 跳转到简介页面
     */
    private fun openStoreIntro(view: View) {
        storeDetail?.let {
            // Passes the store's id, sjBusinessId and sjBusinessMobile to the intro screen under
            // these three extra keys.
            val intent = Intent(context, StoreIntroActivity::class.java).apply {
                putExtra("STORE_ID", it.id)
                putExtra("STORE_BusinessId", it.sjBusinessId)
                putExtra("STORE_BusinessMobile", it.sjBusinessMobile)
            }
            context.startActivity(intent)
        }
    }

    /**
     * 通过回调导航到门店
     */
    private fun navigateToStore(view: View) {
        storeDetail?.let {
            // Does nothing if no callback has been bound.
            naviToStore?.invoke(it)
        }
    }

}
