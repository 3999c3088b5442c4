/*
 * STAND-IN: the analytics SDK behind analytics.core.log.event.report (an unnamed vendor library) is not served.
 * The app builds an event with a name, optional data and params, and sends it under a label; this stand-in keeps
 * those values and sends nothing.
 */
package analytics.core.log.event.report;

import org.json.JSONObject;

public class ReportEvent {

    public final String name;
    public JSONObject data;
    public JSONObject params;

    public ReportEvent(String name) {
        this.name = name;
    }

    /** The real SDK uploads the event under this label; nothing leaves the device here. */
    public void send(String label) {
    }
}
