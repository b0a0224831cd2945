/*
 * Drives a two-step phone login and a WeChat login. onCreate clears the stored token and session,
 * attaches the text watchers and click handlers, and registers with WeChat and EventBus. onClick
 * moves from the phone step (step 0) to the code step (step 1) and sends SMS and login requests to
 * LoginViewModel. Results come back through the LiveData observers attached in loadingProvider: a
 * user finishes the screen, a token alone opens the phone popup, and a sent code starts a
 * countdown held in codeJob. WeChat auth codes arrive as EventBus events and are passed to
 * loginByWeChat.
 */
package com.welvavan.android.user

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.welvavan.android.user.databinding.ActivityLoginBinding
import com.welvavan.android.user.view.PopLoginByPhone
import com.welvavan.base.BaseApplication
import com.welvavan.base.BaseConstant
import com.welvavan.base.entity.MessageEvent
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.hjq.toast.Toaster
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.util2.getColorCompat
import app.util2.hide
import app.util2.makeInvisible
import app.util2.show
import app.util2.removeWhitespace
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.ThreadMode
import user.LocationUserViewModel
import preference.Preference
import user2.UserSession
import launcher.PageLauncher
import app.log.Logger
import app.log.PhoneUtils
import td.LoginViewModel
import com.welvavan.base.vita.VitaOwner
import com.welvavan.base.vita.vita
import app.config.DomainConfig
import app.base.LoadingViewModel

/**
 * 登录界面
 */
class LoginActivity : BaseActivity(), View.OnClickListener {

    private val binding by ViewBindingPropertyDelegate(this, ActivityLoginBinding::inflate)

    private val viewModel by viewModels<LoginViewModel>()
    /**
     * Created lazily, so it is first resolved when a user arrives from userLiveData.
     */
    private val accountViewModel by lazy { vita.with(VitaOwner.None).getViewModel<LocationUserViewModel>() }

    /**
     * Reads and writes go through the Preference delegate under key "sp_user_token", with "" as
     * the default.
     */
    var mToken: String by Preference("sp_user_token", "") //用户token
    /**
     * Whitespace-free number the current countdown was started for; btn_next compares it with the
     * new number to decide whether the countdown must be cancelled.
     */
    private var lastPhone: String = ""
    /**
     * 0 means the phone layout is shown and 1 means the code layout is shown; btn_next sets 1 and
     * handleBack sets 0.
     */
    private var step = 0
    private var codeJob: Job? = null

    /**
     * Created on the first token-only result and reused after that, so only one popup instance
     * exists.
     */
    private var loginByPhonePopup: PopLoginByPhone? = null


    /**
     * Reading this property attaches all the result observers to this activity and hands viewModel
     * back as the loading provider.
     */
    override val loadingProvider: LoadingViewModel? get() {
        viewModel.userLiveData
            .observe(this) {
                // Stores the user, announces the login through a broadcast, then closes the
                // screen.
                accountViewModel.setUser(it)
                //发送登录成功广播
                sendBroadcast(Intent("com.welvavan.app.login_success"))
                finish()
            }
        viewModel.onlyTokenLiveData
            .observe(this) {
                Logger.debug(tag, "onlyTokenLiveData:token-->$it")
                // The token is saved before the popup opens, so the popup's flow starts with the
                // token already persisted.
                mToken = it
                showLoginPopup()
            }
        viewModel.phoneLoginLiveData.observe(this) {
            // A false value is ignored, so the popup stays open.
            if (it) {
                loginByPhonePopup?.onLoginSuccess()
            }
        }

        viewModel.sendCodeLiveData.observe(this) {
            if (it) {
                // Stops a countdown that is still running, so two countdowns never write to
                // tvGetCode at once.
                codeJob?.apply {
                    if (this.isActive) {
                        cancel()
                    }
                }
                binding.tvGetCode.isEnabled = false
                // Records the number this code was sent to; btn_next uses it later.
                lastPhone = binding.etPhone.text.toString().removeWhitespace()
                // 60 秒倒计时，结束或取消后恢复获取验证码按钮
                codeJob = flow<Int> {
                    // Emits 61 values, 60 down to 0, each followed by a one-second delay, so the
                    // button is restored about 61 seconds after the send.
                    for (index in (60 downTo 0)) {
                        emit(index)
                        delay(1000)
                    }
                }.flowOn(Dispatchers.Default)
                    .onCompletion {
                        binding.tvGetCode.isEnabled = true
                        binding.tvGetCode.setText(R.string.get_sms)
                    }
                    .onEach { index: Int ->
                        binding.tvGetCode.text = String.format(resources.getText(R.string.count_sms).toString(), index)
                    }.flowOn(Dispatchers.Main)
                    .launchIn(lifecycleScope)
            }
        }

        // The WeChat result is only logged here; closing the screen is left to userLiveData.
        viewModel.resultSingleLiveData//微信登陆
            .observe(this){
                Logger.debug(tag, "resultSingleLiveData-->${it}")
            }


        return viewModel
    }

