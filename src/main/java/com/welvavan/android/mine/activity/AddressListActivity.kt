/*
 * Lists the user's delivery addresses and, in selection mode, lets them pick one and hand it back
 * to the caller. onCreate first injects the extras, then restores a previously chosen address from
 * key_address or its JSON copy, and wires the list's click handlers. onResume reloads the list
 * each time, and the loadingProvider observer marks the row whose id matches that address and
 * records it in selectedIndex. selectedIndex is shared by row clicks, deletes and the toolbar
 * callback, which returns the chosen address or opens AddressEditActivity when the address is
 * incomplete.
 */
package com.welvavan.android.mine.activity

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvavan.android.mine.R
import com.welvavan.android.mine.databinding.ActivityMyAddressListBinding
import com.welvavan.android.mine.entity.Address
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.util2.show
import mine.adapter.AddressAdapter
import app.mine.AddressViewModel
import app.base.LoadingViewModel

/**
 * <pre>
 * @description description: 我的收货地址
 * </pre>
 */
@Route(path = "/mine/address_activity")
class AddressListActivity : BaseActivity() {
    val binding: ActivityMyAddressListBinding by ViewBindingPropertyDelegate(this, ActivityMyAddressListBinding::inflate)
    val viewModel: AddressViewModel by viewModels()
    private val adapter: AddressAdapter = AddressAdapter()
    var address: Address? = null
    /**
     * -1 means no row is chosen; otherwise it is an adapter position, shifted on delete so it
     * keeps pointing at the same address.
     */
    var selectedIndex = -1

    // 地址选择相关
    @Autowired(name = KEY_SELECT)
    @JvmField
    var select = false

    @Autowired(name = KEY_ADDRESS_STR)
    @JvmField
    var addressStr: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the select and addressStr checks below, since it fills those fields from
        // the Intent.
        ARouter.getInstance().inject(this)
        binding.toolBar.initCommonToolBar("收货地址", {
            // Only a row picked by a click or restored by the observer can be returned;
            // isEffective decides whether it is complete enough to send back.
            if (selectedIndex != -1) {
                val ad = adapter.getItem(selectedIndex)
                if (ad.isEffective()) {
                    // 地址已完善
                    val intent = Intent()
                    intent.putExtra(KEY_ADDRESS, ad)
                    val gson = GsonBuilder().create()
                    val gsonStr = gson.toJson(ad)
                    // The same address travels both as a Parcelable and as a JSON string, so the
                    // caller can read either key.
                    intent.putExtra(KEY_ADDRESS_STR, gsonStr)
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    ToastUtils.showText("请选择省、市、区")
                    // An incomplete address opens the editor instead and this screen stays open,
                    // so its list is reloaded in onResume afterwards.
                    startActivity(
                        Intent(mContext, AddressEditActivity::class.java)
                            .putExtra("address", ad)
                    )
                }
            } else {
                ToastUtils.showTip("请选择收货地址")
            }
        })
        binding.btnAdd.setOnClickListener {
            startActivity(Intent(mContext, AddressEditActivity::class.java))
        }

        // 地址选择相关
        if (intent.hasExtra(KEY_SELECT) || select) {
            adapter.setSelectable(intent.getBooleanExtra(KEY_SELECT, select))
            binding.toolBar.tvTitle.text = "选择收货地址"
            binding.toolBar.stvSure.show()
        }
        // 获取参数并赋值：用于回显已选地址
        if (intent.hasExtra(KEY_ADDRESS)) address = intent.getParcelableExtra(KEY_ADDRESS)
        // When both extras are present, the JSON string wins because it is decoded after the
        // Parcelable.
        if (addressStr != null) {
            val gson = GsonBuilder().create()
            address = gson.fromJson<Address>(
                addressStr,
                object : TypeToken<Address?>() {}.type
            )
        }

        val emptyView = LayoutInflater.from(mContext)
            .inflate(com.welvavan.base.R.layout.layout_empty_no_retry, null)
        emptyView.findViewById<TextView>(com.welvavan.base.R.id.tv_empty).text = "暂无收货地址"
        adapter.setEmptyView(emptyView)
        val layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        adapter.run {
            setOnItemChildClickListener { _, view, position ->
                val mid = view.id
                if (mid == R.id.iv_edit) {
                    val ad = data[position] ?: return@setOnItemChildClickListener
                    startActivity(
                        Intent(this@AddressListActivity.mContext, AddressEditActivity::class.java)
                            .putExtra("address", ad)
                    )
                } else if (mid == R.id.tv_delete) {
                    // The row is removed locally before the delete request is sent. Example: with
                    // selectedIndex 3, deleting row 1 makes it 2, deleting row 3 clears it to -1,
                    // and deleting row 5 leaves it at 3.
                    val ad = getItem(position)
                    removeAt(position)
                    if (position == selectedIndex) selectedIndex = -1
                    else if (position < selectedIndex) selectedIndex--
                    viewModel.deleteAddress(ad.id)
                }
            }
            setOnItemClickListener { _, _, position ->
                val ad = data[position] ?: return@setOnItemClickListener
                // Here selection follows only the Intent extra, read with false as its default,
                // not the select field.
                if (intent.getBooleanExtra(KEY_SELECT, false)) {
                    // The previous row is unmarked and refreshed through setData before the tapped
                    // row is marked, so only the latest tap shows as selected.
                    if (selectedIndex != -1) {
                        val preAd = getItem(selectedIndex)
                        preAd.select = false
                        this.setData(selectedIndex, preAd)
                    }
                    ad.select = true
                    this.setData(position, ad)
                    selectedIndex = position
                } else {
                    startActivity(
                        Intent(this@AddressListActivity.mContext, AddressEditActivity::class.java)
                            .putExtra("address", ad)
                    )
                }
            }
            // Calls closeMenu on the list and returns true, which consumes the long press.
            setOnItemLongClickListener { _, _, _ ->
                binding.recyclerView.closeMenu()
                true
            }
        }

        initLoadSir(binding.recyclerView)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume lets the list show addresses added or changed while this
        // screen was in the background.
        loadAddresses()
    }

    /**
     * Each read of this getter adds another observer on getAddresses() and then returns the view
     * model. On new data it marks the row whose id equals address.id and stores its index; if no
     * id matches, selectedIndex keeps its earlier value.
     */
    override val loadingProvider: LoadingViewModel? get() {
        viewModel.getAddresses().observe(this) {
            // 回显已选地址
            for ((index, submitItem) in it.withIndex()) {
                if (address != null) {
                    if (address?.id == submitItem.id) {
                        submitItem.select = true
                        selectedIndex = index
                    }
                }
            }
            adapter.setList(it)
        }
        return viewModel
    }

    fun loadAddresses() {
        viewModel.loadAddresses()
    }

    override fun onReloadData() {
        loadAddresses()
    }

    /**
     * The key strings must match what callers put in the Intent; KEY_SELECT and KEY_ADDRESS_STR
     * are also read by name in the injector.
     */
    companion object {
        /**
         * 地址选择 KEY
         */
        // 是否可选择
        const val KEY_SELECT = "key_select"

        // 地址信息
        const val KEY_ADDRESS = "key_address"

        // 地址信息
        const val KEY_ADDRESS_STR = "key_address_str"
    }
}
