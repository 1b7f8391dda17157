// Stand-in for Compose's lock object under an invented name (used by app/ui/dispatch/ProcessorSupport.kt).
package sync

class SyncObject
