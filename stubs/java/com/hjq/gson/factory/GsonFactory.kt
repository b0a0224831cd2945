// Stand-in for GsonFactory (com.hjq.gson.factory), which no registry here serves: one shared Gson.
package com.hjq.gson.factory

import com.google.gson.Gson

object GsonFactory {
    private val gson by lazy { Gson() }

    @JvmStatic
    fun getSingletonGson(): Gson = gson
}
