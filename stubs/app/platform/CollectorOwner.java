// Stand-in: the unidentified owner that the library's suspend lambda app/platform/CoroutineCollector captures; it is
// only held, so it has no members.
package app.platform;

public class CollectorOwner {
}
