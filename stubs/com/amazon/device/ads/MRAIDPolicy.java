// Stand-in for Amazon Publisher Services (APS) SDK (not served here): no bidding server, so every bid request answers no fill.
package com.amazon.device.ads;

public enum MRAIDPolicy { CUSTOM }
