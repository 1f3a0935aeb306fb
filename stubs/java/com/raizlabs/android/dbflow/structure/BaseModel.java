/*
 * Part of the DBFlow stand-in (com.raizlabs.android.dbflow): a model that saves itself through
 * its adapter.
 */
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel {

    @SuppressWarnings("unchecked")
    public void save() {
        ModelAdapter<BaseModel> adapter =
                (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
        adapter.save(this);
    }
}
