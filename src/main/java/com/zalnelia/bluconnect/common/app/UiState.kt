package com.zalnelia.bluconnect.common.app

/**
 * A presenter's full state; Partial is one change that reduce folds into it.
 */
interface UiState {
    interface Partial<S : UiState>
}
