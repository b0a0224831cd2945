package ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.contract.a_2
import app.contract.b_2
import kotlinx.coroutines.launch

/**
 * 注册 ActivityResult 示例
 * This does not automatically trigger the contract's launch.
 */
fun <I, O> ComponentActivity.registerActivityResult(
    contract: a_2<I, O>, callback: ActivityResultCallback<O>
): ActivityResultLauncher<I> {
    // Must be called before the activity is started, as registerForActivityResult requires.
    // Registering later throws.
    val launcher = registerForActivityResult(contract, callback)
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.DESTROYED) {
            launcher.d()
        }
    }
    return launcher
}

/**
 * 注册 Fragment ActivityResult 示例
 * This does not automatically trigger the contract's launch.
 */
fun <I, O> Fragment.registerFragmentActivityResult(
    contract: a_2<I, O>, callback: ActivityResultCallback<O>
): ActivityResultLauncher<I> {
    // Must be called before the fragment is created, as registerForActivityResult requires.
    val launcher = registerForActivityResult(contract, callback)
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.DESTROYED) {
            launcher.d()
        }
    }
    return launcher
}

/**
 * Activity_Intent注册 ActivityResult 示例 如：externalRepoResultLauncher.launch(intent)
 * 自动在生命周期为销毁时 关闭该 launcher
 */
fun ComponentActivity.registerIntentResult(
    callback: (intent: Intent, resultCode: Int) -> Unit
): ActivityResultLauncher<Intent> {
    return registerActivityResult(b_2.m_2()) {
        dispatchActivityResult(callback, it)
    }
}

/**
 * Activity_Intent注册 ActivityResult 示例 如：externalRepoResultLauncher.launch(intent)
 * 自动在生命周期为销毁时 关闭该 launcher
 */
fun Fragment.registerFragmentIntentResult(
    callback: (intent: Intent, resultCode: Int) -> Unit
): ActivityResultLauncher<Intent> {
    return registerFragmentActivityResult(b_2.m_2()) {
        dispatchFragmentActivityResult(callback, it)
    }
}

fun dispatchActivityResult(
    callback: (intent: Intent, resultCode: Int) -> Unit,
    result: ActivityResult
) {
    // The callback runs only when result.a() is non-null. Otherwise the result is dropped without
    // notice.
    result.a()?.let { callback.invoke(it, result.c()) }
}

fun dispatchFragmentActivityResult(
    callback: (intent: Intent, resultCode: Int) -> Unit,
    result: ActivityResult
) {
    // Same rule as dispatchActivityResult: callback is skipped when result.a() is null.
    result.a()?.let { callback.invoke(it, result.c()) }
}
