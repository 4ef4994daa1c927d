/*
 * Holds an ad size and a settings mode, bound to the JSON keys adSize and settings, plus a flag.
 */
package app.core;

import com.google.gson.annotations.SerializedName;
import com.vungle.warren.AdConfig;

/**
 * AdSizeConfig holds the ad size and settings of an ad configuration.
 */
public class AdSizeConfig {
    @SerializedName("adSize")
    private AdConfig.AdSize adSize;
    @SerializedName("settings")
    public int settingsMode;
    public boolean flagged = false;

    /**
     * Copies the size through getAdSize, so a null source size becomes VUNGLE_DEFAULT; flagged is
     * not copied and stays false.
     */
    public AdSizeConfig(AdSizeConfig config) {
        this.adSize = config.getAdSize();
        this.settingsMode = config.settingsMode;
    }

    public AdSizeConfig() {}

    public AdConfig.AdSize getAdSize() {
        return adSize == null? AdConfig.AdSize.VUNGLE_DEFAULT : adSize;
    }

    public void setAdSize(AdConfig.AdSize adSize) {
        this.adSize = adSize;
    }
}
