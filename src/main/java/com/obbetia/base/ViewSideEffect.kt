package com.obbetia.base

/**
 * Interface class that represents the events that needs to be fired once the UI has updated.
 * Each side effect can be used to represent a single event like a toast message.
 */
interface ViewSideEffect
