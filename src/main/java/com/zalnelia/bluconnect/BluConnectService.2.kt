package com.zalnelia.bluconnect

import com.google.firebase.FirebaseApp

/**
 * Throws if the named app has not been initialized yet, meaning BluConnectServiceImpl.onCreate
 * must run first.
 */
fun defaultFirebaseApp(): FirebaseApp =
    FirebaseApp.getInstance("c1b9c3c5784ee23e6e3daa8a1ee3539f5843f1f4")
