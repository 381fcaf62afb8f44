// Stand-in for the VPN core's start contract (not served): starts the VPN service, asking for VPN consent first if needed.
package a5

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContract

/** The output is true when the service could not be started (consent refused). */
class h_2 : ActivityResultContract<Void?, Boolean>() {

    override fun getSynchronousResult(context: Context, input: Void?): SynchronousResult<Boolean>? {
        if (VpnService.prepare(context) != null) return null
        o4.c_2.startService()
        return SynchronousResult(false)
    }

    override fun createIntent(context: Context, input: Void?): Intent =
        checkNotNull(VpnService.prepare(context)) { "VPN consent is already given" }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        if (resultCode != Activity.RESULT_OK) return true
        o4.c_2.startService()
        return false
    }
}
