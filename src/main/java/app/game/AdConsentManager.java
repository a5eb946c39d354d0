/*
 * Gives the app one shared gate for ad requests. The first getInstance call captures the consent
 * information for its context, and canRequestAds forwards to it.
 */
package app.game;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import android.content.Context;

/**
 * Singleton class responsible for managing whether or not an ad request can be made.
 */
public final class AdConsentManager {
    private static AdConsentManager instance;

    public static AdConsentManager getInstance(Context context) {
        // Lazy creation is not synchronized; later calls ignore their context argument and return
        // the first instance.
        if (instance == null) {
            instance = new AdConsentManager(context);
        }
        return instance;
    }

    private final ConsentInformation consentInfo;

    private AdConsentManager(Context context) {
        consentInfo = UserMessagingPlatform.getConsentInformation(context);
    }

    public boolean canRequestAds() {
        return consentInfo.canRequestAds();
    }
}
