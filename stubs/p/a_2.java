// Stand-in: androidx.arch.core's ArchTaskExecutor under its shrunk name (used by app/platform/SwitchingExecutor,
// library code): K() is the instance, e its delegate, f the delegate's disk-IO executor, the served one.
package p;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class a_2 {
    private static final a_2 instance = new a_2();
    public final Delegate e = new Delegate();

    public static a_2 K() {
        return instance;
    }

    public static final class Delegate {
        public final Executor f = ArchTaskExecutor.getIOThreadExecutor();
    }
}
