/*
 * Declares a final NewsContentFragment subclass that adds no members.
 */
package app.view;

import ui.NewsContentFragment;

public final class ViewHolderPrimary extends  NewsContentFragment{
}
