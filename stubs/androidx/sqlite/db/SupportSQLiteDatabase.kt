// Stand-in for androidx.sqlite's SupportSQLiteDatabase (used by app/ui/dispatch/DispatchingFunction.kt).
package androidx.sqlite.db

interface SupportSQLiteDatabase
