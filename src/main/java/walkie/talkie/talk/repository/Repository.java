/*
 * Interface in the repository package that declares no methods at all.
 */
package walkie.talkie.talk.repository;

public interface Repository {
}
