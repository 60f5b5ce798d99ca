package com.draratix.android.sdk.bus

/**
 * A type of Event that is used on an [EventBus]
 *
 * This will have subclasses made to take in different kinds of events
 */
open class Event2(val identifier: String) {
    class InvalidEvent(val eventId: String, val errorMessage: String) : Event2(eventId) {
        override fun toString(): String {
            return "InvalidEvent(id=$eventId, error=$errorMessage)"
        }

        /**
         * Equality covers only eventId and errorMessage, so two invalid events with the same id
         * and message compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InvalidEvent) return false

            if (eventId != other.eventId) return false
            if (errorMessage != other.errorMessage) return false

            return true
        }

        /**
         * Kept in step with equals: the same two fields combined with the usual 31 multiplier.
         */
        override fun hashCode(): Int {
            var result = eventId.hashCode()
            result = 31 * result + errorMessage.hashCode()
            return result
        }
    }
}
