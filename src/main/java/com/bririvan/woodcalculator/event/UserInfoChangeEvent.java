package com.bririvan.woodcalculator.event;

/** Posted when the logged-in user's profile changed. */
public class UserInfoChangeEvent {
}
