/*
 * Hands out one VitaSharedStore per ViewModel class name and adds the requesting owner to it. A
 * store is forgotten once it reports that it was cleared.
 */
package com.welvavan.base.vita

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

class VitaStoreManager : VitaSharedStore.StoreCallback {

  private val stores = HashMap<String, VitaSharedStore>()

  override fun onStoreCleared(clazz: Class<*>) {
    stores.remove(clazz.name)
  }

  private fun <T : ViewModel> createStore(clazz: Class<T>,
      owner: LifecycleOwner): VitaSharedStore {
    val store = VitaSharedStore.create(clazz, this).apply {
      addOwner(owner)
    }
    stores[clazz.name] = store
    return store
  }

  private fun <T : ViewModel> findStore(clazz: Class<T>,
      owner: LifecycleOwner): VitaSharedStore? {
    return stores[clazz.name]?.apply {
      addOwner(owner)
    }
  }

  fun <T : ViewModel> getOrCreateStore(clazz: Class<T>,
      owner: LifecycleOwner): VitaSharedStore {
    // Two owners asking for the same class get one store; once both are destroyed, the next
    // request builds a fresh store.
    return findStore(clazz, owner) ?: createStore(clazz, owner)
  }
}
