// Stand-in: androidx.core's NotificationCompat.Builder.Api21Impl (package-private), whose AudioAttributes calls the
// notification code inlined in MyFirebaseMessagingService (library code) makes; it hands on to AudioAttributes.Builder.
package coreapp

import android.media.AudioAttributes

object AudioAttributesHelper {
    fun createBuilder() = AudioAttributes.Builder()

    fun setContentType(builder: AudioAttributes.Builder, contentType: Int): AudioAttributes.Builder =
        builder.setContentType(contentType)

    fun setUsage(builder: AudioAttributes.Builder, usage: Int): AudioAttributes.Builder = builder.setUsage(usage)

    fun build(builder: AudioAttributes.Builder): AudioAttributes = builder.build()
}
