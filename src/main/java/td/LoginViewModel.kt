package td

import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.mine.api.SessionStore
import app.network.handleResult
import app.util2.toRequestBody
import com.google.gson.JsonObject
import com.welvavan.android.user.entity.ResponseLogin
import com.welvavan.android.user.entity.User
import user2.UserSession

/**
 * Logging in: an SMS code to a phone, then the phone and code, or a WeChat auth code. An answer with
 * a user finishes the login and keeps the session; one with only a token is an account that has no
 * phone yet, which binds one next.
 */
class LoginViewModel : LoadingViewModel() {

    private val api by lazy { SessionStore.getInstance().service }

    val userLiveData = SingleLiveData<User>()
    val onlyTokenLiveData = SingleLiveData<String>()
    val phoneLoginLiveData = SingleLiveData<Boolean>()
    val sendCodeLiveData = SingleLiveData<Boolean>()
    val resultSingleLiveData = SingleLiveData<ResponseLogin>()

    fun sendSmsCode(phone: String) = launch(true) {
        sendCodeLiveData.value = api.sendSmsCode(body("mobile" to phone)).handleResult()?.data == true
    }

    fun login(phone: String, code: String) = launch(true, showDialogMessage = "登录中...") {
        api.loginByMobile(body("mobile" to phone, "code" to code)).handleResult()?.data?.let(::onLogin)
    }

    fun loginByWeChat(code: String) = launch(true, showDialogMessage = "登录中...") {
        api.loginByWeChat(body("code" to code)).handleResult()?.data?.let {
            resultSingleLiveData.value = it
            onLogin(it)
        }
    }

    /** Binds a phone to the account whose token the last login gave. */
    fun bindPhone(phone: String, code: String) = launch(true) {
        api.bindMobile(body("mobile" to phone, "code" to code)).handleResult()?.data?.let {
            phoneLoginLiveData.value = true
            onLogin(it)
        }
    }

    private fun onLogin(login: ResponseLogin) {
        if (login.user.id.isEmpty()) {
            onlyTokenLiveData.value = login.jwtToken
        } else {
            val user = login.user.copy(token = login.jwtToken)
            UserSession.getInstance().saveUser(user)
            userLiveData.value = user
        }
    }

    private fun body(vararg fields: Pair<String, String>) =
        JsonObject().apply { fields.forEach { (key, value) -> addProperty(key, value) } }.toRequestBody()
}
