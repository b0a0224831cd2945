/*
 * Provides one lazily created VideoRepository, a BaseRetrofitClient for VideoApi on
 * DomainConfig.baseUrl, through double-checked locking.
 */
package app.video

import app.config.DomainConfig
import http.BaseRetrofitClient

class VideoRepository :
    BaseRetrofitClient<VideoApi>(DomainConfig.baseUrl) {
    override fun clear() {
        // After this, the next getInstance call builds a fresh repository.
        instance = null
    }

    /**
     * 双重校验锁实现单例
     */
    companion object {
        // 静态的全局变量代表该类的唯一实例
        @Volatile
        private var instance: VideoRepository? = null

        @JvmStatic
        fun getInstance(): VideoRepository {
            var repository = instance
            if (repository == null) {
                synchronized(this) {
                    // This re-read under the lock stops two threads that both saw null from
                    // creating two instances.
                    repository = instance
                    if (repository == null) {
                        repository = VideoRepository()
                        instance = repository
                    }
                }
            }
            return repository!!
        }
    }
}
