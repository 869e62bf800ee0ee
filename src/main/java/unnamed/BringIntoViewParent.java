package unnamed;

/**
 * A node that brings a part of what it holds into view: bringChildIntoView shows the area the bounds function gives,
 * laid out in owner, and returns when it is shown (explicit suspend form).
 */
public interface BringIntoViewParent {
    Object bringChildIntoView(LayoutCoordinates owner, NoArgFunction bounds, ContinuationHandle continuation);
}
