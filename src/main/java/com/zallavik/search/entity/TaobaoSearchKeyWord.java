/*
 * Holds a parsed suggestion response: result and cat are lists of string lists, tmall is a single
 * string, and magic is a list of Subsection entries. result and cat start as empty lists, so their
 * getters return non-null until a setter passes null, while magic starts null.
 */
package com.zallavik.search.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 淘宝关键词及标签
 */
public class TaobaoSearchKeyWord {

    private List<List<String>> result = new ArrayList<>();

    private List<List<String>> cat = new ArrayList<>();

    private String tmall;

    private List<Subsection> magic;

    public List<List<String>> getResult() {
        return result;
    }

    public void setResult(List<List<String>> result) {
        this.result = result;
    }

    public List<List<String>> getCat() {
        return cat;
    }

    public void setCat(List<List<String>> cat) {
        this.cat = cat;
    }

    public String getTmall() {
        return tmall;
    }

    public void setTmall(String tmall) {
        this.tmall = tmall;
    }

    public List<Subsection> getMagic() {
        return magic;
    }

    public void setMagic(List<Subsection> magic) {
        this.magic = magic;
    }

    @Override
    public String toString() {
        // magic is left out, so logged output does not show the subsections.
        return "TaobaoSearchKeyWord [result=" + result + ", cat=" + cat + ", tmall=" + tmall + "]";
    }
}
