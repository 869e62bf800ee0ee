/*
 * Plain mutable holder for a request's source, handle, listener, context, flags and value, with no
 * logic of its own.
 */
package unnamed;

public final class RequestState {
   public CountListener source;
   public RequestHandle handle;
   public boolean active;
   public Object context;
   public StateListener listener;
   public boolean state;
   public boolean order;
   public MutableValue value;
}
