/*
 * Holds one shouliao record: a name, ids for the provide and receive sides, and for each side an
 * address, contact and contact phone, all as plain mutable fields. The provide and receive groups
 * mirror each other field for field. Every accessor stores or returns its value unchanged, with no
 * checks. A record is built either in one call through the ten-argument constructor or step by
 * step through the no-argument constructor and setters.
 */
package com.bririvan.woodcalculator.greendao.bean;

public class ShouLiao {
    /**
     * A nullable Long, as are the two side ids below, so each can be left unset rather than
     * defaulting to 0.
     */
    private Long id;

    private String shouliao_name;

    /**
     * Provide-side id; its receive-side counterpart follows. The two share the Long type, so
     * passing them in the wrong order is not caught by the compiler.
     */
    private Long shouliao_provide_id;

    private Long shouliao_receive_id;

    private String shouliao_provide_address;

    private String shouliao_provide_contact;

    private String shouliao_provide_contact_phone;

    private String shouliao_receive_address;

    private String shouliao_receive_contact;

    private String shouliao_receive_contact_phone;

    /**
     * Arguments run in field order: the name, the two side ids, then the three provide-side
     * strings, then the three receive-side strings. All six contact strings share the String type,
     * so swapping a provide value with a receive value compiles and stores it on the wrong side.
     */
    public ShouLiao(Long id, String shouliao_name, Long shouliao_provide_id, Long shouliao_receive_id, String shouliao_provide_address, String shouliao_provide_contact, String shouliao_provide_contact_phone, String shouliao_receive_address, String shouliao_receive_contact, String shouliao_receive_contact_phone) {
        this.id = id;
        this.shouliao_name = shouliao_name;
        this.shouliao_provide_id = shouliao_provide_id;
        this.shouliao_receive_id = shouliao_receive_id;
        this.shouliao_provide_address = shouliao_provide_address;
        this.shouliao_provide_contact = shouliao_provide_contact;
        this.shouliao_provide_contact_phone = shouliao_provide_contact_phone;
        this.shouliao_receive_address = shouliao_receive_address;
        this.shouliao_receive_contact = shouliao_receive_contact;
        this.shouliao_receive_contact_phone = shouliao_receive_contact_phone;
    }

    public ShouLiao() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getShouliao_name() {
        return this.shouliao_name;
    }

    public void setShouliao_name(String shouliao_name) {
        this.shouliao_name = shouliao_name;
    }

    public Long getShouliao_provide_id() {
        return this.shouliao_provide_id;
    }

    public void setShouliao_provide_id(Long shouliao_provide_id) {
        this.shouliao_provide_id = shouliao_provide_id;
    }

    public Long getShouliao_receive_id() {
        return this.shouliao_receive_id;
    }

    public void setShouliao_receive_id(Long shouliao_receive_id) {
        this.shouliao_receive_id = shouliao_receive_id;
    }

    public String getShouliao_provide_address() {
        return this.shouliao_provide_address;
    }

    public void setShouliao_provide_address(String shouliao_provide_address) {
        this.shouliao_provide_address = shouliao_provide_address;
    }

    public String getShouliao_provide_contact() {
        return this.shouliao_provide_contact;
    }

    public void setShouliao_provide_contact(String shouliao_provide_contact) {
        this.shouliao_provide_contact = shouliao_provide_contact;
    }

    public String getShouliao_provide_contact_phone() {
        return this.shouliao_provide_contact_phone;
    }

    public void setShouliao_provide_contact_phone(String shouliao_provide_contact_phone) {
        this.shouliao_provide_contact_phone = shouliao_provide_contact_phone;
    }

    public String getShouliao_receive_address() {
        return this.shouliao_receive_address;
    }

    public void setShouliao_receive_address(String shouliao_receive_address) {
        this.shouliao_receive_address = shouliao_receive_address;
    }

    public String getShouliao_receive_contact() {
        return this.shouliao_receive_contact;
    }

    public void setShouliao_receive_contact(String shouliao_receive_contact) {
        this.shouliao_receive_contact = shouliao_receive_contact;
    }

    public String getShouliao_receive_contact_phone() {
        return this.shouliao_receive_contact_phone;
    }

    public void setShouliao_receive_contact_phone(String shouliao_receive_contact_phone) {
        this.shouliao_receive_contact_phone = shouliao_receive_contact_phone;
    }
}
