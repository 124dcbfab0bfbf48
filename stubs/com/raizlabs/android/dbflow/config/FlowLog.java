// Stand-in for DBFlow 4's FlowLog: the logging level setting.
package com.raizlabs.android.dbflow.config;

public class FlowLog {

    public enum Level { V, E }

    private static Level level = Level.E;

    public static void setMinimumLoggingLevel(Level minimumLoggingLevel) {
        level = minimumLoggingLevel;
    }
}
