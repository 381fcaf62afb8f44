/*
 * Builds the NavDirections for the two navigations out of the home screen. Each Action pairs an
 * action id with a Bundle holding one argument. The result screen gets resultPair, which
 * VpnResultArgs.fromBundle reads back. The server list gets profileId, which
 * ProfileArgs.fromBundle reads back. toResult and toServerList are shorter names for the same
 * builders.
 */
package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import net.welvirix.hotspotproxy.R

class VpnHomeDirections private constructor() {

    class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /** To the result screen with the result's mipmap id and text. */
        fun actionFragmentVpnHomeToFragmentResult(resultPair: Pair<Int, String>): Action =
            Action(
                R.id.action_fragment_vpn_home_to_fragment_result,
                Bundle().apply { putSerializable("resultPair", resultPair) }
            )

        /** To the server list with the id of the selected profile. */
        fun actionFragmentVpnHomeToFragmentVpnItem(profileId: Long): Action =
            Action(
                R.id.action_fragment_vpn_home_to_fragment_vpn_item,
                Bundle().apply { putLong("profileId", profileId) }
            )

        fun toResult(resultPair: Pair<Int, String>): Action =
            actionFragmentVpnHomeToFragmentResult(resultPair)

        fun toServerList(profileId: Long): Action =
            actionFragmentVpnHomeToFragmentVpnItem(profileId)
    }
}
