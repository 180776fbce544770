package com.bririvan.woodcalculator.event;

/** Posted when the VIP flag and expiry were refreshed from the backend. */
public class MyVipStatusChangeEvnet {
}
