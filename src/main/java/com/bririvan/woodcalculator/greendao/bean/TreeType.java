/*
 * Holds a tree type as a Long id and a name, and bases equality, hashing and ordering on the name
 * alone. Two instances with different ids but the same name therefore count as one in sets and
 * maps, and they sort next to each other.
 */
package com.bririvan.woodcalculator.greendao.bean;

import java.util.Objects;

public class TreeType implements Comparable<TreeType> {
    private Long id;

    private String tree_name;

    public String getTree_name() {
        return this.tree_name;
    }

    public void setTree_name(String tree_name) {
        this.tree_name = tree_name;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public TreeType(Long id, String tree_name) {
        this.id = id;
        this.tree_name = tree_name;
    }

    public TreeType() {
    }

    @Override
    public boolean equals(Object obj) {
        // Anything that is not a TreeType, null included, falls back to Object identity, which
        // gives false here because obj cannot be this instance.
        if (null == obj || !(obj instanceof TreeType)) {
            return super.equals(obj);
        } else {
            TreeType compare = (TreeType) obj;
            if (compare.getTree_name().equals(getTree_name())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(tree_name);
    }

    @Override
    public int compareTo(TreeType o) {
        // A null argument sorts before every TreeType; otherwise names compare with
        // String.compareTo, the same field that equals uses.
        if (null == o) {
            return 1;
        } else {
            return tree_name.compareTo(o.tree_name);
        }
    }
}
