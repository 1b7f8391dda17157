// The app's name for the AudioAttributes helpers inside androidx.core's NotificationCompat: it builds the audio
// attributes of a notification's sound with the platform's AudioAttributes.Builder.
package coreapp

import android.media.AudioAttributes

object AudioAttributesHelper {
    @JvmStatic
    fun createBuilder(): AudioAttributes.Builder = AudioAttributes.Builder()

    @JvmStatic
    fun setContentType(builder: AudioAttributes.Builder, contentType: Int): AudioAttributes.Builder =
        builder.setContentType(contentType)

    @JvmStatic
    fun setUsage(builder: AudioAttributes.Builder, usage: Int): AudioAttributes.Builder = builder.setUsage(usage)

    @JvmStatic
    fun build(builder: AudioAttributes.Builder): AudioAttributes = builder.build()
}
