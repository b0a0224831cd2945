/*
 * Writes each crash report that CrashHandler passes in to the error log.
 */
package com.welvavan.base

import app.log.CrashHandler
import app.log.Logger

class CrashLogger : CrashHandler.CrashListener {
    override fun onCrash(crashInfo: String, e: Throwable?) {
        Logger.e("BaseApplication", "CrashHandler崩溃日志==>$crashInfo")
    }

}
