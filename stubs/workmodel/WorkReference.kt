// Stand-in for WorkManager's WorkGenerationalId under an invented name (used by app/ads/DeferredTask.kt).
package workmodel

interface WorkReference
