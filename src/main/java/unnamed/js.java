package unnamed;

/**
 * A node that brings a part of what it holds into view: X shows the area the bounds function gives,
 * laid out in owner, and returns when it is shown (explicit suspend form).
 */
public interface js {
    Object X(aa2 owner, NoArgFunction bounds, pf0 continuation);
}
