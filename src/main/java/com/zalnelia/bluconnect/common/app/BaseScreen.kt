/*
 * Wires a screen to its presenter when it is built: every state the presenter emits is rendered on
 * the given UI scope, and the screen's intents go to the presenter.
 */
package com.zalnelia.bluconnect.common.app

import com.zalnelia.bluconnect.common.getType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseScreen<S : UiState>(
    protected val presenter: Presenter<S>,
    uiCoroutineScope: CoroutineScope
) : UserInterface<S>() {


    init {
        presenter.state().onEach {
            render(it)
        }.launchIn(uiCoroutineScope)

        presenter.attachIntents(userIntents())
    }

    fun name(): String {
        val typeName = getType(this)
        // Removes every "Screen" in the type name, so a type named "LoginScreen" gives "Login".
        return typeName.replace("Screen","")
    }

    abstract internal fun dispose()
}
