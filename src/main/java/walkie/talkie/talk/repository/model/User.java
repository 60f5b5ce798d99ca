package walkie.talkie.talk.repository.model;

/**
 * The signed-in user as the backend returns it; stored as JSON by LocalPreferences (Moshi reads
 * and writes the fields).
 */
public class User {
    private String uid;
    /**
     * Stays 0 when the JSON has no uidInt.
     */
    private int uidInt;
    private String token;
    private String firebaseToken;

    /**
     * Lets the JSON adapter create an empty instance. With no setters, it fills the private fields
     * directly.
     */
    public User() {
    }

    public User(String uid, int uidInt, String token, String firebaseToken) {
        this.uid = uid;
        this.uidInt = uidInt;
        this.token = token;
        this.firebaseToken = firebaseToken;
    }

    public String getUid() {
        return uid;
    }

    public int getUidInt() {
        return uidInt;
    }

    public String getToken() {
        return token;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }
}
