package app.core;

import android.util.Log;

import androidx.core.util.Consumer;

import com.vungle.warren.VungleApiClient;

/**
 * Callback implementation for Consumer that receives the UserAgent and stores it on the api client.
 */
public class UserAgentConsumer implements Consumer<String> {


    public final VungleApiClient apiClient;

    public UserAgentConsumer(VungleApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * callback interface implementation
     *
     * @param s the UserAgent, or null if it could not be read.
     */
    @Override
    public void accept(String s) {
        // On null the stored user agent stays as it was, so the client keeps its earlier value.
        if (s == null) {
            Log.e(VungleApiClient.a_4, "Cannot "
                    + "Get UserAgent. " +
                    "Setting Default Device UserAgent");
        } else {
            apiClient.C = s;
        }
    }
}
