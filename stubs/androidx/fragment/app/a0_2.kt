// An activity-result contract under its shrunk name, as MainActivity registers it (a0_2(4)): kind 4, the one the app
// uses, starts an IntentSender for its result, handing on to ActivityResultContracts.StartIntentSenderForResult.
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class a0_2(val kind: Int) : ActivityResultContract<IntentSenderRequest, ActivityResult>() {
    private val contract = ActivityResultContracts.StartIntentSenderForResult()

    override fun createIntent(context: Context, input: IntentSenderRequest): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = contract.parseResult(resultCode, intent)
}
