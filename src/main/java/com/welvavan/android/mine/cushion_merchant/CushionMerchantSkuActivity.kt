/*
 * Presents a bottom-anchored, full-screen sheet where the user picks a spec and a quantity for the
 * goods item passed in the intent under "goods", then hands the choice to
 * CushionMerchantViewModel. onCreate reads the goods, closes with a toast if they are missing, and
 * otherwise wires the views before filling in the header. The quantity lives both in the quantity
 * field and in the stvNumber text, and every text change runs through a TextWatcher that
 * recomputes the red-packet amount as price times quantity. One debounced click listener serves
 * close, minus, add, the number field and confirm; confirm reads the quantity from the text, not
 * from the field.
 */
package com.welvavan.android.mine.cushion_merchant

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import app.cushion.spec.CushionSkuTagAdapter
import app.util2.buildSizedText
import app.util.SpaceItemDecoration
import app.util.ToastUtils
import app.util2.dpToPx
import app.util2.formatDoubleTwoDecimals
import app.util2.formatDouble
import com.bumptech.glide.Glide
import com.welvavan.android.mine.R
import com.welvavan.android.mine.databinding.ActivityCushionMerchantSkuBinding
import com.welvavan.android.mine.entity.CushionMerchantGoodsNew
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.base.vita.VitaOwner
import com.welvavan.base.vita.vita
import com.welvavan.common.GlideOptions
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.widget.PopupEditTextView
import com.google.android.flexbox.FlexboxLayoutManager
import java.math.BigDecimal
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.base.LoadingViewModel

class CushionMerchantSkuActivity : BaseActivity(false, true), OnItemClickListener {
    private val bindingDelegate = ViewBindingPropertyDelegate(this, ActivityCushionMerchantSkuBinding::inflate)

    private val binding: ActivityCushionMerchantSkuBinding by bindingDelegate
    /**
     * Exposes the lazily built view model as the loading source, so the first access through
     * either path creates it.
     */
    override val loadingProvider: LoadingViewModel? get() = viewModel
    private val viewModel by lazy {
        vita.with(VitaOwner.Single(this)).getViewModel<CushionMerchantViewModel>()
    }

