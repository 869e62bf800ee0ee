package unnamed

object rl {
    @JvmField val c = CommonUtils.START_ARRANGEMENT
    @JvmField val e = CommonUtils.TOP_ARRANGEMENT
    @JvmField val x = wa1()
}
