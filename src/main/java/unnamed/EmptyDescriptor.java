package unnamed;

/**
 * A stateless singleton element that creates a new DescriptorNode each time and applies nothing to
 * an existing node. Equality is identity and the hash is a constant, so every reference to
 * INSTANCE compares equal and hashes alike.
 */
final class EmptyDescriptor extends NodeElement {
   public static final EmptyDescriptor INSTANCE = new EmptyDescriptor();

   @Override
   public final ElementNode createState() {
      return new DescriptorNode();
   }

   @Override
   public final void applyState(ElementNode container) {
      // only verifies the node type
      DescriptorNode node = (DescriptorNode) container;
   }

   @Override
   public final boolean equals(Object other) {
      return other == this;
   }

   @Override
   public final int hashCode() {
      return 1019320052;
   }

   public EmptyDescriptor() {
   }
}
