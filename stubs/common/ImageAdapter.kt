// Another name of util.ListFactory (kotlin's listOf(...)).
package common

typealias ImageAdapter = util.ListFactory
