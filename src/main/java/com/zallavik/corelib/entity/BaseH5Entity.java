/*
 * Result sent back to a page; setters only, with rt 0 and msg null until set.
 */
package com.zallavik.corelib.entity;

/**
 * 回传给H5的结果：rt为1成功，2失败，0或-1为其他状态.
 */
public class BaseH5Entity {
    private int rt;
    private String msg;

    public void setRt(int rt) {
        this.rt = rt;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
