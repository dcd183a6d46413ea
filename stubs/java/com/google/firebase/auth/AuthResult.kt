// Stand-in for Firebase Authentication results and errors (not the real library).
package com.google.firebase.auth

class AuthResult internal constructor(val user: FirebaseUser?)

class GetTokenResult internal constructor(val token: String?)

class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)
