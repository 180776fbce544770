/*
 * Describes a version offered by the backend. Its fields are filled from JSON keys of the same
 * name, since there are no setters, and the getters return them unchanged.
 */
package com.bririvan.woodcalculator.http.entry;

/** The latest version of the app the backend offers. */
public class FCVersionInfo {
    /**
     * A key missing from the reply leaves an int field at 0 and a String field at null.
     */
    private int version_code;
    private String version_name;
    private int force_version_code;
    private String create_time;
    private String version_desc;
    private String download_link;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public int getForce_version_code() {
        return force_version_code;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getVersion_desc() {
        return version_desc;
    }

    public String getDownload_link() {
        return download_link;
    }
}
