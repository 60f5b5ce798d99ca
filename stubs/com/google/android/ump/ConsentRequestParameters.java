// Stand-in for Google User Messaging Platform (not served here): consent is not required, no form is shown.
package com.google.android.ump;

/**
 * Nothing reads these values, so unlike UMP the under-age tag never affects the outcome.
 */
public class ConsentRequestParameters {
    private final ConsentDebugSettings consentDebugSettings;
    private final boolean tagForUnderAgeOfConsent;

    private ConsentRequestParameters(Builder b) {
        consentDebugSettings = b.consentDebugSettings;
        tagForUnderAgeOfConsent = b.tagForUnderAgeOfConsent;
    }

    public static class Builder {
        private ConsentDebugSettings consentDebugSettings;
        private boolean tagForUnderAgeOfConsent;

        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            tagForUnderAgeOfConsent = tag;
            return this;
        }

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            consentDebugSettings = settings;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
