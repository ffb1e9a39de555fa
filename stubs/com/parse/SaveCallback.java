// Stand-in for Parse's SaveCallback: done(ParseException) and its erased bridge done(Throwable), which Parse calls and which forwards one way.
package com.parse;

public interface SaveCallback {

    default void done(ParseException e) {
    }

    default void done(Throwable t) {
        done((ParseException) t);
    }
}
