/*
 * Carries the state of a suspended TopicsClient.getTopics call and re-enters that method when
 * resumed.
 */
package app.topics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TopicSuspendContinuation extends ContinuationImpl {
    public Object result;
    public final TopicsClient owner;
    public TopicsClient previousOwner;
    public int label;
    public TopicSuspendContinuation(TopicsClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps its lower bits, before re-entering getTopics with a
        // null second argument.
        this.label |= Integer.MIN_VALUE;
        return TopicsClient.getTopics(this.owner, null, this);
    }
}
