// Another name of logging.LogHolder (Timber).
package app.log

typealias LogHolder = logging.LogHolder
