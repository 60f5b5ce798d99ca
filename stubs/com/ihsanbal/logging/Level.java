// Stand-in for LoggingInterceptor's Level (ihsanbal; not served here).
package com.ihsanbal.logging;

public enum Level {
    NONE, BASIC, HEADERS, BODY
}
