// Stand-in for the VPN core's start contract (not served): starts the VPN service, asking for VPN consent first if needed.
package com.github.shadowsocks.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContract
import com.github.shadowsocks.Core

/** The output is true when the service could not be started (consent refused). */
class StartService : ActivityResultContract<Void?, Boolean>() {

    override fun getSynchronousResult(context: Context, input: Void?): SynchronousResult<Boolean>? {
        // The real contract asks for consent only in VPN mode, but this stub always asks.
        if (VpnService.prepare(context) != null) return null
        Core.startService()
        return SynchronousResult(false)
    }

    override fun createIntent(context: Context, input: Void?): Intent =
        checkNotNull(VpnService.prepare(context)) { "VPN consent is already given" }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        if (resultCode != Activity.RESULT_OK) return true
        Core.startService()
        return false
    }
}
