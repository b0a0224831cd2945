/*
 * A LiveData that hands each value set through setValue to at most one observer callback: setValue
 * raises a shared pending flag, and each registered observer is wrapped so that it forwards only
 * when it can atomically clear that flag, so the first wrapper to run uses it up.
 */
package app.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.log.Logger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 每次 setValue 之后只通知一次的 LiveData：
 * 存在多个观察者时，只有第一个收到回调的观察者会被通知到这次数据更新。
 */
open class SingleLiveData<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    /**
     * 注意observe和setValue的前后顺序
     *
     * @param owner    owner
     * @param observer observer
     */
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Logger.e(TAG, "多个观察者存在的时候，只会有一个被通知到数据更新")
        }
        super.observe(owner) { t ->
            dispatchIfPending(this, observer, t)
        }
    }

    /**
     * 主线程更新
     *
     * @param t t
     */
    public override fun setValue(t: T?) {
        // The flag is raised before calling super, because super dispatches to active observers at
        // once and their wrappers must already see it set.
        pending.set(true)
        super.setValue(t)
    }

    /**
     * 把当前值置为 null
     */
    @MainThread
    fun clearValue() {
        // This assignment goes through the overridden setValue, so the null is also delivered
        // once.
        value = null
    }

    companion object {
        const val TAG = "SingleLiveData"

        /**
         * 仅当有尚未分发的新值时才通知观察者，并清除待分发标记
         */
        private fun <T> dispatchIfPending(
            singleLiveData: SingleLiveData<T>,
            observer: Observer<in T>,
            t: T
        ) {
            if (singleLiveData.pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }
}
