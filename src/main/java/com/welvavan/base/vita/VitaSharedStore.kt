/*
 * Keeps one ViewModelStore that several lifecycle owners share for a single class, and clears it
 * when the last owner is destroyed. addOwner records each owner and attaches a VitaDestroyObserver
 * whose callback calls removeOwner. When the owner set empties, the store clears its view models
 * and then tells the StoreCallback, so whatever holds the store can drop it.
 */
package com.welvavan.base.vita

import android.util.Log

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore

class VitaSharedStore private constructor(private val storeClass: Class<*>,
    private val callback: StoreCallback) : ViewModelStore(), LifecycleObserver {

  /**
   * Keys come from ownerKey, so owners with equal toString text count as one owner.
   */
  private val owners = HashSet<String>()

  fun addOwner(owner: LifecycleOwner) {
    if (owners.contains(ownerKey(owner))) {
      Log.d("vita", "$owner is already added")
      return
    }
    owners.add(ownerKey(owner))
    // If the owner is retained when it is destroyed, removeOwner never runs and its key stays in
    // the set.
    owner.lifecycle.addObserver(createDestroyObserver(owner))
    Log.d("vita",
        "$owner registered in $this as owner of ${storeClass.simpleName} ")
  }

  // Clears the store once its last owner is gone.
  private fun removeOwner(owner: LifecycleOwner) {
    owners.remove(ownerKey(owner))
    Log.d("vita",
        "$owner unregistered from $this as ${storeClass.simpleName}'s owner")
    if (owners.isEmpty()) {
      clear()
      callback.onStoreCleared(storeClass)
      Log.d("vita", "$this, store of ${storeClass.simpleName} cleared")
    }
  }

  private fun createDestroyObserver(owner: LifecycleOwner): VitaDestroyObserver {
    return object : VitaDestroyObserver(owner) {

      override fun onOwnerDestroyed() {
        removeOwner(owner)
      }
    }
  }

  private fun ownerKey(owner: LifecycleOwner): String {
    return owner.toString()
  }

  interface StoreCallback {
    fun onStoreCleared(clazz: Class<*>)
  }

  companion object Factory {
    fun <T : ViewModel> create(clazz: Class<T>,
        callback: StoreCallback): VitaSharedStore {
      return VitaSharedStore(clazz, callback)
    }
  }
}
