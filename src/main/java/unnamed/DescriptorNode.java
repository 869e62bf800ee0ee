package unnamed;

/** The node of EmptyDescriptor; it holds nothing. */
public final class DescriptorNode extends ElementNode {
}
