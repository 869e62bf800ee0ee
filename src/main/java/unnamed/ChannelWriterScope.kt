package unnamed

/** What a channel writer writes to. */
class ChannelWriterScope(val channel: ByteChannel)
