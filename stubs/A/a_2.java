// Stand-in: R8's string outlines under their shrunk name (used by app/topics' toString methods, library code).
package A;

public final class a_2 {
    public static String y(String a, String b) {
        return a + b;
    }

    public static String p(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
