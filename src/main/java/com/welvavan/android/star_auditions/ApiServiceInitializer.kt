/*
 * Exposes a function value that returns the UploadApi from the ApiProvider instance.
 */
package com.welvavan.android.star_auditions

import upload.ApiProvider
import upload.UploadApi

/**
 * 获取 UploadApi 实例
 */
val ApiServiceInitializer = fun (): UploadApi{
    return ApiProvider.getInstance().uploadApi
}
