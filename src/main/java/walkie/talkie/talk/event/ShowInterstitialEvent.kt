package walkie.talkie.talk.event

/** Posted on RxBus to ask MainActivity to show its interstitial ad. */
class ShowInterstitialEvent
