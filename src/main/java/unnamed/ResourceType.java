/*
 * Three resource kinds: camera, scope and thread.
 */
package unnamed;

public enum ResourceType {
    CAMERA,
    SCOPE,
    THREAD;
}
