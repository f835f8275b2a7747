/*
 * Empty class; an instance carries no data beyond its type.
 */
package com.yl.imsdk.common.event;

public class TaskEvent {
}
