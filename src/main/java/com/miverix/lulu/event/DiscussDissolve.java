package com.miverix.lulu.event;

/**
 * 我的讨论组解散
 */
public class DiscussDissolve {
}
