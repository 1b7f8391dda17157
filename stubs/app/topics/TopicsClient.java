// Stand-in: the topics client of androidx.privacysandbox ads-adservices (not served; only
// app/topics/TopicSuspendContinuation, library code, names it). The Topics API is an ad service and is not rebuilt:
// here it is never available.
package app.topics;

import kotlin.coroutines.Continuation;

public class TopicsClient {
    public static Object getTopics(TopicsClient client, Object request, Continuation<?> continuation) {
        throw new IllegalStateException("The Topics API is not available");
    }
}
