/*
 * Invoice screen where tapping the expand arrow toggles a further details section, turning the
 * arrow and fading the section in or out.
 */
package com.welvavan.android.mine.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvavan.android.mine.databinding.ActivityInvoiceBinding
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import app.base.LoadingViewModel
import app.util2.fadeIn
import app.util2.fadeOut
import kotlin.properties.Delegates

/**
 * 开具发票
 */
@Route(path = "/mine/invoice_activity")
class InvoiceActivity : BaseActivity() {

    private val binding: ActivityInvoiceBinding by ViewBindingPropertyDelegate(
        this,
        ActivityInvoiceBinding::inflate
    )

    /**
     * Runs after each assignment: the arrow rotates to 180 degrees over 500 ms when expanded and
     * back to 0 when collapsed, while layoutMore fades over 300 ms; the initial false does not
     * trigger it, so the section starts as the layout defines it.
     */
    private var isShowMore: Boolean by Delegates.observable(false) { _, _, newValue ->
        binding.ivExpand.animate().setDuration(500)
            .rotation(if (newValue) 180f else 0f)
            .start()
        if (newValue) {
            binding.layoutMore.fadeIn(300)
        } else {
            binding.layoutMore.fadeOut(300)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolBar.initTitle("开具发票")
        binding.ivExpand.setOnClickListener {
            // Each tap flips the flag, and the observer does the animation.
            isShowMore = !isShowMore
        }
    }

    override val loadingProvider: LoadingViewModel? get() = null
}
