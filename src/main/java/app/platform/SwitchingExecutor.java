package app.platform;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class SwitchingExecutor implements Executor {

    /**
     * Fixed at construction, so one instance never switches between inline and deferred execution.
     */
    public final int mode;

    public SwitchingExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(final Runnable runnable) {
        switch (this.mode){
            case 0:
                //for current thread
                runnable.run();
                break;
            default:
                // any other mode hands the task to the shared task executor
                ArchTaskExecutor.getIOThreadExecutor().execute(runnable);
        }
    }

}
