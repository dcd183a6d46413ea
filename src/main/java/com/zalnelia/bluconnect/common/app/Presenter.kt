/*
 * Contract for a screen's presenter: it takes a flow of user intents and gives back a flow of UI
 * states.
 */
package com.zalnelia.bluconnect.common.app

import kotlinx.coroutines.flow.Flow

interface Presenter<S : UiState> {

    fun attachIntents(intents: Flow<UserIntent>)

    fun state() : Flow<S>

}
