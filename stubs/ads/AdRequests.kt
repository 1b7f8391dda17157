// Another name of adrequest.AdRequestFactory (building a Google Mobile Ads request).
package ads

typealias AdRequests = adrequest.AdRequestFactory
