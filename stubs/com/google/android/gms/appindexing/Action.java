// Stand-in for Play services App Indexing's Action: its properties in a Bundle.
package com.google.android.gms.appindexing;

import android.os.Bundle;

public class Action {
    public final Bundle properties;

    Action(Bundle properties) {
        this.properties = properties;
    }

    public static class Builder {
        /** the action's properties */
        public final Bundle properties = new Bundle();

        public Builder(String type) {
            properties.putString("type", type);
        }

        public Action build() {
            return new Action(new Bundle(properties));
        }
    }
}
