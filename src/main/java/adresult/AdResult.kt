package adresult

/** What AdManager.checkAdCache hands its callback: the cached ad, or null. */
typealias AdResult = Any?
