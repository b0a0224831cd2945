/*
 * Hosts one order-list fragment, picked by an order type. The type starts as the ONLINE type, may
 * be set by ARouter injection, and is then overridden by the EXTRA_TYPE intent extra when present.
 * The chosen fragment goes into fl_content, and a new intent only refreshes that fragment.
 */
package com.welvavan.android.mine.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.mine.R
import com.welvavan.android.mine.databinding.ActivityMineOrderListBinding
import com.welvavan.android.mine.fragment.OrderFirendPayForAnotherFragment
import com.welvavan.android.mine.fragment.OrderOfflineFragment
import com.welvavan.android.mine.fragment.OrderOnlineFragment
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.BaseFragment
import com.welvavan.pay.entity.OrderType
import kotlin.jvm.JvmField
import app.base.LoadingViewModel
import app.mine.OrderViewModel
import com.welvavan.base.vita.VitaOwner
import com.welvavan.base.vita.vita

@Route(path = "/mine/order_list_activity")
class MineOrderListActivity : BaseActivity() {

    private val binding by ViewBindingPropertyDelegate(this, ActivityMineOrderListBinding::inflate)

    /**
     * Built lazily through vita with a single owner, so it is first created when loadingProvider
     * or other code reads it.
     */
    private val orderViewModel by lazy {
        vita.with(VitaOwner.Single(this)).getViewModel<OrderViewModel>()
    }

    override val loadingProvider: LoadingViewModel?
        get() = orderViewModel

    private var currentFragment: Fragment? = null

    @Autowired
    @JvmField
    var orderType = OrderType.ONLINE.type

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before the extra check, so an explicit intent extra wins over the
        // routed value.
        ARouter.getInstance().inject(this)

        if (intent.hasExtra(EXTRA_TYPE)) {
            orderType = intent.getIntExtra(EXTRA_TYPE, 0)
        }

        // Any unmatched type, for example 99, falls back to the online list.
        currentFragment = when (orderType) {
            OrderType.ONLINE.type -> {
                OrderOnlineFragment.newInstance("", "")
            }
            OrderType.OFFLINE.type -> {
                OrderOfflineFragment.newInstance("", "")
            }
            OrderType.FRIEND_PAY_FOR_ANOTHER.type -> {
                OrderFirendPayForAnotherFragment.newInstance("", "")
            }
            else -> OrderOnlineFragment.newInstance("", "")
        }
        // Replacing the container on every onCreate keeps a single list fragment in fl_content.
        supportFragmentManager.beginTransaction().
            replace(R.id.fl_content, currentFragment!!).commit()
    }

    /**
     * The type in the new intent is not read again; the current fragment is only refreshed, and
     * only when it is a BaseFragment.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        currentFragment?.let {
            if(it is BaseFragment){
                it.refreshData()
            }
        }
    }

    companion object {
        const val EXTRA_TYPE = "type"
    }
}
