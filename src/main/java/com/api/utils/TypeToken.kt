package com.api.utils

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

// Captures the full generic type of T for Gson through an anonymous TypeToken subclass.
inline fun <reified T> typeTokenOf(): Type = object : TypeToken<T>() {}.type
