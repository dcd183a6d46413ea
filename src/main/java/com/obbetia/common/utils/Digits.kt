package com.obbetia.common.utils

/** The digits of this text (see getDigitsOrNull), null when it is null or blank. */
val String?.digitsOrNull: String?
    get() = this?.getDigitsOrNull()
