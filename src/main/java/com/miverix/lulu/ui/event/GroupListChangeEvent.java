/*
 * Has no fields; its type alone signals the change.
 */
package com.miverix.lulu.ui.event;

public class GroupListChangeEvent {
}
