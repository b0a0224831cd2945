/*
 * The screen lets the user type or tap a search term, opens the result screen with it, and records
 * the term through the view model. onCreate wires the listeners, sets up flow-layout lists for
 * history and hot terms, and adds three ranking tabs whose selection reloads the ranking list.
 * onResume refills the history list from the cache each time the screen comes back to the
 * foreground and shows or hides that section. The observer for the ranking list is registered
 * inside the loadingProvider getter rather than in onCreate.
 */
package com.welvavan.android.home.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.LoadingViewModel
import app.log.Logger
import app.util2.dpToPx
import app.util.SpaceItemDecoration
import app.util2.hideKeyboard
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvavan.android.home.R
import com.welvavan.android.home.databinding.ActivityMainSearchBinding
import com.welvavan.android.home.entity.SearchItem
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.widget.FlowLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import home.viewmodel.SearchViewModel
import tabs.TabSelectedListener
import cache.CacheCleaner
import ui.home.adapter.BangDanAdapter
import adapter.HistoryAdapter
import adapter.HotAdapter

/**
 * 首页 - 搜索界面
 */
@Route(path = "/home/search_activity")
class SearchActivity : BaseActivity(), View.OnClickListener,
    View.OnKeyListener {

    companion object {
        /**
         * Cache key for search history, read in onResume and cleared by the delete button.
         */
        private val HISTORY_KEY = "sp_sp_key_main_search_history"
        private const val MAX_ITEMS = 10
        private val TAG = SearchActivity::class.java.simpleName

        /**
         * Makes the history key readable as a static getter from Java callers.
         */
        @JvmStatic
        val historyKey: String
            get() = HISTORY_KEY
    }

    /**
     * Cache key for hot terms, read only once in onCreate.
     */
    private val hotHistoryKey: String = "sp_key_main_search_hothistory"

    private val binding by ViewBindingPropertyDelegate(this, ActivityMainSearchBinding::inflate)
    private val viewModel by viewModels<SearchViewModel>()

    private var historyAdapter = HistoryAdapter()
    private var hotAdapter = HotAdapter()
    private var bangDanAdapter = BangDanAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.ivBack.setOnClickListener(this)

        binding.ivDeleteHistory.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.etSearch.setOnKeyListener(this)

        // 搜索历史
        val hotLayoutManager = FlowLayoutManager()
        binding.rvHistory.addItemDecoration(
            SpaceItemDecoration(
                8f.dpToPx().toInt(), true, true,
                false, false
            )
        )
        binding.rvHistory.layoutManager = hotLayoutManager
        binding.rvHistory.adapter = historyAdapter
        // Tapping a history term opens the result screen and saves the term again, so the history
        // list is refreshed through the save callback.
        historyAdapter.setOnItemClickListener { adapter2, view, position ->
            val name = historyAdapter.getItem(position).name
            openSearchResult(name)
            loadSearchResults(name)
        }

        // 最热搜索
        val historyLayoutManager = FlowLayoutManager()
        binding.rvHot.addItemDecoration(
            SpaceItemDecoration(
                8f.dpToPx().toInt(), true, true,
                false, false
            )
        )
        binding.rvHot.layoutManager = historyLayoutManager
        binding.rvHot.adapter = hotAdapter
        val gson = GsonBuilder().create()
        // An empty default means nothing is cached, and the JSON parse is skipped.
        val history = CacheCleaner.get(hotHistoryKey, "")
        if (!TextUtils.isEmpty(history)) {
            val list: List<SearchItem> =
                gson.fromJson(history, HotSearchTypeToken().type)
            // This cached list is replaced by the fixed list that loadHotSearches sets at the end
            // of onCreate.
            hotAdapter.setList(list)
        }
        hotAdapter.setOnItemClickListener { adapter2, view, position ->
            val name = hotAdapter.getItem(position).name
            openSearchResult(name)
            loadSearchResults(name)
        }

        // bangDan list
        binding.rvBangDan.adapter = bangDanAdapter
        binding.rvBangDan.layoutManager = LinearLayoutManager(mContext)
        binding.rvBangDan.setHasFixedSize(true)

        val titles = arrayListOf("全国榜", "重庆榜", "渝北榜")
        // The listener is added before the tabs, so adding the first tab as selected fires
        // onTabSelected and triggers the first ranking load.
        binding.tabLayout.addOnTabSelectedListener(object : TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                Logger.log(tag, "onTabSelected--->${tab?.text}")
                viewModel.loadBangDanList()
            }
        })
        titles.forEachIndexed { index, name ->
            val tab = binding.tabLayout.newTab().apply { text = name }
            // Only index 0 is added as selected, so the first of the three tabs starts active.
            binding.tabLayout.addTab(tab, index == 0)
        }

        loadHotSearches()
    }

    private fun loadHotSearches() {
        val hotSearches = ArrayList<SearchItem>()
        hotSearches.add(SearchItem("1", "大米"))
        hotSearches.add(SearchItem("1", "水"))
        hotSearches.add(SearchItem("1", "酒"))
        hotSearches.add(SearchItem("1", "鞋"))
        hotSearches.add(SearchItem("1", "奶粉"))
        // setNewData replaces the adapter's whole list, including any hot terms restored from the
        // cache.
        hotAdapter.setNewData(hotSearches)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View?) {
        // A null view yields a null id, and no branch runs.
        when (v?.id) {
            R.id.iv_back -> {
                onBackPressed()
            }
            R.id.tv_cancel -> {
                binding.etSearch.setText("")
            }
            R.id.iv_delete_history -> {
                // Clears the cache and the list but hides only the delete icon. The history
                // section's visibility is set again in onResume.
                CacheCleaner.clear(HISTORY_KEY)
                historyAdapter.setNewData(null)
                binding.ivDeleteHistory.visibility = View.GONE
            }
        }
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only the Enter key-down is handled, so the key-up of the same press does not run a
        // second search.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
            binding.etSearch.hideKeyboard()
            var content = binding.etSearch.text.toString()
            if (TextUtils.isEmpty(content)) {
                return false
            }
            // Newlines and then all spaces are stripped, including spaces inside the term. For
            // example, " rice bag\n" becomes " rice bag", then "ricebag". Input that is only
            // whitespace ends up empty and is ignored.
            content = content.replace("\n".toRegex(), "")
            if (TextUtils.isEmpty(content)) {
                return false
            }
            content = content.replace(" ".toRegex(), "")
            if (TextUtils.isEmpty(content)) {
                return false
            }
            openSearchResult(content)
            loadSearchResults(content)
            // Returns false even after a search, so the event is not marked as consumed.
            return false
        }
        return false
    }

    private fun loadSearchResults(searchContent: String) {
        // The callback receives the updated history list, which replaces the adapter data and
        // reveals the delete icon.
        viewModel.saveSearchHistory(searchContent) {
            historyAdapter.setNewData(it)
            binding.ivDeleteHistory.visibility = View.VISIBLE
        }
    }

    private fun openSearchResult(searchContent: String) {
        startActivity(Intent(mContext, SearchResultActivity::class.java).apply {
            // The term travels to the result screen under the extra key "searchContent".
            putExtra("searchContent", searchContent)
        })
    }

    override fun onResume() {
        super.onResume()
        // 加载、填充history
        val gson = GsonBuilder().create()
        // Runs after onCreate and after returning from the result screen, so terms saved during a
        // search appear here.
        val history = CacheCleaner.get(HISTORY_KEY, "")
        if (!TextUtils.isEmpty(history)) {
            val list: List<SearchItem> = gson.fromJson(history, HistorySearchTypeToken().type)
            historyAdapter.setList(list)
        }
        // Visibility follows the adapter contents after any refill, so an empty cache leaves the
        // section hidden.
        binding.llHistory.visibility =
            if (historyAdapter.data.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override val loadingProvider: LoadingViewModel? get() {
        val bangDanList = viewModel.bangDanList
        // Observes with this activity as the lifecycle owner and pushes each ranking list into the
        // adapter. The view model is then returned as the loading provider.
        bangDanList.observe(this) {
            bangDanAdapter.setList(it)
        }
        return viewModel
    }

}

/**
 * A TypeToken subclass keeps the generic List<SearchItem> type at runtime so that Gson can build
 * typed items despite erasure.
 */
private class HotSearchTypeToken : TypeToken<List<SearchItem?>?>()

private class HistorySearchTypeToken : TypeToken<List<SearchItem?>?>()
