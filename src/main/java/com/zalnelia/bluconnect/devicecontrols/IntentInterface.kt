/*
 * A one-method sink through which every control here sends its UserIntent.
 */
package com.zalnelia.bluconnect.devicecontrols

import com.zalnelia.bluconnect.common.app.UserIntent

interface IntentInterface {
    fun sendIntent(intent: UserIntent)
}
