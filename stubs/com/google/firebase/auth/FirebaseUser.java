// Stand-in for Firebase Auth (not served here): the signed-in user, known by the uid the backend stand-in issued the token for.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
