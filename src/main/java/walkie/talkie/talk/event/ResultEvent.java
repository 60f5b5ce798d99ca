/*
 * Final event class with an empty body, so instances hold no state.
 */
package walkie.talkie.talk.event;

public final class ResultEvent {
}
