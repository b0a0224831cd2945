package com.welvavan.android.mine.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welvavan.common.base.BaseFragment

/**
 * 好友代付订单：the repo has no list call for these orders; its plainest form, the empty list's text.
 */
class OrderFirendPayForAnotherFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = "暂无订单"
        }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) = OrderFirendPayForAnotherFragment().apply {
            arguments = Bundle().apply {
                putString("param1", param1)
                putString("param2", param2)
            }
        }
    }
}
