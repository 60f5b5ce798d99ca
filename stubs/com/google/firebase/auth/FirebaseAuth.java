// Stand-in for Firebase Auth (not served here): signs in the user a custom token from the backend stand-in was issued for.
package com.google.firebase.auth;

import androidx.annotation.Nullable;
import backend.IssuedTokens;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /**
     * Completes at once from an in-process token table; real Firebase Auth verifies the custom
     * token with the backend asynchronously.
     */
    public Task<AuthResult> signInWithCustomToken(String token) {
        String uid = IssuedTokens.INSTANCE.uidFor(token);
        if (uid == null) {
            return Tasks.forException(new IllegalArgumentException("The custom token format is incorrect. Please check the documentation."));
        }
        FirebaseUser user = new FirebaseUser(uid);
        currentUser = user;
        return Tasks.forResult(() -> user);
    }
}
