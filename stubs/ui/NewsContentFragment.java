// Stand-in: the unidentified base class, under its invented name, of app/view's two empty subclasses (referenced
// nowhere else); nothing calls it, so it has no members.
package ui;

public class NewsContentFragment {
}
