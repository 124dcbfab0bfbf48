package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.DateConverter;

/**
 * The app's database holder in DBFlow's generated form, written by hand because no annotation
 * processor runs. FlowManager.init loads it by this name.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        typeConverters.put(java.util.Date.class, new DateConverter());
        new AppDataBaseBooKKeeping_Database(this);
    }
}
