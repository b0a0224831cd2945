/*
 * Maps server codes for login and token problems to messages; handlingApiExceptions compares
 * incoming codes against these code values.
 */
package com.welvavan.base.http.mode

enum class HttpError(var code: String, var errorMsg: String) {
    /**
     * 用户令牌已过期
     */
    TOKEN_EXPIRE("A0230", "用户令牌已过期"),

    /**
     * 账号未登录
     */
    USER_NO_LOGIN("A0231", "账号未登录"),

    /**
     * 用户令牌错误
     */
    TOKEN_ERROR("A0232", "用户令牌错误"),

    /**
     * token证书失效
     */
    TOKEN_LOSE_EFFICACY("A0232--", "token证书失效");

}
