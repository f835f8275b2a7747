package com.prinetra.im.imservice.event;

/**
 * Posted when a game is deleted from the user's games.
 */
public class GameDeletedEvent {
}
