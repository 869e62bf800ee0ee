package unnamed

/** What a modulation block is applied to. */
class Subject
