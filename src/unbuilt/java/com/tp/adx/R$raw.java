/*
 * Raw resource identifiers for three bundled files, as int constants.
 */
package com.tp.adx;

public final class R$raw {
    public static final int license = 2131820550;
    public static final int omid_validation_verification_script_v1 = 2131820551;
    public static final int omsdk_v1 = 2131820552;
}
