/*
 * Supplies a value chosen by kind. Kind 0 returns TrackDocument.childSerializer(), and 1 fetches
 * SQLiteDatabase's declared getThreadSession method by reflection and makes it accessible. Kind 2
 * finds a four-parameter beginTransaction on the return type of the Method held in a Lazy, 3
 * returns Boolean.TRUE, and 4 returns a descriptor array. Reflection failures in cases 1 and 2 are
 * caught as Throwable and returned as null, so a caller must accept null.
 */
package app.data.serialization;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.dallelia.ahlyringtones.data.dto.TrackDocument;

import java.lang.reflect.Method;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class LazySerializerLookup implements Function0 {
    public final int kind;

    public LazySerializerLookup(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // It is listed first, yet it matches only kinds outside 0 to 4.
            default:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 0:
        return TrackDocument.childSerializer();
            case 1:
                try {
            Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
            declaredMethod.setAccessible(true);
            return declaredMethod;
        } catch (Throwable unused) {
            return null;
        }

            case 2:
                try {
                Method method = (Method) ((Lazy) X1.FrameworkSQLiteDatabase.getThreadSessionMethod).getValue();
            // A missing Method or a missing return type ends the lookup with null before
            // getDeclaredMethod is reached.
            if (method == null) {
                return null;
            }
            Class<?> returnType = method.getReturnType();
            if (returnType == null) {
                return null;
            }
            // The parameter types must match exactly and in order: int, SQLiteTransactionListener,
            // int, CancellationSignal.
            return returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
        } catch (Throwable unused2) {
            return null;
        }

            case 3:
        return Boolean.TRUE;

            case 4:
                ArrayList arrayList = new ArrayList(0);
                    SerialDescriptor[] serialDescriptorArr = null;
                    // The list starts empty, so this test fails and the shared
                    // EMPTY_DESCRIPTOR_ARRAY is returned.
                    if (!arrayList.isEmpty()) {
                        serialDescriptorArr = (SerialDescriptor[]) arrayList.toArray(new SerialDescriptor[0]);
                    }
                    if (serialDescriptorArr != null) {
                        return serialDescriptorArr;
                    }
                    return PluginHelperInterfacesKt.EMPTY_DESCRIPTOR_ARRAY;
        }
    }

    /**
     * Sets kind to 4, so invoke takes the descriptor-array case.
     */
    public LazySerializerLookup(PluginGeneratedSerialDescriptor descriptor) {
        this.kind = 4;
    }
}
