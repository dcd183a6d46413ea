package com.obbetia.common.utils

fun Boolean?.orFalse(): Boolean = this ?: false
