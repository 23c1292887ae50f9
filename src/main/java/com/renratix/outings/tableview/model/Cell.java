package com.renratix.outings.tableview.model;

/**
 * Cell is the data model of one table item: the data it shows (its id is not kept). ColumnHeader
 * and RowHeader extend it.
 */
public class Cell {

    private final Object mData;

    public Cell(String id) {
        this(id, null);
    }

    public Cell(String id, Object data) {
        this.mData = data;
    }

    /**
     * The data as given, which may be null or any type; the holders decide how to show it.
     */
    public Object getData() {
        return mData;
    }
}
