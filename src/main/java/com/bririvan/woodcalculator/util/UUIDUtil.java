/*
 * Makes a random UUID string of 32 hex characters, without dashes.
 */
package com.bririvan.woodcalculator.util;

import java.util.UUID;

public class UUIDUtil {
    public static String getUUIDStr() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
