// Stand-in for Firebase Authentication's user; the stand-in FirebaseAuth never has one.
package com.google.firebase.auth;

public abstract class FirebaseUser {
}
