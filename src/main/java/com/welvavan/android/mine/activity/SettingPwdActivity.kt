/*
 * Sets or changes the payment password. On start the ViewModel asks the server whether one exists.
 * Commit checks that the entry is 6 characters long and matches the confirmation, then sends it.
 * The ViewModel uses the add endpoint or the update endpoint depending on that status, and a true
 * result shows a toast and closes the screen.
 */
package com.welvavan.android.mine.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.mine.api.SessionStore
import app.network.handleResult
import app.util.ToastUtils
import app.util2.toRequestBody
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonObject
import com.welvavan.android.mine.R
import com.welvavan.base.vita.VitaOwner
import com.welvavan.base.vita.vita
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar

/**
 * 支付密码：未设置时添加，已设置时重置
 */
@Route(path = "/mine/setting_pwd_activity")
class SettingPwdActivity : BaseActivity() {

    /**
     * A per-activity ViewModel from vita, created on first access.
     */
    private val viewModel by lazy { vita.with(VitaOwner.Single(this)).getViewModel<PayPasswordViewModel>() }

    override val loadingProvider: LoadingViewModel? get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_pwd)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("支付密码")
        val etPwd = findViewById<EditText>(R.id.et_pwd)
        val etPwdAgain = findViewById<EditText>(R.id.et_pwd_again)
        // Only a true result closes the screen; false or null leaves the form open.
        viewModel.savedLiveData.observe(this) {
            if (it == true) {
                ToastUtils.show("设置成功")
                finish()
            }
        }
        findViewById<Button>(R.id.btn_commit).setOnClickListener {
            val pwd = etPwd.text.toString()
            when {
                // Only the length is checked here: 6 characters passes.
                pwd.length != 6 -> ToastUtils.show("请输入6位数字支付密码")
                // Compared as raw strings, so both fields must match exactly.
                pwd != etPwdAgain.text.toString() -> ToastUtils.show("两次输入的密码不一致")
                else -> viewModel.save(pwd)
            }
        }
        // Determines which endpoint save uses; a save before this finishes is treated as the first
        // setup.
        viewModel.loadStatus()
    }
}

/**
 * Holds the set/not-set status between loadStatus and save and reports the outcome through
 * savedLiveData.
 */
class PayPasswordViewModel : LoadingViewModel() {
    private val api by lazy { SessionStore.getInstance().service }
    /**
     * Becomes true only when the status call returns data true.
     */
    private var passwordSet = false
    val savedLiveData = SingleLiveData<Boolean>()

    fun loadStatus() = launch {
        // A failed or empty result counts as not set.
        passwordSet = api.getPaymentPasswordStatus().handleResult()?.data == true
    }

    fun save(pwd: String) = launch(true) {
        // The password is sent as the "paymentPassword" field of a JSON body.
        val body = JsonObject().apply { addProperty("paymentPassword", pwd) }.toRequestBody()
        // Update when a password already exists, otherwise add.
        val result = if (passwordSet) api.updatePaymentPassword(body) else api.addPaymentPassword(body)
        // Any result other than data true posts false.
        savedLiveData.value = result.handleResult()?.data == true
    }
}
