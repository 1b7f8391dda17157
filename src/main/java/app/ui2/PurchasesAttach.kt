package app.ui2

import billing.BillingLifecycle

/** Collects the app's purchases into the source news screen's purchased flag while the calling scope is active. */
suspend fun BillingLifecycle.attach(fragment: NewsFragment) = NewsFlowCollector(this, fragment).collectPurchases()
