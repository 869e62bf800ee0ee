package unnamed;

/**
 * Supplies a focus-related value from a FocusHolder, chosen by mode. Mode 0 returns the holder's
 * stored target. Any other mode computes a focus region for the holder's focus node, or null when
 * the node is not attached or no active node is found.
 */
public final class FocusTargetProvider implements ValueProvider {
    public final int mode;
    public final FocusHolder owner;

    public FocusTargetProvider(final FocusHolder owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object provide() {
        switch (this.mode) {
            case 0: {
                return this.owner.target;
            }
            default:
                final FocusNode focusNode = this.owner.focusNode;
                final boolean attached = focusNode.element.attached;
                Region region = null;
                if (attached) {
                    final FocusState state = focusNode.focusState();
                    final int ordinal = state.ordinal();
                    // Ordinals 0 to 2 take the rectangle path, ordinal 3 leaves the region null,
                    // and any other ordinal calls Branches.unreachable.
                    if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                        if (ordinal != 3) {
                            Branches.unreachable();
                        }
                    } else if (state.hasFocus()) {
                        // When the node itself has focus its rectangle is taken with null
                        // coordinates. Otherwise the owner's active focus node is asked for its
                        // rectangle, passing this node's coordinates.
                        region = focusNode.focusRect(null);
                    } else {
                        final FocusNode activeNode = ((FocusManager) ((ComposeHost) NodeUtils.requireOwner(focusNode)).getFocusOwner()).activeFocusNode();
                        if (activeNode != null) {
                            region = activeNode.focusRect(NodeUtils.coordinates(focusNode));
                        }
                    }
                }
                return region;
        }
    }
}
