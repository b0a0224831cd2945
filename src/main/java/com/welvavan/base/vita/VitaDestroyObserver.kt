/*
 * Base observer that calls onOwnerDestroyed when its lifecycle owner reaches ON_DESTROY, unless
 * ProcessHelper reports that owner as retained; subclasses supply the reaction.
 */
package com.welvavan.base.vita

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import helper.ProcessHelper

@PublishedApi
internal abstract class VitaDestroyObserver(private val lifecycleOwner: LifecycleOwner) : LifecycleObserver {

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    if (!ProcessHelper.isRetained(lifecycleOwner)) {
      onOwnerDestroyed()
    }
  }

  abstract fun onOwnerDestroyed()
}