    private var goods: CushionMerchantGoodsNew? = null // 传递的商品信息
    private var selectedPosition: Int = 0 // 用户选择的规格索引
    private val skuAdapter = CushionSkuTagAdapter()
    /**
     * Minus and the popup clamp this to at least 1, and every change is written to stvNumber,
     * which triggers the red-packet recompute.
     */
    private var quantity: Int = 1
    /**
     * Stretches the window to the full screen and pins its content to the bottom, so the activity
     * looks like a bottom sheet.
     */
    private fun setupWindow() {
        window.apply {
            setGravity(android.view.Gravity.BOTTOM)
            // 获取 LayoutParams 修改其宽度和高度
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun finish() {
        // The animation override comes after super.finish so it applies to this closing
        // transition; the toast path, the close button and confirm all go through it.
        super.finish()
        overridePendingTransition(
            com.welvavan.base.R.anim.activity_slide_in_down,  // 进入动画
            com.welvavan.base.R.anim.activity_slide_out_up   // 退出动画
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
        goods = intent.getParcelableExtra<CushionMerchantGoodsNew>("goods")

        // Without goods nothing can be shown or confirmed, so the screen closes before setupViews
        // and bindGoodsInfo run.
        if (goods == null) {
            ToastUtils.show("参数有误")
            finish()
            return
        }
        setupViews()
        bindGoodsInfo()
    }

    @SuppressLint("SetTextI18n")
    private fun bindGoodsInfo() {
        goods?.apply {
            Glide.with(mContext).load(resource)
                .apply(GlideOptions.roundedErrorOptions)
                .into(binding.ivHead)
            // 设置商品名称
            binding.tvName.text = goodsName // 商品名称
            // Formats the unit price to two decimals behind the yuan sign, for example 12.5
            // becomes ￥12.50.
            binding.tvPrice.text =
                String.format("￥%.2f", price).buildSizedText(18, 14, containsYang = true)
            binding.tvOriginalPrice.text =
                "售价￥${price.formatDouble()}"
            // The initial red-packet text is the single-unit price, which matches the starting
            // quantity of 1.
            binding.tvRed.text =
                "送红包${price.formatDoubleTwoDecimals()}"
            // Marks the first spec as selected, which matches selectedPosition's initial value of
            // 0.
            skuAdapter.selectItem(0,false)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        skuAdapter.setOnItemClickListener(this)
        // Flexbox wraps the spec tags onto as many rows as needed, and the decoration adds 10dp
        // spacing, edges included.
        binding.recyclerView.layoutManager = FlexboxLayoutManager(mContext)
        binding.recyclerView.apply {
            addItemDecoration(
                SpaceItemDecoration(
                    10f.dpToPx().toInt(),
                    includeEdge = true,
                    includeVerticalEdge = true
                )
            )
            adapter = skuAdapter
        }
        binding.stvNumber.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs on every text change, including the programmatic ones from minus, add and the
            // popup; text that does not parse as an integer leaves the red-packet label unchanged.
            override fun afterTextChanged(s: Editable?) {
               val newNumber = s.toString().toIntOrNull()
                if (newNumber != null) {
                    val price:Double? = goods?.let {
                        // Building BigDecimal from price.toString() uses the decimal form instead
                        // of the binary double. For example, 0.1 × 3 gives 0.3 rather than
                        // 0.30000000000000004.
                        val totalPrice = BigDecimal(it.price.toString()).multiply(BigDecimal(binding.stvNumber.text.toString()))
                        totalPrice.toDouble()
                    }
                    if(price!=null){
                        binding.tvRed.text = "送红包${price.formatDoubleTwoDecimals()}"
                    }
                }
            }

        })
        // 同一个监听器共享点击间隔，500ms 内的重复点击被忽略
        val clickListener = object : View.OnClickListener {
           // Shared by all five views, so an accepted click on any of them blocks clicks on the
           // others for 500 ms.
           var lastClickTime: Long = 0
           override fun onClick(it: View?) {
               val currentClickTime = System.currentTimeMillis()
               val interval = currentClickTime - lastClickTime
               // Example: an accepted click at t=1000 sets lastClickTime. A click at 1300
               // (interval 300) is ignored and does not update it, and a click at 1600 passes. The
               // starting value 0 lets the first click through.
               if (interval > 500) {
                   it?.let {
                       when (it.id) {
                           R.id.iv_close -> {
                               finish()
                           }

                           R.id.btn_minus -> {
                               // From 1, minus gives 0, which is reset to 1, so this button never
                               // takes the count below 1.
                               quantity--
                               if (quantity < 1) {
                                   quantity = 1
                               }
                               binding.stvNumber.text = quantity.toString()
                           }

                           R.id.btn_add -> {
                               quantity++
                               binding.stvNumber.text = quantity.toString()
                           }

                           R.id.stv_number -> {
                               // Opens a numeric edit popup seeded with the displayed quantity.
                               PopupEditTextView(
                                   mContext, "数量", binding.stvNumber.text.toString(),
                                   InputType.TYPE_CLASS_NUMBER,
                                   object : PopupEditTextView.OnConfirmListener {
                                       override fun onConfirm(content: String) {
                                           // Input that does not parse, such as empty text, keeps
                                           // the previous quantity; 0 or a negative number becomes
                                           // 1.
                                           val newNumber = content.toIntOrNull()
                                           if (newNumber != null) {
                                               quantity = newNumber
                                               if (quantity < 1) {
                                                   quantity = 1
                                               }
                                               binding.stvNumber.text = quantity.toString()
                                           }
                                       }
                                   })
                                   .showPopupWindow()
                           }

                           R.id.ok -> {
                               goods?.let {
                                   // Sends the goods, the chosen spec index and the quantity
                                   // parsed from the displayed text, then closes the sheet.
                                   viewModel.onGoodsSelected(
                                       it, selectedPosition,
                                       binding.stvNumber.text.toString().toInt(),
                                       null, null
                                   )
                                   finish()
                               }
                           }
                       }
                   }
                   // The timestamp is taken after the action runs, so the 500 ms window starts
                   // when handling ends.
                   lastClickTime = System.currentTimeMillis()
               }
           }

       }
        arrayOf(binding.ivClose,binding.btnMinus,binding.stvNumber,binding.btnAdd,binding.okButton).forEach {
       it?.setOnClickListener(clickListener)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Stores the spec index that confirm sends, highlights the tapped tag, and redraws the
        // price and the red-packet total from the goods price and the current quantity text. The
        // same goods price is used whichever position is tapped.
        selectedPosition = position
        skuAdapter.selectItem(position, false)
        goods?.apply {
            binding.tvPrice.text =
                String.format("￥%.2f", price).buildSizedText(18, 14, containsYang = true)
            binding.tvOriginalPrice.text =
                "售价￥${price.formatDouble()}"
            val totalPrice: Double =
                BigDecimal(price.toString()).multiply(BigDecimal(binding.stvNumber.text.toString())).toDouble()
            binding.tvRed.text = "送红包${totalPrice.formatDoubleTwoDecimals()}"
        }
    }
}
