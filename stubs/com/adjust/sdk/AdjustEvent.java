// Stand-in for com.adjust.sdk.AdjustEvent (Adjust attribution SDK): an event by its token.
package com.adjust.sdk;

public class AdjustEvent {
    private final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }
}
