package com.welvavan.base.vita

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.welvavan.base.BaseApplication

/** Who keeps a view model: the app (None, Global), one owner (Single), or every owner that asks for it (Multiple). */
sealed class VitaOwner {
    object None : VitaOwner()

    object Global : VitaOwner()

    class Single(val owner: ViewModelStoreOwner) : VitaOwner()

    /** Shared by the owners that ask for the same class, cleared when the last of them is destroyed. */
    class Multiple(val owner: LifecycleOwner) : VitaOwner()
}

class Vita {
    private val appStore = ViewModelStore()
    private val storeManager = VitaStoreManager()

    fun with(owner: VitaOwner): VitaProvider = VitaProvider { clazz ->
        when (owner) {
            VitaOwner.None, VitaOwner.Global -> appStore
            is VitaOwner.Single -> owner.owner.viewModelStore
            is VitaOwner.Multiple -> storeManager.getOrCreateStore(clazz, owner.owner)
        }
    }
}

class VitaProvider(private val storeOf: (Class<out ViewModel>) -> ViewModelStore) {
    inline fun <reified T : ViewModel> getViewModel(): T = get(T::class.java)

    fun <T : ViewModel> get(clazz: Class<T>): T = ViewModelProvider(
        storeOf(clazz), ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.sApplication)
    )[clazz]
}

/** The app's one Vita. */
val vita = Vita()
