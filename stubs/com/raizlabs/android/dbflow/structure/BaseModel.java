// Stand-in for DBFlow 4's BaseModel: a model that saves itself through its table's adapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel {

    public BaseModel() {
    }

    /**
     * Inserts the row when it does not exist yet, else updates it.
     */
    @SuppressWarnings("unchecked")
    public boolean save() {
        return FlowManager.getInstanceAdapter((Class<BaseModel>) getClass()).save(this);
    }
}
