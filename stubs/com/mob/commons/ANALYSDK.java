package com.mob.commons;

/** Stand-in for MobSDK's tag of the analytics product. */
public class ANALYSDK {
}
