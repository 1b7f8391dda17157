/*
 * Chooses one of thirteen comparison rules by the integer kind fixed at construction. Each call
 * casts both arguments to the type that rule expects, then compares them directly or passes them
 * to a static helper. If kind and argument type do not match, the cast throws a
 * ClassCastException.
 */
package app.dispatch

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import com.google.firebase.firestore.core.FieldFilter
import com.google.firebase.firestore.model.Document
import com.google.firebase.firestore.model.DocumentKey
import com.google.firebase.firestore.model.FieldIndex
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.model.TargetIndexMatcher
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.firestore.util.Util
import node.UiNode
import java.io.File
import java.util.Comparator

public class SwitchingComparator(@JvmField val kind : Int) : Comparator<Any?> {
    override fun compare(a : Any?, b : Any?) : Int =
        when(kind) {
            //comparación de SortKeyed sobre su clave de ordenamiento
            0 -> {
                a as SortKeyed; b as SortKeyed
                a.sortKey.compareTo(b.sortKey)
            }
            //primero por longitud; a igual longitud, byte a byte
            1 -> {
                a as ByteArray; b as ByteArray
                // Shorter arrays always sort first: sizes 3 and 1 give 3 - 1 = 2, so the
                // three-byte array comes after whatever its contents.
                if (a.size == b.size) {
                    //si son del mismo tamaño, comparamos datos
                    var result = 0
                    var i = 0
                    while (i < a.size) {
                        val va = a[i]; val vb = b[i]
                        if (va != vb) {
                            // Bytes are signed, so 0x80 reads as -128 and sorts before 0x01; for
                            // [1,2] against [1,5] the first difference gives 2 - 5 = -3.
                            result = va - vb
                            break
                        }
                        i++
                    }
                    result
                } else {
                    a.size - b.size
                }
            }
            //orden natural de Double
            2 -> {
                a as Double; b as Double
                a.compareTo(b)
            }
            // Kinds 3, 4 and 7 to 11 only cast and delegate, so the called helper alone defines
            // their order.
            3 -> {
                a as File; b as File
                CrashlyticsReportPersistence.d(a, b)
            }
            4 -> {
                a as File; b as File
                CrashlyticsReportPersistence.c(a, b)
            }
            5 -> {
                a as Document; b as Document
                Document.KEY_COMPARATOR.compare(a, b)
            }
            //comparación natural de DocumentKey
            6 -> {
                a as DocumentKey; b as DocumentKey
                a.compareTo(b)
            }
            7 -> {
                a as FieldIndex; b as FieldIndex
                FieldIndex.a(a, b)
            }
            8 -> {
                a as MutableDocument;b as MutableDocument
                FieldIndex.IndexOffset.a(a, b)
            }
            9 -> {
                a as FieldFilter; b as FieldFilter
                TargetIndexMatcher.a(a, b)
            }
            //orden de DelayedTask
            10 -> {
                a as AsyncQueue.DelayedTask
                b as AsyncQueue.DelayedTask
                AsyncQueue.a(a, b)
            }
            11 -> {
                a as Comparable<*>; b as Comparable<*>
                Util.a(a, b)
            }
            //orden natural de Comparable
            12 -> {
                // Only the first argument is cast to Comparable<Any>, so an incompatible b fails
                // inside compareTo.
                a as Comparable<Any>; b as Comparable<*>
                a.compareTo(b)
            }
            //por profundidad z; en empate, por orden de colocación
            else -> {
                // Every kind outside 0 to 11, negatives included, lands here and expects UiNode
                // arguments.
                a as UiNode; b as UiNode
                val zA = a.delegate.measureState.zIndex
                val zB = b.delegate.measureState.zIndex
                // With equal zIndex 1 and place orders 4 and 2, the result is positive and the
                // second node sorts first.
                if (zA == zB) a.placeOrder().compareTo(b.placeOrder())
                else zA.compareTo(zB)
            }
        }
}
