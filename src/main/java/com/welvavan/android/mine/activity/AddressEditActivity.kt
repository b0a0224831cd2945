/*
 * Implements a screen that creates a new shipping address or edits one passed in through the
 * intent. The region can be filled in two ways: from a device location fix that is
 * reverse-geocoded, or from the area picker dialog. Both paths write the same province, city and
 * district fields and the area code. The debounced commit button runs validateInput, then sends an
 * add request or an update request, depending on whether an address was loaded. The view model's
 * success events then finish the activity.
 */
package com.welvavan.android.mine.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.amap.api.location.AMapLocation
import com.amap.api.maps2d.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.welvavan.android.mine.databinding.ActivityAddressEditBinding
import com.welvavan.android.mine.entity.Address
import com.welvavan.android.mine.entity.PostAddAddress
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import actionsheet.ActionSheetDialog
import app.base.LoadingViewModel
import pub.devrel.easypermissions.EasyPermissions
import app.util.ToastUtils
import app.util2.focusEditText
import app.util2.openAppSettings
import app.util2.showKeyboard
import app.util2.removeWhitespace
import app.log.PhoneUtils
import app.mine.AddressViewModel

class AddressEditActivity : BaseActivity(), EasyPermissions.PermissionCallbacks, GeocodeSearch.OnGeocodeSearchListener {
    private val binding by ViewBindingPropertyDelegate(this, ActivityAddressEditBinding::inflate)

    private val viewModel: AddressViewModel by viewModels()
    /**
     * Created on first use, with this activity as its listener, so reverse-geocode results arrive
     * in onRegeocodeSearched.
     */
    private val geocodeSearch by lazy { GeocodeSearch(this).apply { setOnGeocodeSearchListener(this@AddressEditActivity) } }
    /**
     * Only changes the commit button's label.
     */
    private var saveAndUse: Boolean = false
    /**
     * When this is non-null the screen is in edit mode, and the commit listener calls
     * updateAddress instead of submitAddress.
     */
    private var address: Address? = null

