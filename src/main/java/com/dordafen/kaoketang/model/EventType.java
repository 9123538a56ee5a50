package com.dordafen.kaoketang.model;

/** Posted when the screen that a locked tile waits for may open. */
public class EventType {
}
