package com.bririvan.woodcalculator.event;

/** Posted when the user logs in. */
public class LoginStatusChangeEvent {
}
