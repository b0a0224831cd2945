/*
 * Helpers called from an AppCompatActivity: lazy view-binding inflation, typed reading of
 * parcelable intent extras, a window-insets setup, and switching fragments inside one container.
 * Each fragment switch opens its own transaction on supportFragmentManager, commits it at once and
 * caps the fragment being shown at RESUMED.
 */
package app.util2

import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import kotlin.LazyThreadSafetyMode

/**
 * Activity的ViewBinding扩展函数库
 */

/**
 * 为Activity创建ViewBinding实例
 * @param inflate 用于创建ViewBinding实例的函数
 * @param attach 是否在初始化时设置为Activity的内容视图，默认为true
 * @return 提供ViewBinding实例的Lazy委托
 */
inline fun <reified VB : ViewBinding> AppCompatActivity.lazyViewBinding(
    crossinline inflate: (LayoutInflater) -> VB,
    attach: Boolean = true
) = lazy(LazyThreadSafetyMode.NONE) {
    // The lazy uses no lock, so the first access must come from one thread. The binding is
    // inflated and the content view is set only at that first access, not when the delegate is
    // created.
    inflate(this.layoutInflater).apply {
        if (attach) {
            setContentView(root)
        }
    }
}

/**
 * Activity获取Intent中的Parcelable对象的兼容性扩展函数
 */
inline fun <reified T : Any> Intent?.getParcelableExtraCompat(name: String): T? =
    when {
        // A null intent or a missing key gives null before either API is tried. From Android 13
        // the class-typed getParcelableExtra overload is used, and below that the untyped one with
        // T inferred.
        this == null -> null
        !hasExtra(name) -> null
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            getParcelableExtra(name, T::class.java)
        }
        else -> this.getParcelableExtra(name)
    }

// === WindowInsets相关的辅助函数库 ===

/**
 * 配置Activity的WindowInsets
 * @return 固定返回55
 */
fun AppCompatActivity.configureInsets(): Int {
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    // 滑动时临时显示系统栏
    controller.setSystemBarsBehavior(2)
    // applyInsets hands the insets back to the decor view's own onApplyWindowInsets and returns
    // its result, so the view keeps its default inset handling.
    window.decorView.setOnApplyWindowInsetsListener(::applyInsets)
    return 55
}

fun applyInsets(view: View, windowInsets: WindowInsets): WindowInsets {
    return view.onApplyWindowInsets(windowInsets)
}

// === 碎片管理的辅助函数库 ===

/**
 * 切换Fragment函数 - 负责管理Fragment的显示和隐藏
 * 此函数用于动态切换同一容器内的不同Fragment
 * @param containerViewId Fragment容器视图ID
 * @param from 当前正在显示的Fragment
 * @param to 要切换到的目标Fragment
 * @return 返回新切换到的Fragment实例
 */
inline fun <reified T : Fragment> AppCompatActivity.switchFragment(
    containerViewId: Int,
    from: Fragment?,
    to: T
): T {
    val transaction = supportFragmentManager.beginTransaction()
    when {
        // 如果存在当前Fragment且与目标Fragment不同时需要处理显示切换
        from != null && from != to -> {
            // For example, from is tab A and to is tab B, which was never added. A is hidden and B
            // is added with its class name as tag, and only this path commits allowing state loss.
            if (!to.isAdded) {
                // 目标Fragment未添加时需要分两步操作：先隐藏当前再添加目标
                transaction
                    .hide(from)
                    .add(containerViewId, to, to::class.java.name)
                    .setMaxLifecycle(to, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()  // 允许状态丢失的提交
            } else {
                // 目标Fragment已存在时使用隐藏-显示切换
                transaction
                    .hide(from)
                    .show(to)
                    .setMaxLifecycle(to, Lifecycle.State.RESUMED)
                    .commit()
            }
        }
        // 当前Fragment为空或与目标Fragment相同，且目标已添加时只需显示
        to.isAdded -> {
            // This case is reached when from is null or is the same object as to. An already added
            // target is only shown.
            transaction.show(to).setMaxLifecycle(to, Lifecycle.State.RESUMED).commit()
        }
        // 目标Fragment未添加时需要添加
        else -> {
            transaction
                .add(containerViewId, to, to::class.java.name)
                .setMaxLifecycle(to, Lifecycle.State.RESUMED)
                .commit()
        }
    }
    return to
}

// === ViewBinding代理函数库 ===

/**
 * Activity中ViewBinding的委托实现函数
 * 简化在Activity中使用ViewBinding的代码编写
 */
internal fun <T : ViewBinding> AppCompatActivity.viewBindingDelegate(
    initializer: (LayoutInflater) -> T
): ViewBindingPropertyDelegate<T> = ViewBindingPropertyDelegate(this, initializer)
