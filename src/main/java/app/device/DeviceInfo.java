/*
 * Immutable description of a device by manufacturer, market name, codename and model. It is built
 * either from four strings or from a JSON object with the keys manufacturer, market_name, codename
 * and model.
 */
package app.device;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo {
    @Deprecated
    public final String manufacturer;
    public final String marketName;
    public final String codename;
    public final String model;

    /**
     * getString throws JSONException as soon as any of the four keys is missing, so no partly
     * filled object is returned.
     */
    public DeviceInfo(JSONObject object, Marker dataMarshalling) throws JSONException {
        this.manufacturer = object.getString("manufacturer");
        this.marketName = object.getString("market_name");
        this.codename = object.getString("codename");
        this.model = object.getString("model");
    }

    public DeviceInfo(String manufacturer, String marketName, String codename, String model) {
        this.manufacturer = manufacturer;
        this.marketName = marketName;
        this.codename = codename;
        this.model = model;
    }
}
