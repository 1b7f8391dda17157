// Stand-in: androidx.sqlite-framework's FrameworkSQLiteDatabase companion under its shrunk name (used by
// app/data/serialization/LazySerializerLookup, library code): d is the lazy getThreadSession method, whose
// initializer is LazySerializerLookup's kind 1.
package X1;

import app.data.serialization.LazySerializerLookup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class c_2 {
    public static final Lazy<Object> d = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazySerializerLookup(1));
}
