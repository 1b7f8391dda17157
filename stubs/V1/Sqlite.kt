// Stand-in: androidx.sqlite's SupportSQLiteDatabase under its shrunk name (used by app/ui/dispatch/DispatchingFunction.kt).
package V1

interface a_2
