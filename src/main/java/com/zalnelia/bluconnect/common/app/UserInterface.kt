/*
 * Base for screens: a subclass provides the flow of user intents and draws each state it receives.
 */
package com.zalnelia.bluconnect.common.app

import kotlinx.coroutines.flow.Flow

abstract class UserInterface<S : UiState> {

    protected abstract fun userIntents() : Flow<UserIntent>

    protected abstract fun render(state: S)

}
