package walkie.talkie.talk.event;

public final class ResultEvent extends com.google.gson.internal.d {
}
