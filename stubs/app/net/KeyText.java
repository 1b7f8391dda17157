// Stand-in for a naming helper of the Koin annotation processor (used by app/helpers/AppHelpers.kt): a name as a key,
// its dots and dashes turned into underscores (null stays null).
package app.net;

public final class KeyText {
    private KeyText() {
    }

    public static String normalize(String name) {
        return name == null ? null : name.replace('.', '_').replace('-', '_');
    }
}
