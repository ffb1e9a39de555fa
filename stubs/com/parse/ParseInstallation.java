// Stand-in for Parse's ParseInstallation: this device's installation, one per process once Parse is initialized.
package com.parse;

import java.util.UUID;

public class ParseInstallation extends ParseObject {
    static volatile ParseInstallation current;

    ParseInstallation() {
        super("installations");
        put("installationId", UUID.randomUUID().toString());
        put("deviceType", "android");
    }

    public static ParseInstallation getCurrentInstallation() {
        return current;
    }

    public String getInstallationId() {
        return getString("installationId");
    }

    public String getDeviceToken() {
        return getString("deviceToken");
    }
}
