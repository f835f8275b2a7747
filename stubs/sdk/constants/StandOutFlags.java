/*
 * Stand-in for the StandOut floating-window library (vendored under the packages standout,
 * constants and ui; not served by any registry): the window flags a StandOutWindow returns from
 * getFlags(id).
 */
package constants;

public class StandOutFlags {

    /** The window has no decoration of its own: the body fills it. */
    public static final int FLAG_DECORATION_SYSTEM = 1;

    /** Dragging the body moves the window; a tap without a move is a single tap. */
    public static final int FLAG_BODY_MOVE_ENABLE = 1 << 1;

    /** hide(id) takes the window off the screen and keeps it; without the flag hide closes it. */
    public static final int FLAG_WINDOW_HIDE_ENABLE = 1 << 2;

    /** A moved or resized window stays inside the screen. */
    public static final int FLAG_WINDOW_EDGE_LIMITS_ENABLE = 1 << 3;

    /** No focus frame is drawn when the window takes focus (the stand-in draws none anyway). */
    public static final int FLAG_WINDOW_FOCUS_INDICATOR_DISABLE = 1 << 4;
}
