/*
 * A single static mutable string, starting empty, shared across the whole process.
 */
package walkie.talkie.talk.utils;

import org.jetbrains.annotations.NotNull;

public final class SharedTextHolder {

    @NotNull
    public static String text = "";
}
