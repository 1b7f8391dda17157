// Lifecycle 2.8's ViewModelProvider.get(KClass) on the served lifecycle-viewmodel 2.6.2 (which has get(Class) only):
// the view model of that class, as get(modelClass.java) gives it.
package androidx.lifecycle

import kotlin.reflect.KClass

operator fun <T : ViewModel> ViewModelProvider.get(modelClass: KClass<T>): T = get(modelClass.java)