    private var areaDialog: ActionSheetDialog? = null
    /**
     * Stays "1" until a geocode adCode or a picker selection replaces it. Only the add request
     * sends it; the update path never copies it into the address.
     */
    private var areaCode: String = "1"
    /**
     * These three names are what validateInput checks. setFormData, a geocode result or a picker
     * selection sets them.
     */
    private var provinceName: String? = null
    private var cityName: String? = null
    private var districtName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title and button label depend on whether the extra key is present, not on whether it
        // parsed into an Address.
        binding.toolBar.initTitle(if (intent.hasExtra(EXTRA_ADDRESS)) "修改地址" else "新增地址")
        binding.btnCommit.text = if (intent.hasExtra(EXTRA_ADDRESS)) "确认" else "新增"
        binding.tvLocation.setOnClickListener { startLocation() }
        binding.layoutArea.setOnClickListener { showAreaPicker() }
        binding.btnCommit.setOnClickListener(DebouncedClickListener(500, this))
        // The two tags exclude each other
        binding.cbTagOther.setOnCheckedChangeListener { _, checked ->
            if (checked) binding.cbTag.isChecked = false
        }
        binding.cbTag.setOnCheckedChangeListener { _, checked ->
            if (checked) binding.cbTagOther.isChecked = false
        }
        // This label overrides the add or edit label chosen above, because it is set after it.
        if (intent.hasExtra(EXTRA_SAVE_AND_USE)) {
            saveAndUse = intent.getBooleanExtra(EXTRA_SAVE_AND_USE, false)
            if (saveAndUse) {
                binding.btnCommit.text = "保存并使用"
            }
        }
        // Runs after the listeners are attached. If the extra is present but null, address stays
        // null and the add path is used.
        if (intent.hasExtra(EXTRA_ADDRESS)) {
            address = intent.getParcelableExtra(EXTRA_ADDRESS)
            address?.let { setFormData(it) }
        }
    }

    /**
     * Once permission is granted, location is simply requested again.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        startLocation()
    }


    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        ToastUtils.showError("授权被拒绝")
        // If the user has ticked "don't ask again", a new request would show no dialog, so the app
        // settings screen is opened instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) mContext.openAppSettings()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results must be forwarded to EasyPermissions, otherwise onPermissionsGranted and
        // onPermissionsDenied never fire.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Each read of this property attaches two more observers. Both of them close the screen after
     * a successful add or update.
     */
    override val loadingProvider: LoadingViewModel? get() {
        viewModel.getAddSuccess().observe(this) { finish() }
        viewModel.getUpdateSuccess().observe(this) { finish() }
        return viewModel
    }

    /**
     * 高德地图定位请求成功
     */
    override fun onLocationSuccess(authenticLatLng: LatLng, mapLocation: AMapLocation, choiceLatLng: LatLng?) {
        // Reverse-geocodes the device's own position, not choiceLatLng, within a 200-metre radius
        // using the AMAP coordinate system.
        geocodeSearch.getFromLocationAsyn(
            RegeocodeQuery(
                LatLonPoint(authenticLatLng.latitude, authenticLatLng.longitude),
                200f,
                GeocodeSearch.AMAP
            )
        )
    }

    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
        // The loading popup is dismissed for any result code. A null result leaves the form as it
        // was, and rCode itself is not checked.
        mLoadingPopupWindow.dismiss()
        regeocodeResult?.let {
            val regeocodeAddress = it.regeocodeAddress
            provinceName = regeocodeAddress.province
            cityName = regeocodeAddress.city
            districtName = regeocodeAddress.district
            // A missing adCode keeps the previous areaCode.
            regeocodeAddress.adCode?.let { areaCode = it }
            // In edit mode the held address also takes the new names, because updateAddress sends
            // that object as it is.
            address?.run {
                this.provinceName = regeocodeAddress.province
                this.cityName = regeocodeAddress.city
                this.districtName = regeocodeAddress.district
            }
            binding.tvArea.text = buildString { append(regeocodeAddress.province).append(regeocodeAddress.city).append(regeocodeAddress.district) }
            binding.etAddress.setText(regeocodeAddress.formatAddress)
            binding.etPersonName.focusEditText()
            binding.etPersonName.showKeyboard()
        }
    }

    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
        mLoadingPopupWindow.dismiss()
    }

    /**
     * Every text field is stripped of whitespace first, and a null region name is sent as an empty
     * string.
     */
    private fun submitAddress() = with(binding) {
        if (validateInput()) {
            viewModel.addAddress(PostAddAddress(etAddress.text.toString().removeWhitespace(), tvArea.text.toString().removeWhitespace(), etPersonName.text.toString().removeWhitespace(), etMobile.text.toString().removeWhitespace(), cbDefault.isChecked, areaCode, provinceName ?: "", cityName ?: "", districtName ?: ""))
        }
    }

    @SuppressLint("SetTextI18n")
    fun setFormData(address: Address) {
        provinceName = address.provinceName
        cityName = address.cityName
        districtName = address.districtName
        // The area text is shown only when all three names are non-empty. For example, province
        // "A", city "" and district "C" leave it blank, and validateInput then stops at the city
        // check.
        if (address.provinceName.isNotEmpty() && address.cityName.isNotEmpty() && address.districtName.isNotEmpty()) {
            binding.tvArea.text = address.provinceName + address.cityName + address.districtName
        } else {
            binding.tvArea.text = ""
        }

        binding.etAddress.setText(address.address)
        binding.etPersonName.setText(address.consignee)
        binding.etMobile.setText(address.mobile)
        binding.cbDefault.isChecked = address.defaulted
    }


    /**
     * The local val address shadows the field, which is why the field is reached through
     * this@AddressEditActivity. The held Address is changed in place and then sent whole.
     */
    private fun updateAddress() = with(binding) {
        if (validateInput()) {
            val areaName = tvArea.text.toString().removeWhitespace()
            val address = etAddress.text.toString().removeWhitespace()
            val consignee = etPersonName.text.toString().removeWhitespace()
            val mobile = etMobile.text.toString().removeWhitespace()
            this@AddressEditActivity.address?.run {
                this.areaName = areaName
                this.address = address
                this.consignee = consignee
                this.mobile = mobile
                defaulted = cbDefault.isChecked
                viewModel.updateAddress(this)
            }
        }
    }

    private fun showAreaPicker() {
        // The dialog and its listeners are created only once; later calls just show the same
        // instance.
        if (areaDialog == null) {
            areaDialog = ActionSheetDialog(this)
            areaDialog?.let {
                // This callback carries the chosen levels. Any null level becomes an empty string
                // in the names and the area text.
                it.setOnCancelListener { province, city, county, street ->
                    val provinceAreaName = province?.areaName ?: ""
                    val cityAreaName = city?.areaName ?: ""
                    val countyAreaName = county?.areaName ?: ""
                    val streetAreaName = street?.areaName ?: ""
                    binding.tvArea.text = provinceAreaName + cityAreaName + countyAreaName + streetAreaName
                    provinceName = provinceAreaName
                    cityName = cityAreaName
                    districtName = countyAreaName
                    address?.run {
                        this.provinceName = provinceAreaName
                        this.cityName = cityAreaName
                        this.districtName = countyAreaName
                    }
                    // The most specific non-null level wins, because later lines overwrite earlier
                    // ones. With a city and a county chosen but no street, the county's code is
                    // kept. If only a province is chosen, areaCode does not change.
                    city?.let { c -> areaCode = c.areaCode }
                    county?.let { c -> areaCode = c.areaCode }
                    street?.let { s -> areaCode = s.areaCode }
                    areaDialog?.dismiss()
                }
                // Tapping an item only closes the dialog; the area fields are written only in the
                // callback above.
                it.setOnItemClickListener { areaDialog?.dismiss() }
                it.setCornerRadius(14f)
            }
        }
        areaDialog?.show()
    }

    /**
     * The checks run in this order and stop at the first failure, showing a toast. For empty
     * fields, the field's own hint is used as the message.
     */
    private fun validateInput(): Boolean = with(binding) {
        if (provinceName.isNullOrEmpty()) {
            ToastUtils.show("请选择省份")
            return@with false
        }

        if (cityName.isNullOrEmpty()) {
            ToastUtils.show("请选择城市")
            return@with false
        }

        if (districtName.isNullOrEmpty()) {
            ToastUtils.show("请选择区县")
            return@with false
        }
        if (tvArea.text.toString().removeWhitespace().isEmpty()) {
            ToastUtils.show(tvArea.hint.toString())
            return@with false
        }

        if (etAddress.text.toString().removeWhitespace().isEmpty()) {
            ToastUtils.show(etAddress.hint.toString())
            return@with false
        }

        if (etPersonName.text.toString().removeWhitespace().isEmpty()) {
            ToastUtils.show(etPersonName.hint.toString())
            return@with false
        }

        val phone = etMobile.text.toString().removeWhitespace()
        if (phone.isEmpty()) {
            ToastUtils.show(etMobile.hint.toString())
            return@with false
        }

        // A phone number that is non-empty but rejected by PhoneUtils.isMobileNumber still blocks
        // the submit.
        if (!PhoneUtils.isMobileNumber(phone)) {
            ToastUtils.show("请输入有效手机号")
            return@with false
        }
        return@with true
    }

    /**
     * Ignores clicks within [interval] ms; adds a new address or updates the edited one.
     */
    private class DebouncedClickListener(private val interval: Int, private val activity: AddressEditActivity) : View.OnClickListener {
        /**
         * Starts at 0, so the first click always passes.
         */
        private var lastClickTime: Long = 0

        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            // The comparison is strict. With interval 500, a click accepted at t=1000 blocks a
            // second click at 1400 and lets one through at 1501.
            if (currentTime - lastClickTime > interval) {
                if (activity.address == null) {
                    activity.submitAddress()
                } else {
                    activity.updateAddress()
                }
                // The time is read again after the work runs and is stored even when validation
                // failed, so a rejected attempt also starts a new quiet period.
                lastClickTime = System.currentTimeMillis()
            }
        }
    }

    companion object {
        /**
         * Intent extra keys: the Address to edit, and the boolean flag that switches the button to
         * its save-and-use label.
         */
        const val EXTRA_ADDRESS = "address"
        const val EXTRA_SAVE_AND_USE = "key_save_and_use"
    }
}
