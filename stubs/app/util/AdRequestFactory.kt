// Another name of adrequest.AdRequestFactory (building a Google Mobile Ads request).
package app.util

typealias AdRequestFactory = adrequest.AdRequestFactory
