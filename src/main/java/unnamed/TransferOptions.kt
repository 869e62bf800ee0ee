package unnamed

/** How a transfer reads: at most [chunkSize] bytes per read. */
class TransferOptions(val chunkSize: Int)
