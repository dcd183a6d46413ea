package com.zalnelia.bluconnect.common.app

/**
 * Marker for the intents a BaseScreen sends to its presenter.
 */
interface UserIntent
