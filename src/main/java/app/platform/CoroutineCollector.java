/*
 * Implements a two-argument suspend lambda bound to a CollectorOwner. invoke builds a fresh
 * instance through create, which copies the owner and stores the first argument in collectedValue.
 * It then runs invokeSuspend with Unit. invokeSuspend first rethrows any failure carried by its
 * argument and then reads collectedValue as a CoroutineScope.
 */
package app.platform;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CoroutineCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CollectorOwner owner;
    public Object collectedValue;

    public CoroutineCollector(CollectorOwner owner, Continuation continuation) {
        // Arity 2 tells SuspendLambda that this lambda takes two arguments.
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call through create gets its own instance, so one run's collectedValue is not seen
        // by another.
        CoroutineCollector collector = new CoroutineCollector(this.owner, continuation);
        collector.collectedValue = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The arguments are cast unchecked, so a first argument that is no CoroutineScope throws
        // ClassCastException.
        return ((CoroutineCollector) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        CoroutineScope collected = (CoroutineScope) this.collectedValue;
        throw null;
    }
}
