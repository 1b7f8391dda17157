/*
 * Wraps single Android framework calls as static helpers. Each takes the object to act on and
 * either returns the builder or options it changed, or performs a side effect on a Context or
 * builder.
 */
package app.platform;

import android.adservices.topics.GetTopicsRequest;
import android.app.ActivityOptions;
import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;

public abstract class AndroidApiHelper {

    public static void sendBroadcastWithOptions(
            Context context, Intent intent, Bundle broadcastOptions) {
        // A null receiver permission lets any receiver get the broadcast; the Bundle carries the
        // broadcast options.
        context.sendBroadcast(intent, null, broadcastOptions);
    }

    public static void setAudioTrackContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static GetTopicsRequest.Builder withAdsSdkName(GetTopicsRequest.Builder builder) {
        // Sets a fixed ads SDK name on the builder and returns the builder that setAdsSdkName
        // gives back.
        return builder.setAdsSdkName("com.google.android.gms.ads");
    }

    public static ActivityOptions withBackgroundActivityStart(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(
                ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }


    public static BroadcastOptions withShareIdentity(BroadcastOptions broadcastOptions) {
        return broadcastOptions.setShareIdentityEnabled(true);
    }
}
