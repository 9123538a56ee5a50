package com.hfd.common.model;

/** Posted on EventBus when a login succeeds. */
public class EventData {
}
