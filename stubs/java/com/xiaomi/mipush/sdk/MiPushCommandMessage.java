package com.xiaomi.mipush.sdk;

/** Stand-in for Xiaomi's command result message (the receiver only passes it on). */
public class MiPushCommandMessage {
}
