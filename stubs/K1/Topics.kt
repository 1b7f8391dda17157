// Stand-in for the ads-adservices topics result (used by app/helpers/AppHelpers.kt). Its entries are the project's own
// topic classes in app/topics.
package K1

typealias TopicEntry = app.topics.Topic

typealias EncryptedTopicEntry = app.topics.EncryptedTopic

class TopicsResult(val topics: List<TopicEntry>, val encryptedTopics: List<EncryptedTopicEntry>)
