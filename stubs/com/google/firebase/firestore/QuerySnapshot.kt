// Stand-in for Cloud Firestore's snapshots (see FirebaseFirestore.kt): the documents a query found, and their mapping
// onto the app's classes as Firestore maps them: each field goes to the class's setter of that name (setLikes for
// "likes", so setLiked for "liked") or else to its public field, converted to the declared type; fields with neither
// are skipped, and the class needs a constructor without arguments. A field marked @DocumentId gets the document's id.
package com.google.firebase.firestore

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.lang.reflect.Modifier

class QuerySnapshot internal constructor(private val documents: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    val isEmpty: Boolean
        get() = documents.isEmpty()

    override fun iterator(): Iterator<QueryDocumentSnapshot> = documents.iterator()

    fun <T> toObjects(clazz: Class<T>): List<T> = documents.map { it.toObject(clazz) }
}

class QueryDocumentSnapshot internal constructor(val id: String, private val fields: JsonObject) {

    fun <T> toObject(clazz: Class<T>): T {
        val constructor = try {
            clazz.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Could not deserialize object. Class ${clazz.name} does not define a no-argument constructor.")
        }
        constructor.isAccessible = true
        val target = constructor.newInstance()
        for ((name, value) in fields.entrySet()) {
            val setterName = "set" + name.replaceFirstChar { it.uppercaseChar() }
            val setter = clazz.methods.firstOrNull { it.name == setterName && it.parameterTypes.size == 1 }
            if (setter != null) {
                setter.invoke(target, gson.fromJson(value, setter.genericParameterTypes[0]))
                continue
            }
            val field = clazz.fields.firstOrNull { it.name == name && !Modifier.isStatic(it.modifiers) }
            field?.set(target, gson.fromJson(value, field.genericType))
        }
        for (field in clazz.declaredFields) {
            if (field.isAnnotationPresent(DocumentId::class.java)) {
                field.isAccessible = true
                field.set(target, id)
            }
        }
        return target
    }

    private companion object {
        val gson = Gson()
    }
}
