package com.zalnelia.bluconnect.utils

/**
 * A WhatsApp chat notification: who it is from, its reply/mark-as-read actions, and whether it was
 * removed from the status bar (the members are declared by BluStatusBarNotification).
 */
abstract class WhatsAppNotification : BluStatusBarNotification()
