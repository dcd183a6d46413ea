/*
 * An exception whose message carries a fixed tag. Every constructor except the no-argument one
 * passes its message and cause through tagMessage before handing them to Exception.
 */
package com.zalnelia.bluconnect.common.exception

open class BluArmorException : Exception {

    constructor() : super()

    constructor(message: String?) : super(tagMessage(message))

    constructor(message: String?, cause: Throwable?) : super(tagMessage(message), cause)

    constructor(cause: Throwable?) : super(tagMessage(cause))

    constructor(
        message: String?,
        cause: Throwable?,
        enableSuppression: Boolean,
        writableStackTrace: Boolean
    ) : super(tagMessage(message), tagMessage(cause), enableSuppression, writableStackTrace)

    companion object {
        private const val TAG = "BLUARMOR_EXCEPTION"
        private fun tagMessage(msg: String?): String? {
            // A null message is not kept as null; it becomes the tag followed by the text "null".
            return "$TAG: $msg"
        }

        private fun tagMessage(throwable: Throwable?): Throwable? {
            // A cause with no message becomes null. Any other cause is replaced by a new Throwable
            // that holds only its tagged message, so the cause's own type and stack trace are
            // lost.
            return if (throwable != null && throwable.message != null) {
                Throwable(
                    tagMessage(
                        throwable.message
                    )
                )
            } else null
        }
    }
}
