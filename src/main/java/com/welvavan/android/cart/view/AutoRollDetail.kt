/*
 * Shows a vertical list of poll entries that scrolls by itself and cannot be touched. The
 * constructor inflates the binding and connects a GoodsAutoPollAdapter and a RepeatLayoutManager
 * to the list. fillData then loads the entries and starts a main-thread runnable that scrolls the
 * list and posts itself again. Detaching from the window stops that runnable.
 */
package com.welvavan.android.cart.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.welvavan.android.cart.databinding.ViewDetailAutoRollBinding
import com.welvavan.android.cart.entity.GoodsAutoPollPerson
import com.welvavan.common.widget.layout_manager.RepeatLayoutManager
import adapter.GoodsAutoPollAdapter

class AutoRollDetail @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewDetailAutoRollBinding =
        ViewDetailAutoRollBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var goodsAutoPollAdapter: GoodsAutoPollAdapter

    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * The runnable posts itself again after each scroll, so it runs until removed; 2 pixels every
     * 10 ms comes to about 200 pixels per second.
     */
    private val scrollRunnable: Runnable = object : Runnable {
        override fun run() {
            binding.autoRecyclerView.scrollBy(0, 2) // 每次滚动 2 像素
            handler.postDelayed(this, 10) // 每 10ms 滚动一次
        }
    }

    init {
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initView() {

        // Returning true consumes every touch, so the user can neither drag nor fling the list;
        // only the runnable moves it.
        binding.autoRecyclerView.setOnTouchListener { _, _ ->
            // 拦截所有触摸事件
            true
        }

        goodsAutoPollAdapter = GoodsAutoPollAdapter()
        val layoutManager = RepeatLayoutManager(RecyclerView.VERTICAL)
        binding.autoRecyclerView.adapter = goodsAutoPollAdapter
        binding.autoRecyclerView.setHasFixedSize(true)
        binding.autoRecyclerView.layoutManager = layoutManager

    }

    fun fillData() {
        binding.autoRecyclerView.adapter = goodsAutoPollAdapter

        val items: MutableList<GoodsAutoPollPerson> = ArrayList<GoodsAutoPollPerson>()
        items.add(GoodsAutoPollPerson("", "云卷云舒@"))
        items.add(GoodsAutoPollPerson("", "卡尔森"))
        items.add(GoodsAutoPollPerson("", "林安"))
        items.add(GoodsAutoPollPerson("", "北斗星@"))
        items.add(GoodsAutoPollPerson("", "用户10000000001"))
        items.add(GoodsAutoPollPerson("", "周明远"))
        items.add(GoodsAutoPollPerson("", "陈一鸣"))
        goodsAutoPollAdapter.setList(items)

        // Removing the runnable before posting keeps repeated fillData calls from running two
        // scroll loops at once, which would double the speed.
        handler.removeCallbacks(scrollRunnable)
        handler.post(scrollRunnable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(scrollRunnable) // 停止滚动
    }

    /**
     * Nothing is posted here, so after a reattach the scrolling resumes only when fillData is
     * called again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

}
