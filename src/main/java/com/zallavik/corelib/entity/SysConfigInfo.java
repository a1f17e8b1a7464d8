/*
 * Adds a SysConfig payload in the data field to the fields BaseEntity carries, and is
 * Serializable.
 */
package com.zallavik.corelib.entity;

import java.io.Serializable;

public class SysConfigInfo extends BaseEntity implements Serializable {
    private static final long serialVersionUID = -6334560179723441150L;
    private SysConfig data;

    public SysConfig getData() {
        return data;
    }

    public void setData(SysConfig data) {
        this.data = data;
    }

}
