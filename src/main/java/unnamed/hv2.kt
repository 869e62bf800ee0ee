package unnamed

class hv2(kind: Int) : tu2(kind)
