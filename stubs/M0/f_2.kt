// Another name of androidx.core's ContextCompat, under its shrunk name (getDrawable).
package M0

typealias f_2 = androidx.core.content.ContextCompat
