// Stand-in for the JPush Android SDK's message classes (cn.jpush.android.api), which no registry here serves:
// the fields the app reads from what the push service hands to its JPushMessageReceiver.
package cn.jpush.android.api

/** A custom (pass-through) message: its payload is [message]. */
class CustomMessage {
    @JvmField var messageId: String? = null
    @JvmField var title: String? = null
    @JvmField var message: String = ""
    @JvmField var extra: String? = null

    override fun toString() = "CustomMessage{messageId=$messageId, title=$title, message=$message, extra=$extra}"
}

/** A notification the push service shows; [notificationExtras] is the JSON the sender attached. */
class NotificationMessage {
    @JvmField var msgId: String? = null
    @JvmField var notificationId: Int = 0
    @JvmField var notificationTitle: String? = null
    @JvmField var notificationContent: String? = null
    @JvmField var notificationExtras: String? = null

    override fun toString() =
        "NotificationMessage{msgId=$msgId, notificationId=$notificationId, title=$notificationTitle, content=$notificationContent, extras=$notificationExtras}"
}

/** The answer to a command sent to the push service. */
class CmdMessage {
    @JvmField var cmd: Int = 0
    @JvmField var errorCode: Int = 0
    @JvmField var msg: String? = null

    override fun toString() = "CmdMessage{cmd=$cmd, errorCode=$errorCode, msg=$msg}"
}

/** The answer to an alias, tag or mobile-number operation. */
class JPushMessage {
    @JvmField var alias: String? = null
    @JvmField var tags: Set<String>? = null
    @JvmField var mobileNumber: String? = null
    @JvmField var errorCode: Int = 0
    @JvmField var sequence: Int = 0

    override fun toString() = "JPushMessage{alias=$alias, tags=$tags, mobileNumber=$mobileNumber, errorCode=$errorCode, sequence=$sequence}"
}
