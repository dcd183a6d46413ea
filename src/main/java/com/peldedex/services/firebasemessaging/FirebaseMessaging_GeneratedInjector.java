/*
 * Declares the hook a component uses to fill a FirebaseMessaging instance's fields.
 */
package com.peldedex.services.firebasemessaging;

public interface FirebaseMessaging_GeneratedInjector {
  void injectFirebaseMessaging(FirebaseMessaging firebaseMessaging);
}
