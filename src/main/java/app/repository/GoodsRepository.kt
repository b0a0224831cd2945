/*
 * GoodsRepository passes live-room goods requests straight to GoodsApi. The holder builds it on
 * the first call to repository(), using the shared goods client's service.
 */
package app.repository

import app.goods.api.GoodsApi
import app.goods.api.GoodsRetrofitClient
import okhttp3.RequestBody

/**
 * 商品数据仓库：直播间商品
 */
class GoodsRepository(private val api: GoodsApi) {

    suspend fun getLiveGoods(body: RequestBody) = api.getLiveGoods(body)
}

/**
 * 持有默认的商品仓库，首次使用时才创建
 */
class GoodsRepositoryHolder private constructor() {

    companion object {
        @JvmStatic
        val default = GoodsRepositoryHolder()
    }

    private val repository by lazy { GoodsRepository(GoodsRetrofitClient.touch().service) }

    fun repository(): GoodsRepository = repository
}
