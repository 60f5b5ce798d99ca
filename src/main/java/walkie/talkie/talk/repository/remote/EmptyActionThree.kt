/*
 * Holds a no-argument lambda whose body is empty, returning Unit.
 */
package walkie.talkie.talk.repository.remote

val EmptyActionThree = {

}
