/*
 * Holds one string value linked through title_config_id, with the same three fields and accessors
 * as TitleConfigCacheLimuValues, so the two carry identical data while remaining distinct types.
 */
package com.bririvan.woodcalculator.greendao.bean;

public class TitleConfigCacheValues {
    private Long id;

    /**
     * A boxed Long that may be null, leaving the value unattached.
     */
    private Long title_config_id;

    private String value;

    public TitleConfigCacheValues(Long id, Long title_config_id, String value) {
        this.id = id;
        this.title_config_id = title_config_id;
        this.value = value;
    }

    public TitleConfigCacheValues() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTitle_config_id() {
        return this.title_config_id;
    }

    public void setTitle_config_id(Long title_config_id) {
        this.title_config_id = title_config_id;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
