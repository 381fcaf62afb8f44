// Stand-in for the VPN core's server profile (not served): id, name, flag asset file name and the selected mark.
package com.github.shadowsocks.database

import java.io.Serializable

data class Profile(
    var id: Long = 0,
    var name: String = "",
    var fileName: String = "",
    var isSelect: Boolean = false,
) : Serializable
