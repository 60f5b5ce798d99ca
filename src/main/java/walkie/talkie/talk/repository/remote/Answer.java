package walkie.talkie.talk.repository.remote;

/**
 * One record of a DNS-over-HTTPS answer (IpResponse.answer); Moshi fills the fields.
 */
public class Answer {
    /**
     * Public so the JSON adapter can set it directly; the getters return the same values.
     */
    public int type;
    public String data;

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
