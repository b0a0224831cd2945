/*
 * Builds its layout in code as a vertical column of toolbar, logo and four text views, and fills
 * it from StoreDetailViewModel. onReloadData requests the detail with the store id, business id
 * and business mobile taken from the launching intent. It runs once from onCreate and may run
 * again through the override. The observer is attached inside the loadingProvider getter, so the
 * views fill only after that property has been read.
 */
package com.welvavan.android.store

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import app.base.LoadingViewModel
import app.util2.loadImage
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar
import store.StoreDetailViewModel

/**
 * The store's introduction: logo, name, address, phone and its own words, from the store detail.
 */
@Route(path = "/main/store_intro_activity")
class StoreIntroActivity : BaseActivity() {

    private val viewModel: StoreDetailViewModel by viewModels()

    private lateinit var logo: ImageView
    private lateinit var name: TextView
    private lateinit var address: TextView
    private lateinit var mobile: TextView
    private lateinit var introduction: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val toolBar = CommonToolBar(this)
        logo = ImageView(this)
        name = TextView(this)
        address = TextView(this)
        mobile = TextView(this)
        introduction = TextView(this)
        content.addView(toolBar)
        // The logo is 200 by 200 pixels, not dp.
        content.addView(logo, LinearLayout.LayoutParams(200, 200))
        listOf(name, address, mobile, introduction).forEach { content.addView(it) }
        setContentView(content)
        toolBar.initTitle("店铺简介")
        // Receives the content column after setContentView and before the first load.
        initLoadSir(content)
        onReloadData()
    }

    override fun onReloadData() {
        // An absent extra is passed as null.
        viewModel.getStoreDetail(
            intent.getStringExtra("STORE_ID"),
            intent.getStringExtra("STORE_BusinessId"),
            intent.getStringExtra("STORE_BusinessMobile")
        )
    }

    override val loadingProvider: LoadingViewModel
        get() {
            viewModel.storeDetailLiveData.observe(this) {
                logo.loadImage(it.logo)
                name.text = it.name
                address.text = it.address
                mobile.text = it.mobile
                introduction.text = it.introduction
            }
            return viewModel
        }
}
