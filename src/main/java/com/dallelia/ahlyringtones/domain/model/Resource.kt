/*
 * Sealed result holder carrying optional data and an optional error; both default to null.
 */
package com.dallelia.ahlyringtones.domain.model

import androidx.annotation.Keep

@Keep
sealed class Resource<T>(
    val data: T? = null,
    val error: Throwable? = null
)
