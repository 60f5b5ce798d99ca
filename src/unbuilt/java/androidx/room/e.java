package androidx.room;

public final class e {
    /**
     * Appends the given sequences to the provided StringBuilder
     */
    public static void b(StringBuilder builder, String left, String expressions, String right, String rule) {
        // The four parts are appended in argument order, with no separators added between them.
        builder.append(left);
        builder.append(expressions);
        builder.append(right);
        builder.append(rule);
    }

    /**
     * Returns ((itemCount + loc) * operation + count) * xor.
     */
    public static int a(int itemCount, int loc, int operation, int count, int xor) {
        return ((itemCount + loc) * operation + count) * xor;
    }
}
