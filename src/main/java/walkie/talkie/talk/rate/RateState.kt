/*
 * Rating steps: INIT before any choice, then one per star count.
 */
package walkie.talkie.talk.rate

enum class RateState { INIT, STARS_1, STARS_2, STARS_3, STARS_4, STARS_5 }
