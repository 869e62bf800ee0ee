package unnamed

/** A disposable effect: runs as it is remembered; nothing forgets a composition here, so none is disposed. */
class DisposableEffect(effect: (Any?) -> Any?) {
    init {
        effect.invoke(this)
    }
}
