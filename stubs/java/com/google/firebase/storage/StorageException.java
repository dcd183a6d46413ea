// Stand-in for Firebase Storage (not the real library): only the members BluConnect calls.
package com.google.firebase.storage;

public class StorageException extends Exception {
    StorageException(String message) {
        super(message);
    }
}
