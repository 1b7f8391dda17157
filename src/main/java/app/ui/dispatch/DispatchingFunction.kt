/*
 * Packs many small one-argument callbacks into one Function1 class. The integer kind picks a
 * branch in invoke, which casts the captured object and the argument to that branch's types and
 * returns its result. Kinds 0 to 13 have their own branches, and any other kind falls to the last
 * one. A kind paired with the wrong captured object fails with a ClassCastException on the first
 * cast.
 */
package app.ui.dispatch

import android.widget.Toast
import androidx.room.E_2
import androidx.room.RoomDatabase
import androidx.room.c_2
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dallelia.ahlyringtones.R
import app.ads.ImageListAdapter
import app.ads.SwitchRunnable
import app.dispatch.Merger
import app.ui2.ImageCategoriesFragment
import app.ui2.ResetPasswordFragment
import model.ImageEntry
import app.net.BooleanQueryTask
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.a
import com.google.devtools.ksp.symbol.KSDeclaration
import kotlinx.coroutines.sync.Mutex
import java.util.Locale

/**
 * Single function object whose behaviour is selected by [`$kind`];
 * [`$self`] holds the value captured for that kind.
 */
class DispatchingFunction(val `$self`: Any?, val `$kind`: Int) :
	Function1<Any?, Any?> {

	// The second argument is not used.
	constructor(target: Mutex, ignored: k4.b_2) : this(target, 13)

	/**
	 * Branches that only act end in a Unit-returning call or assignment, so callers get either a
	 * value or Unit.
	 */
	override fun invoke(p1: Any?): Any? {
		when (`$kind`) {
			0 -> return (`$self` as ProcessorSupport).toClassLiteral(p1 as KSDeclaration)
			// Returns the placeholder when an element is the collection itself, so its toString is
			// not called again from inside itself.
			1 -> return (`$self` as AbstractCollection<*>?).let { if (p1 === it) "(this Collection)" else p1.toString() }
			// Formats one entry as key=value, with the placeholder on either side; an entry whose
			// key is the map gives "(this Map)=" followed by the value.
			2 -> return (`$self` as AbstractMap<*, *>?).let { map ->
				(p1 as Map.Entry<*, *>).let { entry ->
					"${if (entry.key === map) "(this Map)" else entry.key.toString()}=${if (entry.value === map) "(this Map)" else entry.value.toString()}"
				}
			}

			// Lowercases with the captured locale, so the result does not follow the device's
			// default locale.
			3 -> return (`$self` as Locale).run { (p1 as String).lowercase(this) }
			4 -> return (`$self` as ImageListAdapter).let {
				val swipeRefreshLayout = it.swipeRefreshLayout
				// True posts a runnable to the refresh layout; false only clears the spinner if it
				// is showing.
				if (p1 as Boolean) {
					swipeRefreshLayout.post(SwitchRunnable(it, 0))
				} else if (swipeRefreshLayout.isRefreshing) {
					swipeRefreshLayout.isRefreshing = false
				}
				Unit
			}

			5 -> return (`$self` as ImageCategoriesFragment).run {
				val value = requireActivity()
				val list = p1 as List<ImageEntry>
				// Each new list builds a fresh adapter, stored in the fragment and attached before
				// the change notice.
				ImageListAdapter(value, list, swipeRefreshLayout).run {
					categoryAdapter = this
					recyclerView.adapter = categoryAdapter
					categoryAdapter.notifyDataSetChanged()
				}
			}

			6 -> return (`$self` as ResetPasswordFragment).run {
				p1 as Void?
				Toast.makeText(
					context, getString(
						R
							.string.reset_link_sent
					), Toast.LENGTH_LONG
				).show()
			}

			7 -> return (`$self` as String).let { str: String ->
				(p1 as String).let {
					if (it.isBlank()) {
						// For a blank argument the longer string wins, and ties go to the
						// argument: "  " against "a" gives "  ".
						if (it.length >= str.length) it else str
					} else
						Merger.merge(str, it)
				}
			}

			8 -> return (`$self` as BooleanQueryTask).run {
				p1 as SupportSQLiteDatabase
				// The database is only cast; the result comes from the task's own call().
				call()
			}

			9 -> return (`$self` as E_2).run {
				f = p1 as W1.SupportSQLiteStatement
			}

			10 -> return RoomDatabase.a(`$self` as Q3.a_2, p1 as SupportSQLiteDatabase)
			11 -> return RoomDatabase.d(`$self` as RoomDatabase, p1 as c_2)
			12 -> return a(`$self` as MutablePermissionState, p1 as Boolean)
			13 -> return (`$self` as Mutex).run {
				// A null argument passes the cast and is never read; unlock(null) runs regardless.
				p1 as Throwable?
				unlock(null)
				Unit
			}

			else -> {
				val entryDescriptor = `$self` as p4.i_2
				val index = p1 as Int
				// Joins the element of e at the index with c() of b(index), separated by ": ".
				return "${entryDescriptor.e[index]}: ${entryDescriptor.b(index).c()}"
			}
		}
	}
}
