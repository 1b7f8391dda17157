// Stand-in: androidx.sqlite-framework's FrameworkSQLiteDatabase companion (used by
// app/data/serialization/LazySerializerLookup, library code): getThreadSessionMethod is the lazy getThreadSession
// method, whose initializer is LazySerializerLookup's kind 1.
package X1;

import app.data.serialization.LazySerializerLookup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class FrameworkSQLiteDatabase {
    public static final Lazy<Object> getThreadSessionMethod = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazySerializerLookup(1));
}
