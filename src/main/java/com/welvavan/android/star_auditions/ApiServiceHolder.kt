/*
 * Exposes a function value that returns the ApiService held by ApiManager.default.
 */
package com.welvavan.android.star_auditions

import app.api2.ApiManager
import app.api2.ApiService

/**
 * 获取 ApiService 实例
 */
val ApiServiceHolder = fun (): ApiService {
    return ApiManager.default.service
}
