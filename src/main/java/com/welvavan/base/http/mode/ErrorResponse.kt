/*
 * Declares an empty class that the Keep annotation protects from removal during code shrinking.
 */
package com.welvavan.base.http.mode

import androidx.annotation.Keep

@Keep
class ErrorResponse
