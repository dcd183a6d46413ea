package com.obbetia.base

/**
 * Interface class that represents an action a screen hands back to its host (navigation and the
 * like), next to [ViewEvent]s and [ViewSideEffect]s.
 */
interface ViewAction
