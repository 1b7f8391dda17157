// Stand-in for Compose UI text's PlatformLocaleDelegate, LocaleList and Locale under invented names (used by
// app/ui/dispatch/ProcessorSupport.kt).
package locale

import java.util.Locale

interface LocaleDelegate {
    fun getLocaleList(): LocaleGroup

    fun parseLocaleTag(text: String): Locale
}

class LocaleItem(val platformLocale: Locale)

class LocaleGroup(val localeList: List<LocaleItem>)
