/*
 * Column header model whose constructors pass an id, and optional String or Object data, straight
 * to Cell.
 */
package com.renratix.outings.tableview.model;

/**
 * Column header is header data model.
 */
public class ColumnHeader extends Cell {

    public ColumnHeader(String id) {
        super(id);
    }

    public ColumnHeader(String id, String data) {
        super(id, data);
    }

    public ColumnHeader(String id, Object data) {
        super(id, data);
    }
}
