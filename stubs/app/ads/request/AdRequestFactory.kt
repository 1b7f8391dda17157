// Another name of adrequest.AdRequestFactory (building a Google Mobile Ads request).
package app.ads.request

typealias AdRequestFactory = adrequest.AdRequestFactory
