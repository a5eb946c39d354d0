package app.game;

import R2.c_2;
import R2.f_2;

import android.content.Context;

/**
 * Singleton class responsible for managing whether or not an ad request can be made.
 */
public final class AdConsentManager {
    private static AdConsentManager instance;

    /**
     * Only the first call's context builds the instance; later calls return it and ignore their
     * own context.
     */
    public static AdConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdConsentManager(context);
        }
        return instance;
    }

    private final c_2 consentInfo;

    private AdConsentManager(Context context) {
        consentInfo = f_2.a(context);
    }

    public boolean canRequestAds() {
        return consentInfo.canRequestAds();
    }
}
