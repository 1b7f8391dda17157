// Stand-in for the per-view holder that app/helpers/AppHelpers.kt keeps in a view tag (customview's pooling container
// listener holder).
package f1

class ViewTagState
