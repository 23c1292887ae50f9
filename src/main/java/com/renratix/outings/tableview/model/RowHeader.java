package com.renratix.outings.tableview.model;

/**
 * RowHeader is a model which represent each header items.
 */
public class RowHeader extends Cell {

    public RowHeader(String id) {
        super(id);
    }

    public RowHeader(String id, String data) {
        super(id, data);
    }

    /**
     * String arguments pick the more specific String overload, so this one only receives other
     * types.
     */
    public RowHeader(String id, Object data) {
        super(id, data);
    }
}
