/*
 * Routes clicks from several lists through one listener, where kind chooses both the action and
 * how owner and target are cast. Kind 0 swaps in an images fragment for a category. Kinds 1 and 2
 * open ImageActivity with the clicked image. Kind 3 opens the tone menu of a ringtone row and
 * hands the choice to RingtoneAdapter.setAsRingtone. Any other kind runs a wrapped listener and
 * dismisses a snackbar. The listener keeps no state of its own, so each click works only from
 * owner, target and the clicked view.
 */
package app.ads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.ui2.ImagesFragment
import com.google.android.material.snackbar.Snackbar
import com.dallelia.ahlyringtones.R
import com.dallelia.ahlyringtones.ui.activity.ImageActivity
import model.ImageEntry
import model.ImageItem
import model.TrackItem

/*--------------------------------------------------------------------------
Item Click listener for all patterns (Image list,image category,ringtones)
------------------------------------------------------------------------------*/
class ItemClickListener(val kind:Int, val owner:Any, val target:Any):View.OnClickListener {
    /**
     * kind picks the case and fixes the required runtime types of owner and target. A mismatched
     * pair throws ClassCastException, and cases 0 to 2 don't catch it.
     */
    override fun onClick(v: View?) {
        when(kind){
            /*------------------------------------------------------------------
                Open images fragment for the selected category
            ---------------------------------------------------------------------*/
            0 -> {

                val adapter = owner as ImageListAdapter
                val item =  target as ImageEntry

                // Each click builds a new fragment, which receives the category's id and title in
                // its arguments under the keys "id" and "title".
                val imagesFragment = ImagesFragment()
                val activity: FragmentActivity = adapter.activity
                val fragmentManager = activity.supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                val bundle = Bundle()
                bundle.putInt("id", item.id)
                bundle.putString("title", item.title)
                imagesFragment.arguments = bundle
                // The fragment has not been added yet, so its tag is still null here: the replace
                // carries no tag and the back stack entry no name. Pressing back pops the entry
                // and restores the earlier content of main_container.
                transaction.replace(R.id.main_container, imagesFragment, imagesFragment.tag)
                transaction.addToBackStack(imagesFragment.tag)

                transaction.commit()
            }
            /*---------------------------------------------------------------
                   Show image inside a new activity
            -----------------------------------------------------------------*/
            1 -> {
                val imageAdapter = owner as ImageFeedAdapter
                val item:ImageItem = target as ImageItem
                val intent:Intent = Intent(imageAdapter.context, ImageActivity::class.java)
                // The whole ImageItem goes into the intent under "image", so the activity gets the
                // item itself rather than a position in the list.
                intent.putExtra("image", item)
                imageAdapter.context.startActivity(intent)

            }
            /*---------------------------------------------------------------
                  Show image inside a new activity for child category
            -----------------------------------------------------------------*/
            2 -> {
                val categoryAdapter = owner as CategoryAdapter

                val item:ImageItem = target as ImageItem
                // The adapter's activity both builds the intent and starts the activity.
                val intent:Intent = Intent(categoryAdapter.context!!, ImageActivity::class.java)
                intent.putExtra("image", item)
                categoryAdapter.context!!.startActivity(intent)

            }
            /*------------------------------------------------------------------------------
                         Handle onClick Events inside Popup Menu
             -----------------------------------------------------------------------------*/

            3 -> {

                val item:TrackItem = target as TrackItem
                val adapter = owner as RingtoneAdapter
                val context = adapter.context
                try {

                    // Each menu id matches a type case in RingtoneAdapter.setAsRingtone: 6 is
                    // alarm, 5 is notification, 4 is a contact tone and 3 is the phone ringtone.
                    val menuBuilder = app.news.PopupMenuBuilder(context)
                    menuBuilder.addItem(app.news.PopupMenuItem(6, "نغمة المنبه", ContextCompat.getDrawable(context,R.drawable.ic_alarm_clock)))
                    menuBuilder.addItem(app.news.PopupMenuItem(5, "نغمة الإشعارات", ContextCompat.getDrawable(context,R.drawable.ic_notification_two_of_bell)))
                    menuBuilder.addItem(app.news.PopupMenuItem(4, "نغمة جهة اتصال", ContextCompat.getDrawable(context,R.drawable.ic_other_emergency)))
                    menuBuilder.addItem(app.news.PopupMenuItem(3, "نغمة الهاتف", ContextCompat.getDrawable(context,R.drawable.ic_phone_call_receiver)))

                    // The listener's argument goes unchanged to setAsRingtone as its type, so the
                    // chosen entry sets that kind of tone for this row's track.
                    menuBuilder.setListener {

                        adapter.setAsRingtone(item, it) }
                    // The menu anchors on the clicked view. A null v throws here and the catch
                    // only logs it, so no menu appears.
                    menuBuilder.show(v!!)

                }catch (e:Exception){ e.printStackTrace()}
            }
            else -> {
                // The wrapped listener runs first with the same clicked view, and the snackbar is
                // dismissed only after it returns.
                val snackBar = owner as Snackbar
                val listener = target as View.OnClickListener
                listener.onClick(v)
                snackBar.dismiss()
            }

        }


    }


}
