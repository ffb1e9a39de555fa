// Stand-in for Parse's Parse: initialize remembers the application id and server the app is configured with.
package com.parse;

import android.content.Context;

public class Parse {
    static volatile Configuration configuration;

    public static class Configuration {
        final Context context;
        final String applicationId;
        final String server;

        public Configuration(Builder builder, Object unused) {
            this.context = builder.context;
            this.applicationId = builder.applicationId;
            this.server = builder.server;
        }

        public static class Builder {
            final Context context;
            public String applicationId;
            public String server;

            public Builder(Context context) {
                this.context = context;
            }
        }
    }

    public static void initialize(Configuration config, Object plugins) {
        configuration = config;
        ParseInstallation.current = new ParseInstallation();
    }
}
