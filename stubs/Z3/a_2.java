// Stand-in: Kotlin's Charsets.UTF_8 under its shrunk name (used by app/topics/EncryptedTopic, library code).
package Z3;

import java.nio.charset.Charset;

public final class a_2 {
    public static final Charset a = kotlin.text.Charsets.UTF_8;
}
