/*
 * Lists the named dismiss modes as plain enum constants with no behaviour.
 */
package com.midetia.sharedmodule.config

enum class DismissType {
    outside,

    anywhere,

    targetView,

    selfView,

    outsideTargetAndMessage,
}
