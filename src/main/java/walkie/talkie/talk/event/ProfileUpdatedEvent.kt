package walkie.talkie.talk.event

/** Posted on RxBus when the user's profile changed. */
class ProfileUpdatedEvent