    private fun showLoginPopup() {
        if (loginByPhonePopup == null) {
            loginByPhonePopup = PopLoginByPhone(this, viewModel)
        }
        loginByPhonePopup?.showPopupWindow()
    }

    /**
     * 回到输入手机号的步骤
     */
    private fun onClearInputsClick(binding: ActivityLoginBinding, view: View) {
        binding.ivBack.show()
        binding.ivPrevious.makeInvisible()
        binding.llPhone.show()
        binding.llCode.hide()
    }

    fun handleBack() {
        // Any step other than 0 or 1 leaves the screen unchanged.
        if (step == 0) {
            finish()
        } else if (step == 1) {
            binding.llPhone.visibility = View.VISIBLE
            binding.llCode.visibility = View.GONE
            step = 0
        }
    }

    /**
     * 返回按钮点击事件
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 处理用户协议和隐私政策文字点击事件
     */
    private fun setupDisclaimer() {
        val str = resources.getString(R.string.login_disclaimer)
        val appName = BaseApplication.appName
        // Replaces every "APP" placeholder in the resource with the app name before the quoted
        // titles are searched for.
        val newStr = str.replace("APP", appName)

        val spannableString = SpannableString(newStr)

        // 用户协议
        val agreementQuote = "《${appName}注册协议》"
        val agreementStart = newStr.indexOf(agreementQuote, 0)
        // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start of the title part of the span,
        // but text inserted at its end is left out.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                PageLauncher.openWebPage(
                    mContext,
                    DomainConfig.userAgreementUrl,
                    agreementQuote, true
                )
            }
        }, agreementStart, agreementStart + agreementQuote.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // The red colour covers the same range as the click span, so only the tappable title is
        // highlighted.
        spannableString.setSpan(ForegroundColorSpan(mContext.getColorCompat(com.welvavan.base.R.color.text_red)), agreementStart, agreementStart + agreementQuote.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // 隐私政策
        val privacyQuote = "《${appName}隐私政策》"
        val privacyStart = newStr.indexOf(privacyQuote, 0)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                PageLauncher.openWebPage(
                    mContext,
                    DomainConfig.privacyPolicyUrl,
                    privacyQuote, true
                )
            }
        }, privacyStart, privacyStart + privacyQuote.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(mContext.getColorCompat(com.welvavan.base.R.color.text_red)), privacyStart, privacyStart + privacyQuote.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.tvDisclaimer.text = spannableString
        // ClickableSpan only receives taps when LinkMovementMethod is set; the transparent
        // highlight hides the tap background.
        binding.tvDisclaimer.movementMethod = LinkMovementMethod.getInstance()
        binding.tvDisclaimer.highlightColor = Color.TRANSPARENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerWeChat()
        EventBus.getDefault().register(this)
        // Clearing the token and session here means every visit starts logged out, even when the
        // screen is opened over an existing login.
        mToken = ""
        UserSession.getInstance().clearSession()
        binding.tvAppName.text = BaseApplication.appName
        // The layout is built lazily by the binding delegate on this first use, after
        // super.onCreate.
        binding.ivBack.setOnClickListener(::onBackClick)
        binding.ivPrevious.setOnClickListener {
            onClearInputsClick(binding, it)
        }
        binding.etPhone.addTextChangedListener(PhoneTextWatcher(binding))
        binding.btnNext.setOnClickListener(this)
        binding.etCode.addTextChangedListener(CodeTextWatcher(binding))
        binding.tvGetCode.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.ivLoginWx.setOnClickListener(this)

        setupDisclaimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register call in onCreate, so no events are delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterEvent(entity: MessageEvent?) {
        // Events with a null entity or a null msg are ignored. Only the "selectWeChatCode" code is
        // handled, and its msg must be a String or the cast throws.
        entity?.apply {
            msg?.let {
                when (code) {
                    "selectWeChatCode" -> {
                        val weChatCode = it as String
                        Logger.debug(tag, "code======${weChatCode}")
                        viewModel.loginByWeChat(weChatCode)
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_get_code -> {
                //请求短信验证吗
                viewModel.sendSmsCode(binding.etPhone.text.toString().removeWhitespace())
            }
            R.id.btn_login -> {
                //请求登录
                viewModel.login(binding.etPhone.text.toString().removeWhitespace(), binding.etCode.text.toString().removeWhitespace())
            }
            R.id.btn_next -> {
                // 检查协议是否同意
                if (!binding.cbAgreement.isChecked) {
                    Toaster.show(R.string.agree_tips)
                    return
                }
                
                val phone = binding.etPhone.text.toString().removeWhitespace()
                if (PhoneUtils.isMobileNumber(phone)) {
                    step = 1
                    binding.ivBack.makeInvisible()
                    binding.ivPrevious.show()
                    binding.llPhone.visibility = View.GONE
                    binding.llCode.visibility = View.VISIBLE

                    // When the number changes, the running countdown is cancelled; onCompletion
                    // then re-enables tvGetCode so a code can be sent to the new number. When the
                    // number is unchanged, the countdown keeps running.
                    if (lastPhone != phone) {
                        codeJob?.cancel()
                    }
                } else {
                    Toaster.show(R.string.mobile_phone_error)
                }
            }
            R.id.iv_login_wx -> {
                // 检查协议是否同意
                if (!binding.cbAgreement.isChecked) {
                    Toaster.show(R.string.agree_tips)
                    return
                }
                loginWithWeChat()
            }
        }
    }

    private fun registerWeChat() {
        // Stored in the companion so the instance can be reached statically. It must run before
        // loginWithWeChat, because reading the lateinit property earlier throws.
        iwxapi = WXAPIFactory.createWXAPI(this, BaseConstant.WE_CHAT_APP_ID, true)
        iwxapi.registerApp(BaseConstant.WE_CHAT_APP_ID)
    }

    private fun loginWithWeChat() {
        if (iwxapi.isWXAppInstalled) {
            val req = SendAuth.Req()
            // The request is only handed to WeChat here; the returned code is turned into a login
            // in onMasterEvent when a "selectWeChatCode" event arrives.
            req.scope = "snsapi_userinfo" // 获取用户信息
            req.state = "wechat_login" // 用于保持请求和回调的状态
            val result = iwxapi.sendReq(req)
            // A false result means the request was not sent, so no auth code will follow.
            if (!result) {
                Toaster.show("请求微信登录失败")
            }
        } else {
            Toaster.show("请先安装微信客户端")
        }
    }

    /**
     * Each onCreate replaces iwxapi, so the instance held here is always the one from the most
     * recently created login screen.
     */
    companion object {
        @JvmStatic
        lateinit var iwxapi: IWXAPI
    }
}
