// Stand-in for the Firebase Authentication user (not the real library).
package com.google.firebase.auth

class FirebaseUser internal constructor(
    val uid: String,
    internal val idToken: String,
)
