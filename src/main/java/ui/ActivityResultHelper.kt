package ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

/**
 * 注册 ActivityResult 示例
 * This does not automatically trigger the contract's launch.
 */
fun <I, O> ComponentActivity.registerActivityResult(
    contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>
): ActivityResultLauncher<I> {
    // Must be called before the activity is started, as registerForActivityResult requires.
    // Registering later throws.
    val launcher = registerForActivityResult(contract, callback)
    lifecycleScope.launch {
        try {
            awaitCancellation()
        } finally {
            launcher.unregister()
        }
    }
    return launcher
}

/**
 * 注册 Fragment ActivityResult 示例
 * This does not automatically trigger the contract's launch.
 */
fun <I, O> Fragment.registerFragmentActivityResult(
    contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>
): ActivityResultLauncher<I> {
    // Must be called before the fragment is created, as registerForActivityResult requires.
    val launcher = registerForActivityResult(contract, callback)
    lifecycleScope.launch {
        try {
            awaitCancellation()
        } finally {
            launcher.unregister()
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
    return registerActivityResult(ActivityResultContracts.StartActivityForResult()) {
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
    return registerFragmentActivityResult(ActivityResultContracts.StartActivityForResult()) {
        dispatchFragmentActivityResult(callback, it)
    }
}

fun dispatchActivityResult(
    callback: (intent: Intent, resultCode: Int) -> Unit,
    result: ActivityResult
) {
    // The callback runs only when result.data is non-null. Otherwise the result is dropped without
    // notice.
    result.data?.let { callback.invoke(it, result.resultCode) }
}

fun dispatchFragmentActivityResult(
    callback: (intent: Intent, resultCode: Int) -> Unit,
    result: ActivityResult
) {
    // Same rule as dispatchActivityResult: callback is skipped when result.data is null.
    result.data?.let { callback.invoke(it, result.resultCode) }
}
