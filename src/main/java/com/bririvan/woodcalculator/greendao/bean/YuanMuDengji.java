/*
 * Holds a Long id and dengji_name, and equality, hashing and ordering all depend on dengji_name
 * alone. Records that share a name collapse to one in sets and sort alphabetically by that name.
 */
package com.bririvan.woodcalculator.greendao.bean;

import java.util.Objects;

public class YuanMuDengji implements Comparable<YuanMuDengji> {
    private Long id;

    private String dengji_name;

    public YuanMuDengji(Long id, String dengji_name) {
        this.id = id;
        this.dengji_name = dengji_name;
    }

    public YuanMuDengji() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDengji_name() {
        return this.dengji_name;
    }

    public void setDengji_name(String dengji_name) {
        this.dengji_name = dengji_name;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a
        // YuanMuDengji; Objects.equals lets two null names match.
        if (o == null || getClass() != o.getClass()) return false;
        YuanMuDengji yuanMuDengji = (YuanMuDengji) o;
        return Objects.equals(dengji_name, yuanMuDengji.dengji_name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dengji_name);
    }

    @Override
    public int compareTo(YuanMuDengji o) {
        if (null == o) {
            return 1;
        }
        return dengji_name.compareTo(o.dengji_name);
    }
}
