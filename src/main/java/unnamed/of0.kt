package unnamed

/** A continuation, under its short name. */
interface of0 : ContinuationHandle
