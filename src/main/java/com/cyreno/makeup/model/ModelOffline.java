package com.cyreno.makeup.model;

import com.cyreno.makeup.adapters.ModelSub;

/**
 * A row of CA_home; the same title and drawable id as a remedy row.
 */
public class ModelOffline extends ModelSub {
    public ModelOffline(String title, int image) {
        super(title, image);
    }
}
