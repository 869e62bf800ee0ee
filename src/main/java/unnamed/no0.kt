package unnamed

/** A disposable effect: runs as it is remembered; nothing forgets a composition here, so none is disposed. */
class no0(effect: v31) {
    init {
        effect.invoke(this)
    }
}
