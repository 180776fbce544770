package com.bririvan.woodcalculator.event;

/** Posted when the stored conversations or messages change. */
public class ConversationChangeEvent {
}
